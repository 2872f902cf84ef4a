/*
 * Shows a full-width report form pinned to the bottom of the screen, with its view binding bound
 * to one ReportModel. Clicking a radio button records that option's text in the model. The report
 * button checks the model before handing it to the view model. removeAllChecked resets the same
 * model and the radio group so the dialog can be reused.
 */
package com.dk.dalkhichdi.utils.customViews.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import androidx.core.view.get
import com.dk.core.data.apimodels.videos.ReportModel
import com.dk.core.plugins.CommonFunctions
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.DialogReportBinding
import com.dk.dalkhichdi.plugins.MaxLinesInputFilter
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel

class ReportDialog(context: Context, var viewModel: HomeBaseViewModel) : Dialog(context, R.style.full_screen_dialog), View.OnClickListener {

    lateinit var binding: DialogReportBinding
    /**
     * This one instance is shared by the layout binding, the click handler and removeAllChecked,
     * so all of them see the same selection and reason.
     */
    var reportModel: ReportModel = ReportModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The binding exists only after onCreate, which Dialog runs on the first show, so
        // removeAllChecked needs the dialog to have been shown at least once.
        binding = DialogReportBinding.inflate(LayoutInflater.from(context), null, false)
        binding.reportModel = reportModel
        setContentView(binding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.etReportReason.filters = arrayOf<InputFilter>(MaxLinesInputFilter(5))
        setListeners()
    }

    private fun setListeners() {
        binding.rbFraud.setOnClickListener(this)
        binding.rbInternet.setOnClickListener(this)
        binding.rbLike.setOnClickListener(this)
        binding.rbOriginal.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
    }

    override fun show() {
        super.show()
        // This runs after super.show() so the model's current values reach the views now rather
        // than on the next frame.
        binding.executePendingBindings()
    }

    fun removeAllChecked() {
        reportModel.checkedButtonText = null
        reportModel.reportReason = ""
        // Every child of rgReport is cast to RadioButton, so any other kind of child view would
        // throw here.
        for (i in 0 until binding.rgReport.childCount) {
            (binding.rgReport[i] as RadioButton).isChecked = false
        }
    }

    override fun onClick(p0: View?) {
        // All four radio buttons share this listener, and the value stored is the button's visible
        // text, not its id.
        if (p0 is RadioButton) {
            reportModel.checkedButtonText = p0.text.toString()
        } else {
            when (p0?.id) {
                R.id.ivClose -> dismiss()
                R.id.tvReport -> validateAndPost()
            }
        }
    }


    private fun validateAndPost() {
        // The checks run in order, so a missing option wins: with no option and no reason, only
        // the toast appears and the field gets no error.
        when {
            reportModel.checkedButtonText == null -> {
                CommonFunctions.showToast(context.getString(R.string.please_select_one_option), context)
            }
            reportModel.reportReason.isEmpty() -> {
                binding.etReportReason.error = context.getString(R.string.reason_required)
            }
            else -> {
                // The dialog stays open after posting, so closing it is left to the caller or the
                // view model.
                viewModel.reportVideo(context, reportModel.getReportModel())
            }
        }
    }

}
