/*
 * Renders DataComments rows for the comments dialog through ItemCommentsBinding. Assigning
 * commentsList redraws every row, and a null list means zero rows. Tapping a row's profile picture
 * opens FragmentNavCommonActivity on the profile navigation graph, passing the commenter as JSON.
 */
package com.dk.dalkhichdi.ui.dialogs.comments

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.comments.DataComments
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ItemCommentsBinding
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.google.gson.Gson

class CommentsAdapter(var mContext: Context) : RecyclerView.Adapter<CommentsAdapter.CommentsViewHolder>() {

    /**
     * Each new list triggers a full notifyDataSetChanged, with no diffing of old and new items.
     */
    var commentsList: List<DataComments>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsViewHolder {
        return CommentsViewHolder(
            ItemCommentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return commentsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: CommentsViewHolder, position: Int) {
        // The !! only runs for positions below getItemCount, which returns 0 while the list is
        // null.
        holder.setBinding(commentsList!![position])
    }

    inner class CommentsViewHolder(var binding: ItemCommentsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setBinding(data: DataComments) {
            binding.commentData = data
            // This applies the new comment at once, so a recycled row does not briefly show the
            // previous comment's values.
            binding.executePendingBindings()

            // The listener is replaced on each bind and captures this row's data, so a recycled
            // holder opens the current commenter.
            binding.ivProfilePic.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    mContext.startActivity(Intent(mContext, FragmentNavCommonActivity::class.java)
                        .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                        .putExtra("extra_other_user", Gson().toJson(data.commentedBy)))
                }
            })
        }
    }
}
