/*
 * Shows leaderboard entries from a JSON array as RecyclerView rows. Each row has a user's name,
 * points, a circular profile picture and a video cover. Assigning videosList redraws the whole
 * list. A tap on a row sends its position, its raw JSON entry and its root view to
 * recyclerItemClicked.
 */
package com.dk.dalkhichdi.ui.leaderboard.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.databinding.ItemLeaderBoardBinding

import org.json.JSONArray
import org.json.JSONObject

class LeaderBoardGridAdapter(var context: Context) :
    RecyclerView.Adapter<LeaderBoardGridAdapter.VideosViewHolder>() {

    var recyclerItemClicked: RecyclerItemClicked? = null

    /**
     * The setter calls notifyDataSetChanged, so replacing the array redraws every row, and setting
     * null leaves zero items.
     */
    var videosList: JSONArray? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideosViewHolder {
        var binding = ItemLeaderBoardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideosViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return videosList?.length() ?: 0
    }

    override fun onBindViewHolder(holder: VideosViewHolder, position: Int) {
        holder.bindData(videosList?.getJSONObject(position))
    }

    inner class VideosViewHolder(var binding: ItemLeaderBoardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The stored context is cast to Activity to read the display size, so the adapter must
            // be built with an Activity or this cast throws.
            val size = Point()
            (context as Activity).windowManager.defaultDisplay.getSize(size)

            // Rows are 40% of the display width tall, so a 1080 px wide display gives 432 px rows.
            val width = size.x * 0.4
            val height = width

            binding.root.layoutParams.height = (height).toInt()

            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION while a row has no current place in the adapter,
                // so such taps are ignored rather than indexing the array with -1.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                recyclerItemClicked?.onRecyclerItemClicked(
                    position, videosList!![position], binding.root
                )
            }
        }

        fun bindData(data: JSONObject?) {
            binding.nameTextView.text = data?.optJSONObject("user_id")?.optString("name")
            // A missing key gives an empty string from optString, but a null data object makes the
            // safe call yield null, and toString then shows the text "null".
            binding.likeCount.text = data?.optString("point").toString()

            Glide.with(context).load(data?.optJSONObject("user_id")?.optString("profile_picture"))
                .circleCrop().into(binding.profileImgView)

            Glide.with(context).load(data?.optJSONObject("content_id")?.optString("video_cover_url"))
                .into(binding.videoImgView)

            // Applies the new binding values right away, inside this bind pass, instead of on the
            // next frame.
            binding.executePendingBindings()
        }
    }

}
