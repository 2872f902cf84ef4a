/*
 * A RecyclerView adapter that shows one row per ResolveInfo in intentResolveList and reports row
 * taps to recyclerItemClicked. Both fields are set from outside after construction. The inner view
 * holder reads them when a click happens, so any later assignment applies to the next click.
 */
package com.dk.core.utils.customviews.shareintents

import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.databinding.ItemShareIntentBinding
import com.dk.core.interfaces.RecyclerItemClicked

class ShareIntentAdapter  : RecyclerView.Adapter<ShareIntentAdapter.ShareIntentViewHolder>() {

    var recyclerItemClicked: RecyclerItemClicked? =null
    var intentResolveList:List<ResolveInfo>?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareIntentViewHolder {
        val itemShareIntentBinding = ItemShareIntentBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return ShareIntentViewHolder(itemShareIntentBinding)
    }
    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return intentResolveList?.size?:0
    }
    override fun onBindViewHolder(holder: ShareIntentViewHolder, position: Int) {
        holder.setBinding(intentResolveList?.get(position))
    }

    inner class ShareIntentViewHolder(var binding:ItemShareIntentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The position is read when the click happens, not captured at bind time, so a
                    // recycled holder reports its current row. NO_POSITION means the holder is no
                    // longer tied to any row.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return
                    // Sends the row's position, its ResolveInfo and the row root's id as the third
                    // argument.
                    recyclerItemClicked?.onRecyclerItemClicked(
                        position,
                        intentResolveList!![position],
                        view.id
                    )
                }
            })
        }
        fun setBinding(resolveInfo: ResolveInfo?) {
            // Hands the layout both of the variables it binds.
            binding.packageManager = binding.root.context.packageManager
            binding.resolveInfo = resolveInfo
            // Applies the bindings right away, so a recycled row does not show the previous item's
            // values until the next frame.
            binding.executePendingBindings()
        }
    }
}
