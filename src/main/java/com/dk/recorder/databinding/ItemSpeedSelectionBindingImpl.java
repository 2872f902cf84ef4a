/*
 * Renders one speed or timer option into a single TextView: its text, plus a background drawable
 * and text colour that depend on whether the option is selected. Three events each set a bit and
 * request a rebind: replacing the RecordingParam, a whole-object notification, or a change of its
 * selected property. executeBindings then clears the mask under the lock and redoes only the work
 * those bits call for. The background and colour are recomputed on any dirty bit, while the text
 * has its own narrower check.
 */
package com.dk.recorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.recorder.BR;
import com.dk.recorder.R;
import com.dk.recorder.models.RecordingParam;

/**
 * Dirty bits: 0x1 recordingParam replaced, 0x2 recordingParam.selected, 0x4 full rebind. Bits 0x8
 * and 0x10 are only set on the local copy in executeBindings.
 */
public class ItemSpeedSelectionBindingImpl extends ItemSpeedSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemSpeedSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 tagged views: 0 root, 1 option text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * One observable slot is reserved in the super call, and setRecordingParam registers the model
     * there.
     */
    private ItemSpeedSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 watches the RecordingParam.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to 0x4 alone. That bit lies inside both 0x7 and 0x5, so the next
                // pass rewrites the background, colour and text.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false. A null RecordingParam is accepted and shows no text, with
        // the unselected background and white text colour.
        if (BR.recordingParam == variableId) {
            setRecordingParam((RecordingParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordingParam(@Nullable com.dk.recorder.models.RecordingParam RecordingParam) {
        // Moving slot 0 to the new object stops notifications from the one it replaces.
        updateRegistration(0, RecordingParam);
        this.mRecordingParam = RecordingParam;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recordingParam);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecordingParam((RecordingParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordingParam(com.dk.recorder.models.RecordingParam RecordingParam, int fieldId) {
        // BR._all means the whole object may differ, so it is treated like a replacement (0x1) and
        // the text is read again too.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Notifications for any other property return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a mark made during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordingParamText = null;
        boolean recordingParamSelected = false;
        android.graphics.drawable.Drawable recordingParamSelectedDrawableWhiteCorner16dpDrawableWhiteTransCorner16dp = null;
        int recordingParamSelectedColorBlackFiftyColorWhite = 0;
        RecordingParam recordingParam = mRecordingParam;

        if ((dirtyFlags & 0x7L) != 0) {

                // The text is a plain field, so it is read only when the param itself changed.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (recordingParam != null) {
                        // read recordingParam.text
                        recordingParamText = recordingParam.text;
                    }
                }

                // selected is read on every dirty pass, outside the 0x5 check, because 0x1, 0x2
                // and 0x4 can all change what it yields.
                if (recordingParam != null) {
                    // read recordingParam.selected
                    recordingParamSelected = recordingParam.getSelected();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(recordingParamSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read recordingParam.selected ? @drawable/white_corner_16dp : @drawable/white_trans_corner_16dp
                recordingParamSelectedDrawableWhiteCorner16dpDrawableWhiteTransCorner16dp = ((recordingParamSelected) ? (AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.white_corner_16dp)) : (AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.white_trans_corner_16dp)));
                // read recordingParam.selected ? @color/black_fifty : @color/white
                recordingParamSelectedColorBlackFiftyColorWhite = ((recordingParamSelected) ? (getColorFromResource(this.mboundView1, R.color.black_fifty)) : (getColorFromResource(this.mboundView1, R.color.white)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Background and colour both follow selected. True gives white_corner_16dp with
            // black_fifty text; false gives white_trans_corner_16dp with white text.
            // AppCompatResources resolves the drawables against the TextView's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, recordingParamSelectedDrawableWhiteCorner16dpDrawableWhiteTransCorner16dp);
            this.mboundView1.setTextColor(recordingParamSelectedColorBlackFiftyColorWhite);
        }
        // Example: mask 0x2 skips this block, so a selection change never resets the text. Mask
        // 0x1 or 0x4 rewrites it, to null when the param is null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordingParamText);
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): recordingParam
        flag 1 (0x2L): recordingParam.selected
        flag 2 (0x4L): null
        flag 3 (0x8L): recordingParam.selected ? @drawable/white_corner_16dp : @drawable/white_trans_corner_16dp
        flag 4 (0x10L): recordingParam.selected ? @drawable/white_corner_16dp : @drawable/white_trans_corner_16dp
    flag mapping end*/
}
