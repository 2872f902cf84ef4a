/*
 * Drives the post-filters layout from a FilterModel. setFilterModel and property notifications
 * from that model set bits in a dirty mask, and executeBindings later reads and clears the mask
 * and updates only the views those bits cover. The model's videoPlaying value switches the play
 * icon on ivPlay and hides or shows two other views, and its mergedFileName goes to one ImageView
 * through a video-URL adapter. Views are looked up once in the constructor from the inflated
 * hierarchy. The dirty mask is the state the setters, the change callbacks and the binding pass
 * share, and it is guarded by this object's lock.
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
import com.dk.recorder.models.FilterModel;

public class ActivityPostFiltersBindingImpl extends ActivityPostFiltersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by resource id go to array slots 4–6; slots 0–3 hold the root and the
        // views the layout tags for binding expressions, seven slots in all.
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.tvSave, 5);
        sViewsWithIds.put(R.id.playerFilter, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityPostFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the views in slot order, which
        // the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPostFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is observed: the FilterModel that setFilterModel registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.VideoView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the binding tags the layout placed on these views frees each view's tag, while
        // the root gets the tag that links it to this binding.
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view, even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the 'all' bit, and every mask tested in
                // executeBindings includes it.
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
        // Returns false for an id this layout does not declare, so callers can tell the value was
        // not taken.
        boolean variableSet = true;
        if (BR.filterModel == variableId) {
            setFilterModel((FilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterModel(@Nullable FilterModel FilterModel) {
        // Moves the change listener from the previous model to the new one under local field 0, so
        // later property changes on this model reach onFieldChange.
        updateRegistration(0, FilterModel);
        this.mFilterModel = FilterModel;
        synchronized(this) {
            // Bit 0x1 refreshes everything read from the model, including mergedFileName, which a
            // videoPlaying change alone does not touch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterModel((FilterModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterModel(FilterModel FilterModel, int fieldId) {
        // A whole-object notification is treated like replacing the model. A videoPlaying
        // notification sets only 0x2, and any other property returns false and leads to no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.videoPlaying) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock, so a change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterModelMergedFileName = null;
        int VISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable filterModelVideoPlayingDrawableIcPlay = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxFilterModelV = false;

        FilterModel filterModel = mFilterModel;

        // 0x7 covers all three bits: a new model, a videoPlaying change or a full invalidate each
        // recompute the icon and the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                // mergedFileName is re-read only for 0x1 or 0x4. For example, a videoPlaying-only
                // change gives 0x2 & 0x5 = 0, so the video URL is left as it was.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (filterModel != null) {
                        // read FilterModel.mergedFileName
                        filterModelMergedFileName = filterModel.mergedFileName;
                    }
                }

                // With no model, videoPlaying stays false, so the play icon is shown and both
                // views stay visible.
                if (filterModel != null) {
                    // read FilterModel.videoPlaying
                    androidXDatabindingViewDataBindingSafeUnboxFilterModelV = filterModel.getVideoPlaying();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxFilterModelV) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read FilterModel.videoPlaying ? null : @drawable/ic_play
                filterModelVideoPlayingDrawableIcPlay = ((androidXDatabindingViewDataBindingSafeUnboxFilterModelV) ? (null) : (AppCompatResources.getDrawable(this.ivPlay.getContext(), R.drawable.ic_play)));
                // read FilterModel.videoPlaying ? View.GONE : View.VISIBLE
                VISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxFilterModelV) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: videoPlaying true puts a null drawable on ivPlay and makes both views GONE.
            // False restores ic_play, loaded with ivPlay's context, and makes them VISIBLE.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPlay, (android.graphics.drawable.Drawable) filterModelVideoPlayingDrawableIcPlay);
            this.mboundView1.setVisibility(VISIBLEViewGONE);
            this.mboundView3.setVisibility(VISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dk.core.utils.GeneralBindingAdapters.setVideoUrl(this.mboundView1, (java.lang.String) filterModelMergedFileName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces the value with 0x4
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): filterModel
        flag 1 (0x2L): filterModel.videoPlaying
        flag 2 (0x4L): null
    flag mapping end*/
}
