/*
 * Runs a screen for a single video. init builds VideoViewModel, feeds it the launch intent and
 * binds whatever videoLiveData publishes into ActivityVideoBinding. Playback follows the
 * lifecycle: onResume starts it once a content URL is known, onPause pauses it and onDestroy
 * releases the player. onClick routes taps to view-model actions, the like and follow taps gated
 * by getLoginStatus, and onRecyclerItemClicked handles download, report and share-sheet picks. The
 * share button first asks for storage permissions, and performAction, the permission callback,
 * then opens the share dialog for the current video.
 */
package com.dk.dalkhichdi.ui.video

import android.Manifest
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.plugins.RequestPermissionInterface
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivityVideoBinding
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.google.gson.Gson

/**
 * Plays one video passed as DataVideos JSON in "extra_video_data", with the feed item's actions:
 * like, comments, follow, share/download/report and opening the poster's profile.
 */
class VideoPlayActivity : BaseActivity(), View.OnClickListener, RecyclerItemClicked, RequestPermissionInterface {

    lateinit var binding: ActivityVideoBinding
    lateinit var viewModel: VideoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)
        init()
        setListener()
    }

    override fun init() {
        // AndroidViewModelFactory gives VideoViewModel the Application, and a provider scoped to
        // this activity returns the same instance after a configuration change.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[VideoViewModel::class.java]
        binding.toolbarModel = viewModel.getToolbarModel(this)
        binding.currentUser = User
        viewModel.updateVideoData(intent)
        viewModel.videoLiveData.observe(this, Observer {
            binding.videoData = it
            // A video fetched while the screen is showing starts at once; otherwise onResume starts it.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && it?.contentUrl != null)
                it.startVideo()
        })
        // Observed so that the login checks and checkValidProfileTransaction see the user; once it is
        // known, the full video is fetched when the extra lacks the content URL or the poster.
        viewModel.userInfoLive.observe(this, Observer { viewModel.checkVideoData(this) })
    }

    override fun setListener() {
        // ivClose is looked up from the root instead of the binding; the !! makes a layout without
        // it fail here at start-up.
        binding.root.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
        binding.viewClickPause.setOnClickListener(this)
        binding.rlLikes.setOnClickListener(this)
        binding.llComments.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
        binding.ivWhatsapp.setOnClickListener(this)
        binding.ivUserPic.setOnClickListener(this)
        binding.tvName1.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Start is skipped while the video has no content URL; the videoLiveData observer starts
        // it once the URL arrives.
        if (viewModel.videoLiveData.value?.contentUrl != null)
            viewModel.startVideo()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseVideo()
    }

    override fun onDestroy() {
        // Released before super.onDestroy; the safe call skips a null player.
        binding.videoPlayer.player?.release()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // Close is handled first so it works before any video has loaded, because every other tap
        // returns early while videoLiveData is empty.
        if (v?.id == R.id.ivClose) {
            onBackPressed()
            return
        }
        val video = viewModel.videoLiveData.value ?: return
        when (v?.id) {
            R.id.viewClickPause -> viewModel.updateVideoPlayState()
            R.id.rlLikes -> {
                // When getLoginStatus(this, true) returns false, no like request is sent.
                if (viewModel.getLoginStatus(this, true))
                    viewModel.likeVideo(this, video)
            }
            R.id.llComments -> video.content_id?.let { viewModel.openCommentsDialog(this, it) }
            R.id.tvFollow -> {
                val postedBy = video.posted_by
                if (postedBy != null && viewModel.getLoginStatus(this, true)) {
                    // Flipped locally first; onFollowResponse flips it back if the request fails.
                    postedBy.followed = !postedBy.followed
                    viewModel.followUser(this, postedBy, viewModel.onFollowResponse)
                }
            }
            R.id.ivWhatsapp -> {
                val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                // The request code 101 and this activity as callback go to the view model; the
                // result returns through onRequestPermissionsResult to setPermissionResult.
                viewModel.askForPermissions(permission, this, 101, null, this)
            }
            R.id.ivUserPic, R.id.tvName1 -> {
                // The profile screen receives the poster as JSON, and only when
                // checkValidProfileTransaction allows it; Gson writes a null posted_by as JSON
                // null.
                if (viewModel.checkValidProfileTransaction())
                    startActivity(Intent(this, FragmentNavCommonActivity::class.java)
                        .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                        .putExtra("extra_other_user", Gson().toJson(video.posted_by)))
            }
        }
    }

    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        // Picks from the option sheet carry the DataVideos as data and the tapped option's view id
        // as viewType; any other id is ignored.
        if (data is DataVideos) {
            when (viewType) {
                R.id.tvDownload -> downloadWithWatermark(data)
                R.id.tvReport -> data.content_id?.let { viewModel.showReportDialog(this, it) }
            }
        } else if (data is ResolveInfo) {
            // For an app picked in the share sheet, viewType carries the DataVideos.
            downloadWithWatermark(viewType as DataVideos)
        }
    }

    private fun downloadWithWatermark(video: DataVideos) {
        // Returns quietly when the video lacks a content URL or an id, so no share text is built
        // and nothing is downloaded.
        val url = video.contentUrl ?: return
        val contentId = video.content_id ?: return
        // The shared text puts two blank lines before a link that embeds contentId, then an
        // install line; contentId is also passed separately to the download.
        val title = "\n\nVideo Link :http://share.example/vid/" + contentId + "\n\nDownload DK for more videos like this!\nhttps://install.example/app"
        viewModel.checkAndDownloadVideoFileWithContentWater(url, this, null, title, contentId)
    }

    override fun performAction(type: Int) {
        // Does nothing until a video has loaded; type is not read.
        viewModel.videoLiveData.value?.let { viewModel.showShareDialog(this, this, it) }
    }

    /**
     * A refused permission leaves the screen unchanged.
     */
    override fun permissionNotGrantedAndProceed(type: Int) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The view model matches requestCode against its own request after super has run.
        viewModel.setPermissionResult(this, requestCode, permissions, grantResults)
    }
}
