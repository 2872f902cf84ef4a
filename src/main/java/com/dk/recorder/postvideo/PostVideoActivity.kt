/*
 * Lets the user describe, tag and publish a recorded video, or save it as a draft, while
 * PostViewModel does the work. onCreate binds the layout first. Then init builds the ViewModel and
 * toolbar, setListener wires the description field, and setObservers reacts to ViewModel data,
 * each step using what the one before it created. Typing in the description runs onTextChanged,
 * which isolates the hashtag at the cursor and, after a 500 ms pause, asks the ViewModel to
 * search. The hashtagsLive result then fills the field's dropdown.
 */
package com.dk.recorder.postvideo

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dk.core.BaseActivity
import com.dk.core.data.apimodels.hashtags.DataHashTag
import com.dk.core.plugins.tokenizer.CustomTokenizer
import com.dk.core.plugins.tokenizer.HashTagHelper
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.recorder.R
import com.dk.recorder.adapter.MentionAutoCompleteAdapter
import com.dk.recorder.databinding.ActivityPostVideoBinding
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

class PostVideoActivity : BaseActivity(), PopupMenu.OnMenuItemClickListener, HashTagHelper.OnHashTagClickListener,
    View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener {

    private lateinit var binding: ActivityPostVideoBinding
    private lateinit var mHashTagHelper: HashTagHelper
    private lateinit var viewModel: PostViewModel
    /**
     * Debounces hashtag searches: onTextChanged clears pending callbacks before posting a new one,
     * so only the last edit within 500 ms searches.
     */
    var handler: Handler = Handler()

    override fun init() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(PostViewModel::class.java)
        binding.toolbarModel = viewModel.getToolbarModelPost(this)
    }

    override fun setListener() {
        binding.root.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
        binding.mtvDescription.setTokenizer(CustomTokenizer(null, this))
        mHashTagHelper = HashTagHelper.Creator.create(
            ContextCompat.getColor(
                this,
                R.color.yellow_dark
            ), this, null
        )
        binding.mtvDescription.addTextChangedListener(this)
        binding.mtvDescription.onItemClickListener = this
        mHashTagHelper.handle(binding.mtvDescription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_video)
        init()
        setListener()
        setObservers()
    }

    fun onAccessClicked(view: View) {
        val popup = PopupMenu(this, view, Gravity.BOTTOM)
        popup.menuInflater.inflate(R.menu.menu_access, popup.menu)
        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    fun onPostClicked(view: View) {
        // Posts immediately, while onDraftClicked makes the same call with true only after the
        // dialog is confirmed.
        viewModel.postVideo(this, mHashTagHelper, false)
    }

    fun onDraftClicked(view: View) {
        DoubleBtnDialog
            .with(this)
            .setHeading(getString(R.string.alert))
            .setMessage(getString(R.string.draft_video_will))
            .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                override fun positive() {
                    viewModel.postVideo(this@PostVideoActivity, mHashTagHelper, true)
                }

                override fun negative() {

                }
            }).show()
    }

    /**
     * Private maps to updatePrivacy(true) and public to false, and the click counts as handled for
     * any item.
     */
    override fun onMenuItemClick(p0: MenuItem?): Boolean {
        when (p0?.itemId) {
            R.id.menu_private -> {
                viewModel.updatePrivacy(true)
            }
            R.id.menu_public -> {
                viewModel.updatePrivacy(false)
            }
        }
        return true
    }

    override fun onHashTagClicked(view: View?, hashTag: String?) {

    }

    private fun setObservers() {
        viewModel.getUserLiveData().observe(this, Observer {
            // Each user update rebuilds the bound post model from the launching intent.
            binding.modelPostVideo = viewModel.setPostVideoData(intent)
        })
        viewModel.hashtagsLive.observe(this,
            Observer<List<DataHashTag>> {
                // A null or empty result keeps the previous adapter and shows no dropdown.
                if (it != null && it.isNotEmpty()) {
                    binding.mtvDescription.setAdapter(
                        MentionAutoCompleteAdapter(
                            this,
                            it
                        )
                    )
                    binding.mtvDescription.showDropDown()
                }

            })
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivClose -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // Status 1 needs confirmation before leaving: on yes the activity finishes and the file at
        // content_url is deleted if it exists. Any other status uses normal back handling.
        if (viewModel.modelPostVideo.status == 1) {
            DoubleBtnDialog
                .with(this)
                .setHeading(getString(R.string.warning_text))
                .setMessage(getString(R.string.your_edited_video))
                .setOptionPositive(getString(R.string.yes))
                .setOptionNegative(getString(R.string.no))
                .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                    override fun positive() {
                        finish()
                        File(viewModel.modelPostVideo.content_url ?: "").apply {
                            if (exists())
                                delete()
                        }
                    }

                    override fun negative() {

                    }
                }).show()
        } else
            super.onBackPressed()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Empty text has nothing to search, and a start at or past the end has no typed character
        // to inspect.
        if (s.toString().isEmpty())
            return
        if (start >= s!!.length)
            return
        // Only text up to and including the changed character is scanned; for "hi #fo" with the o
        // typed at start 5, subString is "hi #fo", with " #" at 2 and the last space also at 2.
        val subString = s.toString().substring(0, start + 1)
        var filterText: String

        val hashTagPosition = subString.lastIndexOf(" #")
        val spaceBeforeStart = subString.lastIndexOf(" ")
        val spaceAfterStart = subString.indexOf(" ", start)

        //  Check if last space is after previous hashtag
        //  No, go out. We don't want to search hashtags after a space
        if (spaceBeforeStart > 0 && hashTagPosition < spaceBeforeStart) {
            // This substring begins at the space just found, so it always starts with a space and
            // the method returns whenever the last space follows the last " #", as when typing the
            // r in "hi #fo bar".
            val newHashTag = s.toString().substring(spaceBeforeStart, s.length)
            if (newHashTag.startsWith(" ")) {
                return
            }
        }

        var hashTagStartPosition = hashTagPosition
        // Without " #" a tag can only open the text; for "#ab" with start 2 the start becomes 1,
        // just past the #, giving the filter "ab".
        if (hashTagStartPosition < 0) {
            if (subString.isEmpty() || !subString.startsWith("#")) {
                return
            } else
                hashTagStartPosition = 1
        }

        //  Possible end of hashtag position can be start of next space word or end of typed text
        var hashTagEndPosition: Int = if (spaceBeforeStart > hashTagStartPosition) {
            spaceBeforeStart
        } else {
            subString.length
        }

        // subString ends at start, so this finds a space only when the typed character itself is a
        // space.
        if (spaceAfterStart != -1 && spaceAfterStart < hashTagEndPosition) {
            hashTagEndPosition = spaceAfterStart
        }
        if (hashTagStartPosition >= 0) {
            // In the "hi #fo" example this takes " #fo" from 2 to 6, which trims to "#fo".
            filterText = s.toString().substring(hashTagStartPosition, hashTagEndPosition)
            filterText = filterText.trim()

            // A filter that still holds inner whitespace, such as "#fo bar", matches here and is
            // not searched.
            var p: Pattern = Pattern.compile("^(.+)\\s.+")
            var m: Matcher = p.matcher(filterText)
            if (!m.find()) {
                // Removing every # leaves the bare term, "fo" in the example, which is what the
                // delayed search receives.
                filterText = filterText.replace("#", "")
                filterText = filterText.trim()

                if (filterText.isNotEmpty()) {
                    val finalFilterText = filterText
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            viewModel.searchHashTags(this@PostVideoActivity, finalFilterText)
                        }
                    }, 500)
                }
            }
        }

    }

    /**
     * Choosing a suggestion closes the dropdown.
     */
    override fun onItemClick(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        binding.mtvDescription.dismissDropDown()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
