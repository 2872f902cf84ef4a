/*
 * Renders a RecyclerView of PostedBy rows. Each row is bound through ItemFollowBinding with the
 * adapter's type and ownProfile flag. Taps on a row's follow button, avatar or name are reported
 * to a RecyclerItemClicked callback together with the row position, the item and the clicked view
 * id. Assigning list redraws every row. The static binding adapter setFollowStatus styles the
 * follow button from ownProfile, type and the item's followed flag.
 */
package com.dk.dalkhichdi.ui.follow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ItemFollowBinding

class FollowAdapter(var type: Int) :
    RecyclerView.Adapter<FollowAdapter.FollowViewHolder>() {
        /**
         * This is read when a row is bound, so a change shows only on rows bound afterwards, for
         * example after list is reassigned.
         */
        var ownProfile: Boolean = false


    companion object {
        /**
         * With requireAll set to true, the layout applies this adapter only when all three
         * attributes are present.
         */
        @JvmStatic
        @BindingAdapter(value = ["setFollowStatus", "ownProfile", "type"], requireAll = true)
        fun setFollowStatus(textView: TextView, postedBy: PostedBy, ownProfile: Boolean, type: Int) {
            // On the user's own profile the followed flag is ignored: type 5 shows the remove text
            // and any other type, such as 4, shows the following text.
            if (ownProfile) {
                textView.background = ContextCompat.getDrawable(textView.context, R.drawable.white_trans_stroke_12)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white_fifty))
                // Type 5 shows "remove" instead of "following" on the own profile
                textView.text =
                    if (type == 5) textView.context.getString(
                        R.string.remove
                    ) else textView.context.getString(R.string.following)
            } else {
                // On other profiles, a followed user gets the muted stroked "following" look, and
                // anyone else gets the yellow "follow" button.
                if (postedBy.followed) {
                    textView.text = textView.context.getString(R.string.following)
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.white_trans_stroke_12)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white_fifty))
                } else {
                    textView.text = textView.context.getString(R.string.follow)
                    textView.background = ContextCompat.getDrawable(textView.context, R.drawable.yellow_button_back_enabled)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.grey_text))
                }
            }
        }

    }

    var list: List<PostedBy>? = null
        set(value) {
            field = value
            // No diffing is done, so every row is rebound.
            notifyDataSetChanged()
        }
    var recyclerItemClicked: RecyclerItemClicked? = null
    /**
     * When this is false, setBinding hides the follow button on each row it binds.
     */
    var shouldShowFollow :Boolean = true

    inner class FollowViewHolder(var binding: ItemFollowBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        fun setBinding(postedBy: PostedBy) {
            binding.currentUser = User.Companion
            binding.followData = postedBy
            binding.type = type
            binding.ownProfile = ownProfile
            // Bindings are flushed at once, so the row shows this item right away instead of on
            // the next frame.
            binding.executePendingBindings()
            if(!shouldShowFollow) binding.tvFollow.visibility = View.GONE
        }

        /**
         * The holder listens on three views, and onClick tells them apart by view id.
         */
        init {
            binding.tvFollow.setOnClickListener(this)
            binding.ivProfilePic.setOnClickListener(this)
            binding.tvName.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            recyclerItemClicked?.let {
                // adapterPosition is NO_POSITION while the holder is being removed or the data is
                // changing, and clicks in that state are dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) it.onRecyclerItemClicked(position, list!!.get(position), v!!.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        val binding = ItemFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FollowViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
        holder.setBinding(list!!.get(position))
    }
}
