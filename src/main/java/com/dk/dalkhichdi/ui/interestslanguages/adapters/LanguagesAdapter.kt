/*
 * Binds LanguageData items to ItemLanguagesBinding rows in a RecyclerView, keeping each item's
 * checkbox choice on the item itself. Each checkbox click flips the item's selected flag and then
 * hands the position, the item and the checkbox id to the supplied RecyclerItemClicked. Setting
 * interestList swaps in a new list and refreshes all rows at once.
 */
package com.dk.dalkhichdi.ui.interestslanguages.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.language.LanguageData
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.databinding.ItemLanguagesBinding

class LanguagesAdapter(var recyclerItemClicked: RecyclerItemClicked) :
    RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder>() {
    /**
     * Holds LanguageData despite its name, and null means an empty list.
     */
    var interestList: List<LanguageData>? = null
        set(value) {
            field = value
            // The whole list is replaced, so a full refresh is used rather than per-item change
            // notices.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding =
            ItemLanguagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LanguageViewHolder(binding)
    }

    override fun getItemCount(): Int = interestList?.size ?: 0
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.setBinding(interestList!![position])
    }

    inner class LanguageViewHolder(var binding: ItemLanguagesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cbInterest.setOnClickListener {
                // Guards against clicks on a row that is being removed or rebound.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The toggle treats an unset flag as false, so null becomes true, and true becomes
                // false.
                interestList?.get(adapterPosition)?.selected =
                    !(interestList!![adapterPosition].selected ?: false)

                // The listener fires after the toggle, so it sees the new selected value.
                recyclerItemClicked.onRecyclerItemClicked(
                    adapterPosition,
                    interestList!![adapterPosition],
                    binding.cbInterest.id
                )
            }
        }

        fun setBinding(interestData: LanguageData) {
            binding.languageData = interestData
        }
    }
}
