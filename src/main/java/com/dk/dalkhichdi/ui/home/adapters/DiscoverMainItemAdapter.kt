/*
 * Builds the discover list, where each row shows one hashtag entry with a nested RecyclerView of
 * its videos. Every row gets its own DiscoverItemAdapter when its holder is created, wired to the
 * same outer listener, so video taps and heading taps reach one callback. Assigning discoverList
 * redraws all rows, and rows bind and report clicks by position in that list.
 */
package com.dk.dalkhichdi.ui.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.hashtags.DataVideoHashTags
import com.dk.core.data.apimodels.hashtags.Videos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ItemDiscoverMainBinding

class DiscoverMainItemAdapter(
    var context: Context,
    var recyclerItemClicked: RecyclerItemClicked
) : RecyclerView.Adapter<DiscoverMainItemAdapter.DiscoverViewHolder>() {

    /**
     * Null means nothing to show: getItemCount returns 0, so the non-null assertions in binding
     * and clicks are not reached.
     */
    var discoverList: List<DataVideoHashTags>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class DiscoverViewHolder(var binding: ItemDiscoverMainBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // The nested adapter is created once per holder and kept while the holder is recycled;
            // setBinding only swaps its data.
            binding.rvDiscoverVideos.adapter = DiscoverItemAdapter(context)
            (binding.rvDiscoverVideos.adapter as DiscoverItemAdapter).recyclerItemClicked =
                recyclerItemClicked
            binding.tvHashCount.setOnClickListener(this)
            binding.tvHash.setOnClickListener(this)
            binding.tvDiscoverHeading.setOnClickListener(this)
        }

        fun setBinding(dataVidHashTag: DataVideoHashTags) {
            // A null video list becomes an empty one, so a recycled row does not keep the previous
            // hashtag's videos.
            binding.dataVideoHashtag = dataVidHashTag
            (binding.rvDiscoverVideos.adapter as DiscoverItemAdapter).setData(dataVidHashTag.used_in_video_contents ?: ArrayList<Videos>())
        }

        override fun onClick(p0: View?) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // Clicks on any of the heading views are reported as a hashtag count click
            when (p0?.id) {
                R.id.tvHashCount, R.id.tvHash, R.id.tvDiscoverHeading -> {
                    // The hashtag entry is read from discoverList when the tap happens, using the
                    // holder's current position.
                    recyclerItemClicked.onRecyclerItemClicked(
                        adapterPosition,
                        discoverList!!.get(adapterPosition),
                        R.id.tvHashCount
                    )
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverViewHolder {
        val binding = ItemDiscoverMainBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return DiscoverViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return discoverList?.size ?: 0
    }

    override fun onBindViewHolder(holder: DiscoverViewHolder, position: Int) {
        holder.setBinding(discoverList!!.get(position))
    }

}
