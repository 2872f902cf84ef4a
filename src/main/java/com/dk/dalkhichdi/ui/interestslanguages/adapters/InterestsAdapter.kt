/*
 * Shows a list of InterestsData as RecyclerView rows built from the ItemInterestsBinding layout.
 * Clicking a row's checkbox flips that item's selected flag in place, then reports the click to
 * the RecyclerItemClicked callback. Assigning interestList replaces the whole list and redraws
 * every row.
 */
package com.dk.dalkhichdi.ui.interestslanguages.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.databinding.ItemInterestsBinding

class InterestsAdapter(var recyclerItemClicked: RecyclerItemClicked) :
    RecyclerView.Adapter<InterestsAdapter.InterestsViewHolder>() {
    /**
     * A null list shows zero rows, because getItemCount falls back to 0.
     */
    var interestList: List<InterestsData>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestsViewHolder {
        val binding =
            ItemInterestsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return InterestsViewHolder(binding)
    }

    override fun getItemCount(): Int = interestList?.size ?: 0
    override fun onBindViewHolder(holder: InterestsViewHolder, position: Int) {
        // The !! is safe only because rows exist only when getItemCount is above zero, which needs
        // a non-null list.
        holder.setBinding(interestList!![position])
    }

    inner class InterestsViewHolder(var binding: ItemInterestsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cbInterest.setOnClickListener {
                // Clicks that arrive while the row has no adapter position, such as during a
                // layout change, are dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // A null selected counts as false, so the first click sets it to true.
                interestList?.get(adapterPosition)?.selected = !(interestList!![adapterPosition].selected ?: false)
                // The checkbox view id is passed as the callback's third argument.
                recyclerItemClicked.onRecyclerItemClicked(
                    adapterPosition,
                    interestList!![adapterPosition],
                    binding.cbInterest.id
                )
            }
        }

        fun setBinding(interestData: InterestsData) {
            binding.interestData = interestData
        }
    }
}
