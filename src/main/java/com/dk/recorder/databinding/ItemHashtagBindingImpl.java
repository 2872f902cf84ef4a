/*
 * Keeps a hashtag row's two TextViews in step with its DataHashTag. It records what changed in a
 * bitmask and applies the changes later in one pass. Setting the variable, directly or through
 * setVariable, marks the mask and requests a rebind; so does a whole-object notification from the
 * watched DataHashTag. executeBindings then takes and clears the mask under the lock and rewrites
 * both texts from the current mHashtagData. Every access to mDirtyFlags sits inside
 * synchronized(this), so a mark made on another thread either lands before the mask is taken or
 * stays for the next pass.
 */
package com.dk.recorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.hashtags.DataHashTag;
import com.dk.recorder.BR;

/**
 * Dirty bits: 0x1 hashtagData replaced or changed as a whole, 0x2 full rebind. The tag text comes
 * from DataHashTag.toString() ("#tag") and the usage count goes through
 * GeneralBindingAdapters.setNumberAb.
 */
public class ItemHashtagBindingImpl extends ItemHashtagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHashtagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views: 0 root, 1 tag text, 2 usage count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHashtagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 watches the DataHashTag.
        super(bindingComponent, root, 1
            );
        // setTag(null) clears the binding tags the layout put on each view, after mapBindings has
        // used them to find the views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind() on the same view finds it
        // instead of mapping again.
        setRootTag(root);
        // Marks a full rebind, so the first pass fills the views even while mHashtagData is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending 0x1 is dropped because 0x2 alone
                // already makes executeBindings rewrite everything.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other variable id, so the caller can tell that this layout does
        // not declare it. A null value is passed through to setHashtagData.
        if (BR.hashtagData == variableId) {
            setHashtagData((DataHashTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHashtagData(@Nullable DataHashTag HashtagData) {
        // Moves observable slot 0 to the new object, or clears it for null, so notifications from
        // the previous DataHashTag no longer reach this binding.
        updateRegistration(0, HashtagData);
        this.mHashtagData = HashtagData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that hashtagData changed; the views are rebound
        // afterwards.
        notifyPropertyChanged(BR.hashtagData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other id reports no change, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeHashtagData((DataHashTag) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHashtagData(DataHashTag HashtagData, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty. A notification for a
        // single property returns false and leaves the views as they are, because neither
        // displayed value is watched per property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means marks set while this pass runs
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hashtagDataToString = null;
        java.lang.Integer hashtagDataNoOfTimesUsed = null;
        DataHashTag hashtagData = mHashtagData;

        // 0x3 covers both the variable bit and the full-rebind bit. With a null hashtagData both
        // locals stay null, and both TextViews are set from null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (hashtagData != null) {
                    // read hashtagData.toString()
                    hashtagDataToString = hashtagData.toString();
                    // read hashtagData.noOfTimesUsed
                    hashtagDataNoOfTimesUsed = hashtagData.getNoOfTimesUsed();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hashtagDataToString);
            com.dk.core.utils.GeneralBindingAdapters.setNumberAb(this.mboundView2, hashtagDataNoOfTimesUsed);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): hashtagData
        flag 1 (0x2L): null
    flag mapping end*/
}
