package com.dk.core.utils.customviews.shareintents

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dk.core.R
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.databinding.DialogCustomShareIntentBinding
import com.dk.core.interfaces.RecyclerItemClicked

class ShareDialog(context: Context, var recyclerItemClicked: RecyclerItemClicked)
    : Dialog(context, R.style.full_screen_dialog), RecyclerItemClicked, View.OnClickListener {

    /**
     * Set by showAllShareApp to the same list that the adapter shows.
     */
    var intentsListing: List<ResolveInfo> = ArrayList()
    lateinit var binding:DialogCustomShareIntentBinding
    /**
     * The app row chosen last. The duet and download actions clear it.
     */
    var selectedResolveInfo:ResolveInfo?=null
    var currentVideoFilePath: DataVideos?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding=DialogCustomShareIntentBinding.inflate(LayoutInflater.from(context),null,false)
        setContentView(binding.root)
        binding.rvIntents.adapter= ShareIntentAdapter()
        // The width fills the screen while the height follows the content, and the gravity set
        // above pins the dialog to the bottom.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        (binding.rvIntents.adapter as ShareIntentAdapter)
            .intentResolveList = showAllShareApp()
        (binding.rvIntents.adapter as ShareIntentAdapter).recyclerItemClicked = this
        setListeners()
    }

    private fun setListeners() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvDownload.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
        binding.tvDuet.setOnClickListener(this)
    }

    private fun showAllShareApp(): List<ResolveInfo> {
        val _shareIntent = Intent(Intent.ACTION_SEND, null)
        _shareIntent.type = "video/*"
        val pm: PackageManager = context.packageManager
        // If no installed app matches, the list is empty and the adapter shows no rows.
        val activityList = pm.queryIntentActivities(_shareIntent, 0)
        intentsListing=activityList
        return activityList
    }
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tvCancel ->{
                dismiss()
            }
            R.id.tvReport ->{
                dismiss()
                recyclerItemClicked.onRecyclerItemClicked(-1,currentVideoFilePath!!,R.id.tvReport)
            }
            R.id.tvDuet ->{
                dismiss()
                selectedResolveInfo=null
                recyclerItemClicked.onRecyclerItemClicked(-1,currentVideoFilePath!!,R.id.tvDuet)
            }
            R.id.tvDownload ->{
                dismiss()
                selectedResolveInfo=null
                recyclerItemClicked.onRecyclerItemClicked(-1,currentVideoFilePath!!,R.id.tvDownload)
            }
        }
    }

    override fun onRecyclerItemClicked(position: Int, data: Any, viewType:Any) {
        dismiss()
        // The adapter passes its row's ResolveInfo as data. The incoming viewType is not
        // forwarded; the current video takes its place as the third argument.
        selectedResolveInfo=data as ResolveInfo
        recyclerItemClicked.onRecyclerItemClicked(position,data,currentVideoFilePath!!)
    }
}
