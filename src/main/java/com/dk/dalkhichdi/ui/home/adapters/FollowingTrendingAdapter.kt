/*
 * Adapts a list of DataVideos into video rows and hands each row's player view, thumbnail and
 * progress bar to the holder from ExoVideoPlayerBaseAdapter. onCreateViewHolder inflates an
 * ItemTrendingBinding row and wires its listeners once. onBindViewHolder then calls bind, which
 * sets the data-binding variables and url for the row's current position. Each tap on an action
 * view goes to the shared RecyclerItemClicked with the adapter position, the video at that
 * position and the tapped view's id, so the caller tells actions apart by id. A double tap on the
 * pause overlay only plays a local heart animation and reports nothing.
 */
package com.dk.dalkhichdi.ui.home.adapters

import android.app.Activity
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ItemTrendingBinding
import com.dk.dalkhichdi.utils.customViews.ExoVideoPlayerBaseAdapter
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

class FollowingTrendingAdapter(
    var context: Activity,
    private var videos: List<DataVideos>,
    private var recyclerItemClicked: RecyclerItemClicked
) : ExoVideoPlayerBaseAdapter<DataVideos, FollowingTrendingAdapter.ForyouViewHolder>(
    videos, recyclerItemClicked
) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ForyouViewHolder {
        // The row is inflated without being attached to parent, because RecyclerView adds it
        // itself.
        return ForyouViewHolder(
            binding = ItemTrendingBinding.inflate(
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
        // The position is passed along so that bind can tag the player view with it.
        holder.bind(list[position], position)
    }


    inner class ForyouViewHolder(
        var binding: ItemTrendingBinding
    ) :
        ExoBaseViewHolder(binding), View.OnClickListener {

        /**
         * This runs once per holder, so listeners set here survive recycling and must read the
         * current position when tapped rather than capture one.
         */
        init {
            thumbnail = binding.ivThumb
            loader = binding.itemProgressbar

            // The margin is changed on the existing params before the row is first laid out.
            // getDimension gives pixels as a float, and toInt truncates it, so 210.6 becomes 210.
            val temp = binding.ivAudioDiscPic.layoutParams as ConstraintLayout.LayoutParams
            temp.bottomMargin = binding.root.context.resources.getDimension(R.dimen.eighty).toInt()
            mediaContainer = (binding.itemVideoExoplayer)

            binding.ivUserPic.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // NO_POSITION means the holder is being removed or is not yet laid out, and
                    // indexing videos with it would throw.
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

            // Double tap on the video shows the heart animation
            val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

                // Returning true reports each down as handled. The touch listener below ignores
                // the detector's result, so this does not block the click.
                override fun onDown(p0: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(p0: MotionEvent) {
                    super.onLongPress(p0)
                }

                // Each double tap loads a fresh animation whose listener shows the heart only
                // while it runs and sets it to GONE when it ends.
                override fun onDoubleTap(p0: MotionEvent): Boolean {
                    val anim = AnimationUtils.loadAnimation(context, R.anim.pulse_fade_in)
                    Log.d("DoubleTap", "Activated")

                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {
                            binding.heartAnim.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(p0: Animation?) {
                            binding.heartAnim.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(p0: Animation?) {

                        }

                    })
                    binding.heartAnim.startAnimation(anim)
                    return true
                }

                override fun onDoubleTapEvent(p0: MotionEvent): Boolean {
                    return true
                }


            }

            val gestureDetector = GestureDetector(context, gestureListener)

            // All of these views share onClick below, which tells them apart only by view id.
            binding.rlLikes.setOnClickListener(this)
            binding.ivComments.setOnClickListener(this)
            binding.tvFollow.setOnClickListener(this)
            binding.ivWhatsapp.setOnClickListener(this)
            binding.viewClickPause.setOnClickListener(this)
            binding.tvName1.setOnClickListener(this)

            // Touches on the always-visible viewClickPause feed the detector, and are left
            // unconsumed so its click still fires.
            binding.viewClickPause.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(p0: View, p1: MotionEvent): Boolean {
                    gestureDetector.onTouchEvent(p1)
                    return false
                }
            })
        }

        /**
         * This is called on every bind, including rebinds of recycled holders, so each value set
         * here replaces the previous row's.
         */
        fun bind(
            dataVideos: DataVideos,
            position: Int
        ) {
            binding.currentUser = User
            // The tag is reset to the current position on each bind, so a holder moved from row 2
            // to row 9 ends with tag 9.
            binding.root.findViewById<PlayerView>(R.id.item_video_exoplayer)!!.tag = position
            url = dataVideos.contentUrl
            binding.videosData = dataVideos
            binding.callback = this@FollowingTrendingAdapter

            // This applies the new variables now instead of on the next frame, so a recycled row
            // does not briefly show the previous video's data.
            binding.executePendingBindings();

            // The disc image is reloaded from the drawable resource on each bind, without writing
            // to Glide's disk cache.
            Glide.with(context)
                .load(R.drawable.audio_looping)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivAudioDiscPic)
        }

        override fun onClick(p0: View?) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // Only the like button also plays the bubble animation on its icon, and its click is
            // still reported like any other.
            if (p0 != null && p0.id == R.id.rlLikes) {
                binding.ivLikes.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.bubble_animation)
                )
            }
            // For example, a tap on ivComments in row 4 sends position 4, videos[4] and
            // R.id.ivComments.
            recyclerItemClicked.onRecyclerItemClicked(
                adapterPosition,
                videos[adapterPosition],
                p0?.id ?: throw NullPointerException()
            )
        }
    }

    /**
     * The base adapter's playback callbacks take no action in this adapter.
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
