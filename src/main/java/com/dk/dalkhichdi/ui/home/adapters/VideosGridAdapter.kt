/*
 * Shows videos as a grid of tiles sized from the screen width and bound through data binding.
 * Assigning videosList redraws every row, and a tap on a tile reports its position, its item and
 * its view to recyclerItemClicked.
 */
package com.dk.dalkhichdi.ui.home.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.databinding.ItemVideosGridBinding

/**
 * context must be an Activity, since each holder casts it to read the display size.
 */
class VideosGridAdapter(var context: Context) :
    RecyclerView.Adapter<VideosGridAdapter.VideosViewHolder>() {

    var recyclerItemClicked: RecyclerItemClicked? = null
    var isPrivate = false

    var videosList: List<DataVideos>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideosViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val dataBinding = ItemVideosGridBinding.inflate(inflater, parent, false)
        return VideosViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        return videosList?.size ?: 0
    }

    override fun onBindViewHolder(holder: VideosViewHolder, position: Int) {
        holder.bindData(videosList?.get(position))
    }

    inner class VideosViewHolder(var binding: ItemVideosGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {

            // Tile height is set to 40% of the display width before the first layout, so a 720 px
            // wide display gives 288 px tiles.
            val display: Display =
                (context as Activity).windowManager.defaultDisplay
            val size = Point()
            @Suppress("DEPRECATION")
            display.getSize(size)
            val screenWidth: Double = size.x * 0.4
            binding.root.layoutParams.height = screenWidth.toInt()


            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Taps on a holder no longer in the adapter report NO_POSITION and are
                    // dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    recyclerItemClicked?.onRecyclerItemClicked(adapterPosition, videosList!![adapterPosition], binding.root)
                }
            })
        }

        /**
         * Runs pending bindings at once so the tile shows the new item before it is drawn, not a
         * frame later.
         */
        fun bindData(data: DataVideos?) {
            binding.videosData = data
            binding.executePendingBindings()
        }
    }

}
