/*
 * Binds a RecordingParam to one TextView: its text, plus a background and a text colour chosen by
 * selected. setParam registers the param in observable slot 0 and marks bit 0x1. A later selected
 * change reaches onChangeParam and marks only 0x2, while a whole-object notification marks 0x1.
 * executeBindings takes and clears the bits, rebuilds the drawable and colour on any bit of 0x7,
 * and resets the text only on 0x5, so a selected change leaves the text untouched.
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
 * Dirty bits: 0x1 param replaced, 0x2 param.selected, 0x4 full rebind. Bits 0x8 and 0x10 are only
 * set on the local copy in executeBindings.
 */
public class ItemDurationPagerBindingImpl extends ItemDurationPagerBinding  {

    /**
     * With no included layouts and no id table, mapBindings reaches both views only through
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemDurationPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 tagged views: 0 root flTimerRoot, 1 duration text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * The root goes to the base class as flTimerRoot; only the TextView is held here.
     */
    private ItemDurationPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 watches the RecordingParam.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.flTimerRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4, so the first pass writes text, background and colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x5 masks, so a full invalidate refreshes every
                // attribute.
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
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BR.param == variableId) {
            setParam((RecordingParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable RecordingParam Param) {
        // Registration moves the listener from the old param to the new one; a null param only
        // removes it.
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.param);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeParam((RecordingParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(RecordingParam Param, int fieldId) {
        // BR._all is the whole-object change signal, so everything is reread through bit 0x1.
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
        // Changes to any other field return false, so a new text appears only after setParam or a
        // whole-object notify.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the lock, so a change made during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramText = null;
        boolean paramSelected = false;
        android.graphics.drawable.Drawable paramSelectedDrawableWhiteCorner16dpDrawableWhiteTransCorner16dp = null;
        int paramSelectedColorBlackFiftyColorWhite = 0;
        RecordingParam param = mParam;

        // Example: after only selected changes, dirtyFlags is 0x2. 0x2 & 0x7 is non-zero, so the
        // styling is rebuilt, but 0x2 & 0x5 is 0, so the text is not touched.
        if ((dirtyFlags & 0x7L) != 0) {

                // The text is a plain field, so it is read only when the param itself changed.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (param != null) {
                        // read param.text
                        paramText = param.text;
                    }
                }

                // A null param reads as not selected, which gives the white_trans background and
                // white text.
                if (param != null) {
                    // read param.selected
                    paramSelected = param.getSelected();
                }
                // 0x10 and 0x8 record on the local copy which branch was taken; nothing later
                // tests them.
                if((dirtyFlags & 0x7L) != 0) {
                    if(paramSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read param.selected ? @drawable/white_corner_16dp : @drawable/white_trans_corner_16dp
                paramSelectedDrawableWhiteCorner16dpDrawableWhiteTransCorner16dp = ((paramSelected) ? (AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.white_corner_16dp)) : (AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.white_trans_corner_16dp)));
                // read param.selected ? @color/black_fifty : @color/white
                paramSelectedColorBlackFiftyColorWhite = ((paramSelected) ? (getColorFromResource(this.mboundView1, R.color.black_fifty)) : (getColorFromResource(this.mboundView1, R.color.white)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Background and colour are written together for any bit in 0x7, using the values
            // worked out above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, paramSelectedDrawableWhiteCorner16dpDrawableWhiteTransCorner16dp);
            this.mboundView1.setTextColor(paramSelectedColorBlackFiftyColorWhite);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only bits 0x1 or 0x4 reach here; with a null param the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, paramText);
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.selected
        flag 2 (0x4L): null
        flag 3 (0x8L): param.selected ? @drawable/white_corner_16dp : @drawable/white_trans_corner_16dp
        flag 4 (0x10L): param.selected ? @drawable/white_corner_16dp : @drawable/white_trans_corner_16dp
    flag mapping end*/
}
