/*
 * Shows a list of Videos in a RecyclerView, one data-bound row per entry, and reports row taps
 * through an optional RecyclerItemClicked listener. setData replaces the adapter's own copy of the
 * list and redraws every row. Each view holder registers itself as its row's click handler once,
 * when created, and looks up the tapped entry by its current adapter position.
 */
package com.dk.dalkhichdi.ui.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.hashtags.Videos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ItemDiscoverVideosBinding

class DiscoverItemAdapter(var context: Context) :
    RecyclerView.Adapter<DiscoverItemAdapter.VideosViewHolder>() {

    /**
     * setData copies entries into this list, so later changes to the caller's list are not seen
     * here.
     */
    var videosList: MutableList<Videos> = mutableListOf()
    var recyclerItemClicked: RecyclerItemClicked? = null

    /**
     * Clearing first means an empty argument empties the list; notifyDataSetChanged then rebinds
     * all rows.
     */
    fun setData(videoData: List<Videos>) {
        videosList.clear()
        videosList.addAll(videoData)
        notifyDataSetChanged()
    }

    inner class VideosViewHolder(var binding: ItemDiscoverVideosBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bindData(data: Videos) {
            binding.videosData = data
            binding.executePendingBindings()
        }

        override fun onClick(p0: View?) {
            // adapterPosition is NO_POSITION while the row is being removed or updates are
            // pending; using it as an index would throw.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // With no listener set, the tap is silently ignored.
            recyclerItemClicked?.onRecyclerItemClicked(
                adapterPosition,
                videosList[adapterPosition],
                R.id.ivVideo
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideosViewHolder {
        val binding = ItemDiscoverVideosBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return VideosViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return videosList.size
    }

    override fun onBindViewHolder(holder: VideosViewHolder, position: Int) {
        holder.bindData(videosList[position])
    }
}
