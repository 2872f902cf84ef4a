/*
 * Shows one header page from an AudioData object: its drawable in the ImageView and its title in
 * the TextView. setAudioData stores the object, registers it in slot 0 and sets bit 0x1. A
 * whole-object change reported through onFieldChange sets the same bit, and invalidateAll sets bit
 * 0x2. executeBindings reads and clears the bits under the lock, then rewrites both views when
 * either bit is set.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows an AudioData's banner image (dummyAudioImage) and its title on one header page.
 */
public class ItemDiscoverHeaderBindingImpl extends ItemDiscoverHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found only by id; all three views are located by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemDiscoverHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 root ConstraintLayout, 1 banner image, 2 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 for audioData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test. The first pass after construction therefore
                // writes both views, which are cleared to null if no AudioData has been set.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            setAudioData((com.dk.core.data.apimodels.audio.AudioData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAudioData(@Nullable com.dk.core.data.apimodels.audio.AudioData AudioData) {
        // Moves the change listener to the new object. Passing null removes the old listener, and
        // the next pass clears the views.
        updateRegistration(0, AudioData);
        this.mAudioData = AudioData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under the same id, 2, that setVariable accepts for
        // audioData.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioData((com.dk.core.data.apimodels.audio.AudioData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioData(com.dk.core.data.apimodels.audio.AudioData AudioData, int fieldId) {
        // Title and image are not bindable properties, so only a whole-object change rebinds.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Reading and clearing the flags inside the lock means a change during the pass sets
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.audio.AudioData audioData = mAudioData;
        android.graphics.drawable.Drawable audioDataDummyAudioImage = null;
        java.lang.String audioDataAudioTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null audioData both locals stay null, so the image and title are cleared
                // rather than left over from the previous page.
                if (audioData != null) {
                    // read audioData.dummyAudioImage
                    audioDataDummyAudioImage = audioData.getDummyAudioImage();
                    // read audioData.audioTitle
                    audioDataAudioTitle = audioData.getAudioTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are always written together, because the dirty bits are not split per
            // property.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, audioDataDummyAudioImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, audioDataAudioTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioData
        flag 1 (0x2L): null
    flag mapping end*/
}
