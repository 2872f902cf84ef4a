/*
 * Shows notifications in a RecyclerView through data binding. Assigning dataList redraws every
 * row. Each bind decides whether to show the "new" label from the read flags, and taps on the
 * avatar or the row body go to recyclerItemClicked.
 */
package com.dk.dalkhichdi.ui.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.notifications.NotificationData
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.databinding.ItemNotificationsBinding

class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.NotificationviewHolder>(){

    var recyclerItemClicked: RecyclerItemClicked? = null

    /**
     * Replacing the list calls notifyDataSetChanged, so every visible row is rebound; a null list
     * shows no rows.
     */
    var dataList : List<NotificationData>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationviewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val DataBinding = ItemNotificationsBinding.inflate(inflater, parent, false)
        return NotificationviewHolder(DataBinding)
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onBindViewHolder(holder: NotificationviewHolder, position: Int) {

        // The label marks where a run of equal read flags begins. It shows on row 0 and wherever
        // read differs from the row above, so flags false, false, true show it on rows 0 and 2.
        if (position != 0) {
            if (dataList!![position].read == dataList!![position - 1].read)
                holder.binding.tvNewText.visibility = View.GONE
            else
                holder.binding.tvNewText.visibility = View.VISIBLE
        }else {
            holder.binding.tvNewText.visibility = View.VISIBLE
        }


        holder.bindData(dataList!![position])
    }

    inner class NotificationviewHolder(var binding: ItemNotificationsBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.ivProfilePic.setOnClickListener(this)
            binding.clNotificationRoot.setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            // A holder no longer in the adapter reports NO_POSITION, so the tap is ignored instead
            // of indexing the list.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The tapped view's id lets the listener tell an avatar tap from a row tap, since both
            // views share this handler.
            recyclerItemClicked?.onRecyclerItemClicked(adapterPosition, dataList!![adapterPosition], p0!!.id)
        }

        fun bindData(notification: NotificationData) {
            binding.notificationData = notification
            // Runs pending bindings at once so the row shows the new item before it is drawn, not
            // a frame later.
            binding.executePendingBindings()
        }
    }

}
