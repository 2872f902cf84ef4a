/*
 * Shows a single-choice list of RecordingParam values in a RecyclerView and reports the tapped
 * entry to a RecyclerItemClicked callback. updateData replaces the whole list and sets one view
 * type shared by every row. onCreateViewHolder and onBindViewHolder both switch on that type, and
 * each branch inflates the speed-selection layout. Selection lives in each item's selected flag,
 * which a click rewrites across the list.
 */
package com.dk.recorder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dk.recorder.databinding.ItemSpeedSelectionBinding
import com.dk.recorder.interfaces.RecyclerItemClicked
import com.dk.recorder.models.RecordingParam

class RecordingParamAdapter<T>(var recyclerItemClicked: RecyclerItemClicked) :
    RecyclerView.Adapter<RecordingParamAdapter<T>.RecordingParamViewHolder>() {

    companion object {
        const val TYPE_SPEED = 0
    }

    var listing = mutableListOf<RecordingParam<T>>()
    /**
     * Applies to every row at once, because getItemViewType returns it for each position.
     */
    private var dataType = TYPE_SPEED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordingParamViewHolder {
        return when (viewType) {
            TYPE_SPEED -> {
                RecordingParamViewHolder(
                    ItemSpeedSelectionBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                ).SpeedViewHolder()
            }
            else -> {
                RecordingParamViewHolder(
                    ItemSpeedSelectionBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                ).SpeedViewHolder()
            }
        }
    }

    override fun getItemCount(): Int {
        return listing.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataType
    }

    /**
     * Only TYPE_SPEED rows are bound, so any other dataType leaves recycled rows showing their old
     * data.
     */
    override fun onBindViewHolder(holder: RecordingParamViewHolder, position: Int) {
        when (dataType) {
            TYPE_SPEED -> {
                (holder as RecordingParamViewHolder.SpeedViewHolder).setBindingData(listing[position])
            }
        }
    }

    open inner class RecordingParamViewHolder(var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * It is an inner class so it can reach the adapter's listing and the enclosing holder's
         * binding, which it passes on to its own RecordingParamViewHolder base.
         */
        inner class SpeedViewHolder : RecordingParamViewHolder(binding), View.OnClickListener {

            private val itemSpeedBinding: ItemSpeedSelectionBinding = binding as ItemSpeedSelectionBinding

            init {
                binding.root.setOnClickListener(this)
            }

            fun setBindingData(recordingParam: RecordingParam<T>) {
                itemSpeedBinding.recordingParam = recordingParam
                itemSpeedBinding.executePendingBindings()
            }

            /**
             * Clears every other item's selected flag, sets the tapped one and reports its index.
             * For example, tapping row 2 of 4 leaves only listing[2] selected. The rows are not
             * rebound here.
             */
            override fun onClick(view: View?) {
                for (i in 0 until listing.size) {
                    if (adapterPosition != i) {
                        if (listing[i].selected) {
                            listing[i].selected = false
                        }
                    }
                    if (adapterPosition == i) {
                        listing[i].selected = true
                        recyclerItemClicked.onRecyclerItemClicked(i, listing[i], 0)
                    }
                }

            }

        }
    }

    fun updateData(list: List<RecordingParam<T>>, dataType: Int) {
        listing.clear()
        listing.addAll(list)
        this.dataType = dataType
        notifyDataSetChanged()
    }
}
