/*
 * Displays DataVideos entries in a RecyclerView, one data-bound cell per entry, and passes taps on
 * to a listener. Setting videosList replaces the data and redraws every row, and onBindViewHolder
 * gives each holder the entry at its position. Each holder sets its row height from the display
 * width when it is created, so the context passed in must be an Activity. A tap reports the
 * position, the entry and the row view.
 */
package com.dk.dalkhichdi.ui.audio_selection.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.databinding.ItemAudioMatchedVideoBinding

class AudioGridAdapter(context: Context) : RecyclerView.Adapter<AudioGridAdapter.VideosViewHolder>() {

    /**
     * Null means no rows. Any assignment, even of the same list, calls notifyDataSetChanged, so
     * every visible row is bound again.
     */
    var videosList: List<DataVideos>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    var recyclerItemClicked: RecyclerItemClicked? = null
    var context: Context = context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideosViewHolder {
        return VideosViewHolder(
            ItemAudioMatchedVideoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so no row is bound unless a list is present.
        return if (videosList == null) 0 else videosList!!.size
    }

    override fun onBindViewHolder(holder: VideosViewHolder, position: Int) {
        holder.bindData(videosList?.get(position))
    }

    inner class VideosViewHolder(var binding: ItemAudioMatchedVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val dim = Point()
            // The cast throws if the adapter was given a non-Activity context.
            var windowmanager = (context as Activity).windowManager
            val d = windowmanager.defaultDisplay

            d.getSize(dim)
            // Example: a display 1080 pixels wide gives rows 432 pixels tall.
            val width = dim.x

            // Item height is 40% of the screen width
            binding.root.layoutParams.height = (width * 0.4).toInt()

            binding.root.setOnClickListener {
                // A row that was removed or not yet laid out reports NO_POSITION, and the tap is
                // dropped before the list is indexed.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (recyclerItemClicked != null)
                    recyclerItemClicked!!.onRecyclerItemClicked(
                        adapterPosition,
                        videosList!![adapterPosition],
                        binding.root
                    )
            }
        }

        fun bindData(data: DataVideos?) {
            // Applies the data now rather than on the next frame, so a reused row does not briefly
            // show its old entry.
            binding.videosData = data
            binding.executePendingBindings()
        }
    }
}
