/*
 * Shows a challenge leaderboard. Two parallel requests, both keyed by the challenge id stored in
 * preferences, fill a three-entry podium plus the current user's rank bar, and a list of up to 100
 * entries. onCreate inflates the binding, builds the view model, wires the close button, then
 * starts both fetches. The list adapter is attached only when the list response arrives. Tapping a
 * list row fetches that entry's content by id and opens the video player with the result
 * serialized as JSON.
 */
package com.dk.dalkhichdi.ui.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dk.core.data.apimodels.constants.DataConstants
import com.dk.core.data.apimodels.leaderboard.LeaderBoardApiPojo
import com.dk.core.data.apimodels.videos.PojoVideoData
import com.dk.core.database.PrefsManager
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.network.APIError
import com.dk.core.network.QueryMapBuilder
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivityLeaderBoardBinding
import com.dk.dalkhichdi.ui.leaderboard.adapter.LeaderBoardGridAdapter
import com.dk.dalkhichdi.ui.video.VideoPlayActivity
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class LeaderBoardActivity : BaseActivity(), View.OnClickListener, RecyclerItemClicked {
    /**
     * Set in onCreate before init runs, since init writes the toolbar model into it.
     */
    lateinit var binding: ActivityLeaderBoardBinding
    lateinit var viewModel: LeaderBoardViewModel

    override fun init() {
        viewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
                LeaderBoardViewModel::class.java
            )
        binding.toolbarModel=viewModel.getToolbarModel(this)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leader_board)
        // init() must run before setObserver(), because both fetches read viewModel.leaderBoardRepository.
        init()
        setListener()
        setObserver()
    }
    override fun setListener() {
        // The close icon is looked up from the root view, and the !! throws if the layout has no
        // view with that id.
        binding.root.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> onBackPressed()
        }
    }
    /**
     * Created in setObserver but handed to the RecyclerView only once the list request succeeds,
     * so the list stays empty until then.
     */
    lateinit private var adapter: LeaderBoardGridAdapter
    private fun setObserver() {
        binding.recyclerView.layoutManager =LinearLayoutManager(this )
        adapter = LeaderBoardGridAdapter(this)
        adapter?.recyclerItemClicked = this
        // The two requests run at the same time and either may answer first; each success shows
        // the scroll view on its own.
        fetchData()
        fetchOtherData()
        // Hide the current user's rank bar while scrolling down, show it again otherwise
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any dy of zero or less, such as an upward scroll, shows the bar.
                if (dy > 0) {
                    binding.rankRelativeLayout.visibility = View.GONE
                } else {
                    binding.rankRelativeLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Only indices 0, 1 and 2 are used, filling the podium slots in array order. With two entries
     * the third slot keeps its layout defaults, and entries past the third are ignored. A missing
     * user_id object throws JSONException from getJSONObject, while a missing point shows 0.
     */
    private fun updateDetails(videos: JSONArray) {
        for (i in 0 until videos.length()) {
            if (i == 0) {
                var videoItem = videos.getJSONObject(i)
                binding.name1TextView.text = videoItem.getJSONObject("user_id").optString("name")
                binding.likesTextView.text = videoItem.optInt("point").toString()
                var profileImg= videoItem.optJSONObject("user_id")?.optString("profile_picture")
                Glide.with(this).load(profileImg).circleCrop().into(binding!!.profileImgView1)
            }
            if (i == 1) {
                var videoItem = videos.getJSONObject(i)
                binding.name2TextView.text = videoItem.getJSONObject("user_id").optString("name")
                binding.likes2TextView.text = videoItem.optInt("point").toString()
                var profileImg= videoItem.optJSONObject("user_id")?.optString("profile_picture")
                Glide.with(this).load(profileImg).circleCrop().into(binding!!.profileImgView2)
            }
            if (i == 2) {
                var videoItem = videos.getJSONObject(i)
                binding.name3TextView.text = videoItem.getJSONObject("user_id").optString("name")
                binding.likes3TextView.text = videoItem.optInt("point").toString()
                var profileImg= videoItem.optJSONObject("user_id")?.optString("profile_picture")
                Glide.with(this).load(profileImg).circleCrop().into(binding!!.profileImgView3)
            }
        }
    }

    private fun updateUserRank(videos: JSONArray) {
        // An empty current-user array hides the bar. Otherwise the first entry is shown; for
        // example point 120 gives "120 | Your ranking", and a missing rankData shows 0.
        if (videos.length() > 0) {
            binding?.rankRelativeLayout?.visibility = View.VISIBLE
            var videoItem = videos.getJSONObject(0)
            binding.rankNameTextView.text = videoItem.optJSONObject("user_id")?.optString("name")
            binding.likeCountTextView.text = videoItem.optInt("point").toString()+" | Your ranking"
            binding.rankTextView.text = videoItem.optInt("rankData").toString()
            var profileImg= videoItem.optJSONObject("user_id")?.optString("profile_picture")
            Glide.with(this).load(profileImg).circleCrop().into(binding!!.rankProfileImgView)
        } else {
            binding?.rankRelativeLayout?.visibility = View.GONE
        }
    }

    private fun fetchData() {
        // With no stored token, an empty string is sent.
        val accessToken=PrefsManager.with(this).getString("pref_access_token", "")
        val constants =
            PrefsManager.with(this).getObject("pref_constants", DataConstants::class.java)
        RestClient.get()
            .getLeaderBoardData(
                accessToken,
                viewModel.leaderBoardRepository.getQueryMap(1, 3, constants?.challange_id!!)
            )
            .enqueue(object : ResponseResolver<LeaderBoardApiPojo>(this@LeaderBoardActivity, false, false) {
                override fun success(t: LeaderBoardApiPojo?) {
                    if (t?.userDetails != null) {
                        // The string form of userDetails must be JSON array text, or the JSONArray
                        // constructor throws JSONException.
                        var videos = JSONArray(t.userDetails.toString())
                        binding.nestedScrollView.visibility = View.VISIBLE
                        updateDetails(videos as JSONArray)

                        videos = JSONArray(t.currentUserData.toString())
                        updateUserRank(videos)
                    }
                }

                // Failures are ignored, so the podium and rank bar keep whatever the layout shows
                // by default.
                override fun failure(error: APIError) {

                }
            })
    }

    private fun fetchOtherData() {
        val accessToken = PrefsManager.with(this).getString("pref_access_token", "")
        val constants =
            PrefsManager.with(this).getObject("pref_constants", DataConstants::class.java)
        RestClient.get()
            .getLeaderBoardOtherData(
                accessToken,
                viewModel.leaderBoardRepository.getQueryMap(1, 100, constants?.challange_id!!)
            )
            .enqueue(object : ResponseResolver<LeaderBoardApiPojo>(this@LeaderBoardActivity, false, false) {
                override fun success(t: LeaderBoardApiPojo?) {
                    if (t?.userDetails != null) {
                        var videos = JSONArray(t.userDetails.toString())
                        binding.nestedScrollView.visibility = View.VISIBLE
                        // Each success replaces the list wholesale, and notifyDataSetChanged
                        // redraws all rows.
                        adapter.videosList = videos
                        binding.recyclerView.adapter = adapter
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun failure(error: APIError) {

                }
            })
    }

    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        // data must be a JSONObject, or the cast throws ClassCastException. The id is read from
        // the content_id field of a nested content_id object.
        val token = (data as JSONObject).optJSONObject("content_id")
        val tokenid = token?.optString("content_id")
        // Only a missing content_id object yields null and skips the request. optString returns an
        // empty string for a missing inner field, so that case still sends a request.
        tokenid?.let { showVideoById(it) }
    }
    private fun showVideoById(tokenid: String) {
        val queryable = QueryMapBuilder.Builder().add("content_id", tokenid).build()
        val accessToken = PrefsManager.with(this).getString("pref_access_token", "")
        RestClient.get().getVideoDataContent(
            if (accessToken.isEmpty()) null else accessToken,
            queryable.map
        ).enqueue(object : ResponseResolver<PojoVideoData>(this@LeaderBoardActivity, false, true,
            object : DoubleBtnDialog.OnActionPerformed {
                override fun positive() {

                }
                // The negative action in the dialog handed to ResponseResolver closes this screen;
                // the positive action does nothing.
                override fun negative() {
                    finish()
                }
            }) {
            override fun success(t: PojoVideoData?) {
                t?.data?.let {
                    startActivity(
                        Intent(
                            this@LeaderBoardActivity,
                            VideoPlayActivity::class.java
                        ).putExtra("extra_video_data", Gson().toJson(it))
                    )
                }
            }
            override fun failure(error: APIError) {

            }
        })
    }

}
