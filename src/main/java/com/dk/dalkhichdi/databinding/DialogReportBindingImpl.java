/*
 * Keeps the report dialog's views in step with a ReportModel in both directions. A model given to
 * setReportModel is registered for change notices, and onFieldChange turns each notice into a bit
 * in mDirtyFlags. executeBindings then reads and clears those bits under a lock and touches only
 * the views whose inputs changed. An inverse listener copies whatever the user types in
 * etReportReason back into the model. Any change of dirty bits must stay consistent across the bit
 * setters, the masks in executeBindings and the flag mapping.
 */
package com.dk.dalkhichdi.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dk.dalkhichdi.R;

public class DialogReportBindingImpl extends DialogReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout ID gets a fixed slot in the bindings array, here slots 3 to 9. Slots 0 to 2
        // (the root, etReportReason and tvReport) carry no entry and are found through their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tv_heading, 4);
        sViewsWithIds.put(R.id.rgReport, 5);
        sViewsWithIds.put(R.id.rbOriginal, 6);
        sViewsWithIds.put(R.id.rbInternet, 7);
        sViewsWithIds.put(R.id.rbFraud, 8);
        sViewsWithIds.put(R.id.rbLike, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private InverseBindingListener etReportReasonandroidTextAttrChanged = new InverseBindingListener() {
        // Fires when etReportReason's text changes, through the watcher that executeBindings
        // attaches under bit 0x8. It writes the new text into the model; if no model is set, the
        // edit is kept in the view only.
        @Override
        public void onChange() {
            // Inverse of reportModel.reportReason
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etReportReason);
            // Reads mReportModel when the change happens, not when the listener is built, so
            // typing always goes to the model that is current at that moment.
            com.dk.core.data.apimodels.videos.ReportModel reportModel = mReportModel;
            if (reportModel != null) {
                reportModel.setReportReason(callbackArg_0);
            }
        }
    };

    public DialogReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 matches the highest slot index plus one (9 + 1); adding a view to sViewsWithIds
        // beyond slot 9 needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private DialogReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, for reportModel. Each cast index must
        // match the slot that sViewsWithIds or the tags assign, or the wrong view type is cast.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that mapBindings relied on leaves the views free for other tag use
        // once they are resolved.
        this.etReportReason.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReport.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds text, visibility and the watcher even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it works as a full refresh because the masks 0xb and
                // 0xd both contain 0x8. Setting it also re-attaches the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 56 is handled; for any other id nothing is stored and false is returned. A value
        // of the wrong type throws ClassCastException from the cast.
        if (56 == variableId) {
            setReportModel((com.dk.core.data.apimodels.videos.ReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportModel(@Nullable com.dk.core.data.apimodels.videos.ReportModel ReportModel) {
        // Registers local field 0 before storing, so later property changes on this model arrive
        // in onFieldChange with localFieldId 0. Passing null clears the registration.
        updateRegistration(0, ReportModel);
        this.mReportModel = ReportModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        // Bit 0x1 alone makes executeBindings recompute both the text and the visibility, because
        // 0x1 is in both masks 0xb and 0xd.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReportModel((com.dk.core.data.apimodels.videos.ReportModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportModel(com.dk.core.data.apimodels.videos.ReportModel ReportModel, int fieldId) {
        // fieldId 0 means the whole model changed (bit 0x1). 57 sets bit 0x2 and 8 sets bit 0x4,
        // which are the reportReason and checkedButtonText bits in the flag mapping. Any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside one lock means a change that arrives while the
            // views are being bound sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.videos.ReportModel reportModel = mReportModel;
        java.lang.String reportModelCheckedButtonText = null;
        boolean reportModelCheckedButtonTextJavaLangObjectNull = false;
        int reportModelCheckedButtonTextJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String reportModelReportReason = null;
        boolean reportModelReportReasonIsEmpty = false;
        boolean reportModelReportReasonIsEmptyNot = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8. For example, a change to checkedButtonText alone (0x4)
            // recomputes visibility: a null text gives GONE and any non-null text gives VISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (reportModel != null) {
                        // read reportModel.checkedButtonText
                        reportModelCheckedButtonText = reportModel.getCheckedButtonText();
                    }

                    // read reportModel.checkedButtonText == null
                    reportModelCheckedButtonTextJavaLangObjectNull = (reportModelCheckedButtonText) == (null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(reportModelCheckedButtonTextJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read (reportModel.checkedButtonText == null) ? View.GONE : View.VISIBLE
                    reportModelCheckedButtonTextJavaLangObjectNullViewGONEViewVISIBLE = ((reportModelCheckedButtonTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xb is 0x1, 0x2 and 0x8. A reportReason change (0x2) lands here but not in the 0xd
            // block, so visibility is left as it was.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (reportModel != null) {
                        // read reportModel.reportReason
                        reportModelReportReason = reportModel.getReportReason();
                    }

                    // With a null reason, isEmpty stays false and the negation is true. So null
                    // enables tvReport, "" disables it and "spam" enables it.
                    if (reportModelReportReason != null) {
                        // read reportModel.reportReason.isEmpty()
                        reportModelReportReasonIsEmpty = reportModelReportReason.isEmpty();
                    }

                    // read !reportModel.reportReason.isEmpty()
                    reportModelReportReasonIsEmptyNot = !reportModelReportReasonIsEmpty;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                    // The reason text and tvReport's enabled state are written together, so the
                    // button always reflects the text just bound.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReportReason, reportModelReportReason);
                    this.tvReport.setEnabled(reportModelReportReasonIsEmptyNot);
            }
        if ((dirtyFlags & 0xdL) != 0) {

            // The reason field is hidden or shown from the checkedButtonText result computed
            // above.
            this.etReportReason.setVisibility(reportModelCheckedButtonTextJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                    // Attaches only the inverse listener (the three other callbacks are null).
                    // This runs only under bit 0x8, that is, after invalidateAll.
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReportReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReportReasonandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportModel
        flag 1 (0x2L): reportModel.reportReason
        flag 2 (0x4L): reportModel.checkedButtonText
        flag 3 (0x8L): null
        flag 4 (0x10L): (reportModel.checkedButtonText == null) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): (reportModel.checkedButtonText == null) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
