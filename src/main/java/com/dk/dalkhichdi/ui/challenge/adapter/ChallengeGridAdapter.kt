/*
 * Shows ChallengeData items as a grid of data-bound cells and forwards taps to an optional
 * listener. Assigning videosList refreshes the whole grid, and binding passes the item at each
 * position to its holder. Each holder sizes its cell from the display width when it is created,
 * which requires an Activity context. A click hands the position, the item and the cell view to
 * recyclerItemClicked.
 */
package com.dk.dalkhichdi.ui.challenge.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.challenge.ChallengeData
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.databinding.ItemRscGridBinding

class ChallengeGridAdapter(context: Context) : RecyclerView.Adapter<ChallengeGridAdapter.VideosViewHolder>() {

    /**
     * Assigning a new list redraws all cells. Changing the contents of the same MutableList does
     * not notify the adapter by itself.
     */
    var videosList: MutableList<ChallengeData>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var recyclerItemClicked: RecyclerItemClicked? = null
    var context: Context = context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideosViewHolder {
        return VideosViewHolder(
            ItemRscGridBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list gives an empty grid.
        return if (videosList == null) 0 else videosList!!.size
    }

    override fun onBindViewHolder(holder: VideosViewHolder, position: Int) {
        holder.bindData(videosList?.get(position))
    }

    inner class VideosViewHolder (var binding: ItemRscGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val dim = Point()
            // Any context that is not an Activity makes this cast throw while holders are being
            // created.
            var windowmanager = (context as Activity).windowManager
            val d = windowmanager.defaultDisplay

            d.getSize(dim)
            // With a 720-pixel-wide display, each cell is 288 pixels tall.
            val width = dim.x

            // Item height is 40% of the screen width
            binding.root.layoutParams.height = (width * 0.4).toInt()

            binding.root.setOnClickListener {
                // Clicks on a cell that has no current position are ignored, so the list is never
                // read at index -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (recyclerItemClicked != null)
                    recyclerItemClicked!!.onRecyclerItemClicked(
                        adapterPosition,
                        videosList!![adapterPosition],
                        binding.root
                    )
            }
        }

        fun bindData(data: ChallengeData?) {
            // Binds at once so a recycled cell shows the new challenge immediately.
            binding.videosData = data
            binding.executePendingBindings()
        }
    }
}
