/*
 * Adapts a list of DataVideos into ItemForyouBinding rows and gives the ExoVideoPlayerBaseAdapter
 * holder each row's thumbnail, progress bar and player view. Listeners are wired once per holder
 * in init. bind sets the data-binding variables, url and player tag for the current position, then
 * restarts the audio disc animation. Each tap goes to RecyclerItemClicked with the adapter
 * position, the video at that position and the tapped view's id. Unlike FollowingTrendingAdapter,
 * there is no double-tap handling, and ivSoundData is one more forwarded view.
 */
package com.dk.dalkhichdi.ui.home.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ItemForyouBinding
import com.dk.dalkhichdi.utils.customViews.ExoVideoPlayerBaseAdapter
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

class ForYouAdapter(
    var context: Activity,
    private var videos: List<DataVideos>,
    private var recyclerItemClicked: RecyclerItemClicked
) : ExoVideoPlayerBaseAdapter<DataVideos, ForYouAdapter.ForyouViewHolder>(
    videos, recyclerItemClicked
) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ForyouViewHolder {
        return ForyouViewHolder(
            binding = ItemForyouBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ForyouViewHolder,
        position: Int
    ) {
        holder.bind(list[position], position)
    }


    inner class ForyouViewHolder(
        var binding: ItemForyouBinding
    ) :
        ExoBaseViewHolder(binding), View.OnClickListener {

        /**
         * This runs once per holder, so listeners read adapterPosition when tapped because the
         * holder is later rebound to other rows.
         */
        init {
            thumbnail = binding.ivThumb
            loader = binding.itemProgressbar

            // getDimension returns pixels as a float, and toInt drops the fraction, so 210.6
            // becomes 210.
            val temp = binding.ivAudioDiscPic.layoutParams as ConstraintLayout.LayoutParams
            temp.bottomMargin = binding.root.context.resources.getDimension(R.dimen.eighty).toInt()
            mediaContainer = (binding.itemVideoExoplayer)

            binding.ivUserPic.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // With NO_POSITION the holder has no current row, so the tap is dropped rather
                    // than indexing videos with it.
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    recyclerItemClicked.onRecyclerItemClicked(
                        adapterPosition,
                        videos[adapterPosition],
                        R.id.ivUserPic
                    )
                }

            })

            binding.ivAudioDiscPic.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    recyclerItemClicked.onRecyclerItemClicked(
                        adapterPosition,
                        videos[adapterPosition],
                        R.id.ivAudioDiscPic
                    )
                }
            })

            // These views all go through onClick below, which passes their id on as the action.
            binding.rlLikes.setOnClickListener(this)
            binding.ivComments.setOnClickListener(this)
            binding.tvFollow.setOnClickListener(this)
            binding.ivWhatsapp.setOnClickListener(this)
            binding.viewClickPause.setOnClickListener(this)
            binding.tvName1.setOnClickListener(this)
            binding.ivSoundData.setOnClickListener(this)
        }

        fun bind(
            dataVideos: DataVideos,
            position: Int
        ) {
            binding.currentUser = User
            // The tag is overwritten with the current position, so a holder rebound from row 2 to
            // row 9 carries tag 9.
            binding.root.findViewById<PlayerView>(R.id.item_video_exoplayer)!!.tag = position
            url = dataVideos.contentUrl
            binding.videosData = dataVideos
            binding.callback = this@ForYouAdapter

            // The new variables are applied now rather than on the next frame, so a recycled row
            // does not flash the previous video's data.
            binding.executePendingBindings();

            // A new animation replaces any earlier one on the recycled disc view, and fillAfter
            // keeps its last transform once it stops.
            val anim = AnimationUtils.loadAnimation(context,R.anim.rotate_indefinitely)
            anim.fillAfter = true
            binding.ivAudioDiscPic.startAnimation(anim)
        }

        override fun onClick(p0: View?) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // Only rlLikes also animates ivLikes, and the click is still forwarded below.
            if (p0 != null && p0.id == R.id.rlLikes) {
                binding.ivLikes.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.bubble_animation)
                )
            }
            // For example, a tap on ivSoundData in row 2 sends position 2, videos[2] and
            // R.id.ivSoundData.
            recyclerItemClicked.onRecyclerItemClicked(
                adapterPosition,
                videos[adapterPosition],
                p0?.id ?: throw NullPointerException()
            )
        }
    }

    /**
     * The playback callbacks from the base adapter do nothing here.
     */
    override fun onFinishedPlaying(player: Player?) {

    }

    override fun onStartedPlaying(player: Player, position: Int?) {

    }

    override fun onVideoBuffering(player: Player?) {

    }

    override fun onVideoDurationRetrieved(duration: Long, player: Player?) {

    }

}
