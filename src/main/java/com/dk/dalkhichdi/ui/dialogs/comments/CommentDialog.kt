/*
 * Shows a full-screen, bottom-anchored dialog that lists comments from a CommentDialogModel and
 * lets the user post a comment or close. onCreate binds the model's data and empty-view data and
 * attaches a CommentsAdapter. show starts observing the model's comments LiveData and requests the
 * first load. After that, scrolling to the bottom asks for more until emptyViewData reports done.
 * dismiss removes the observers that show added. Both show and dismiss cast the activity to
 * FragmentActivity, so the dialog must be created with one.
 */
package com.dk.dalkhichdi.ui.dialogs.comments

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.interfaces.CommentDialogModel
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.DialogCommentsBinding

class CommentDialog(var activity: Activity, var commentDialogModel: CommentDialogModel) :
    Dialog(activity, R.style.full_screen_dialog), View.OnClickListener {

    lateinit var binding: DialogCommentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommentsBinding.inflate(LayoutInflater.from(context))

        // The layout's bindings read these values, so they are set before the root view becomes
        // the content view.
        binding.modelPostComment = commentDialogModel.getCommentDialogModel()
        binding.emptyViewData = commentDialogModel.getCommentDialogModel().emptyViewData

        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    activity,
                    android.R.color.transparent
                )
            )
        )
        // The window layout is applied after setContentView, so the dialog fills the screen in
        // both directions over its transparent background.
        setContentView(binding.root)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // The adapter starts with a null list and shows no rows until the LiveData delivers one.
        binding.rvComments.adapter = CommentsAdapter(activity)
        setListeners()
    }

    private fun setListeners() {
        binding.ivSend.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.rvComments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Reached the bottom: load the next page unless everything is loaded
                if (!recyclerView.canScrollVertically(1)) {
                    // The !! throws if emptyViewData is null. Passing true marks a
                    // scroll-triggered load, while show passes false for the first one.
                    if (!commentDialogModel.getCommentDialogModel().emptyViewData!!.isDone) {
                        commentDialogModel.getCommentList(activity, true)
                    }
                }
            }
        })
    }

    override fun show() {
        super.show()
        // The observer is tied to the activity's lifecycle and added on every show. The matching
        // removal in dismiss keeps observers from piling up across repeated opens.
        commentDialogModel.getCommentsLivedata().observe(activity as FragmentActivity,
            Observer {
                (binding.rvComments.adapter as CommentsAdapter).commentsList = it
            })
        commentDialogModel.getCommentList(activity, false)
    }

    override fun dismiss() {
        super.dismiss()
        commentDialogModel.getCommentsLivedata().removeObservers(activity as FragmentActivity)
    }

    /**
     * Only the send and close views register this listener. Any other id falls through and does
     * nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivSend -> {
                commentDialogModel.postComment(activity)
            }
            R.id.ivClose -> {
                dismiss()
            }
        }
    }
}
