/*
 * Maps the inflated audio selection view tree into the parent's view fields and pushes the toolbar
 * model into the nested toolbar binding. Setters and observed changes set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under a lock and applies only
 * what they call for. Of the four variables, only the toolbar model is observed and applied. The
 * nested binding is invalidated, checked, given the lifecycle owner and executed together with
 * this one.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.BR;
import com.dk.dalkhichdi.R;

public class ActivityAudioSelectionBindingImpl extends ActivityAudioSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots, indices 0 to 10, matching the count passed to mapBindings and the
        // bindings[] indices the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 holds the include of toolbar_transparent, whose binding lands in slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_transparent"},
            new int[] {2},
            new int[] {R.layout.toolbar_transparent});
        // Maps view ids to slots 3 through 10 so mapBindings places those views in bindings[].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.containerLayout, 4);
        sViewsWithIds.put(R.id.audioNameTextView, 5);
        sViewsWithIds.put(R.id.artistNameTextView, 6);
        sViewsWithIds.put(R.id.likesTextView, 7);
        sViewsWithIds.put(R.id.favouriteTextView, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.useAudioTextView, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAudioSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAudioSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.dk.core.databinding.ToolbarTransparentBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current toolbar model,
        // even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. It replaces the flags rather than ORing into them,
                // and executeBindings tests it together with 0x4.
                mDirtyFlags = 0x20L;
        }
        toolbarTrans.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar binding also counts as pending work here.
        if (toolbarTrans.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.videoData == variableId) {
            setVideoData((com.dk.core.data.apimodels.videos.DataVideos) variable);
        }
        else if (BR.toolbarModel == variableId) {
            setToolbarModel((com.dk.core.data.ToolbarModel) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.dk.dalkhichdi.plugins.exoplayer.PlayerStateCallback) variable);
        }
        else if (BR.currentUser == variableId) {
            setCurrentUser((com.dk.core.data.apimodels.loginsignup.User.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoData(@Nullable com.dk.core.data.apimodels.videos.DataVideos VideoData) {
        // Stores the value without setting a dirty bit or requesting a rebind; executeBindings
        // does not read it.
        this.mVideoData = VideoData;
    }

    @Override
    public void setToolbarModel(@Nullable com.dk.core.data.ToolbarModel ToolbarModel) {
        // Observes the new model as local field 2, so its later change notifications reach
        // onChangeToolbarModel.
        updateRegistration(2, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the toolbarModel variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.toolbarModel);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable com.dk.dalkhichdi.plugins.exoplayer.PlayerStateCallback Callback) {
        this.mCallback = Callback;
    }

    @Override
    public void setCurrentUser(@Nullable com.dk.core.data.apimodels.loginsignup.User.Companion CurrentUser) {
        this.mCurrentUser = CurrentUser;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarTrans.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true signals that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTrans((com.dk.core.databinding.ToolbarTransparentBinding) object, fieldId);
            case 1 :
                return onChangeVideoData((com.dk.core.data.apimodels.videos.DataVideos) object, fieldId);
            case 2 :
                return onChangeToolbarModel((com.dk.core.data.ToolbarModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarTrans(com.dk.core.databinding.ToolbarTransparentBinding ToolbarTrans, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit; single-property notifications return
        // false and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoData(com.dk.core.data.apimodels.videos.DataVideos VideoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarModel(com.dk.core.data.ToolbarModel ToolbarModel, int fieldId) {
        if (fieldId == BR._all) {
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
            // Snapshots and clears the flags in one locked step, so bits set while bindings run
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.ToolbarModel toolbarModel = mToolbarModel;
        // 0x24 is 0x20 | 0x4. After invalidateAll the flags are 0x20, and after setToolbarModel
        // they are 0x4; either passes. A lone 0x1 from onChangeToolbarTrans gives 0x1 & 0x24 = 0
        // and skips the push.
        if ((dirtyFlags & 0x24L) != 0) {

            this.toolbarTrans.setToolbarModel(toolbarModel);
        }
        // Runs the nested toolbar binding's pending bindings on every pass, whether or not the
        // model was pushed.
        executeBindingsOn(toolbarTrans);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
