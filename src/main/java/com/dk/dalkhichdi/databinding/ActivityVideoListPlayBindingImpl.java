/*
 * Implements the video list screen binding by pushing the empty-view model and the toolbar model
 * into the bindings of two included layouts. Each setter stores its model, starts observing it,
 * sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits,
 * forwards only the models whose bit or the full-refresh bit is set, and then runs the included
 * bindings. Property changes from either model arrive through onFieldChange and set the same bits,
 * so a single mDirtyFlags field, guarded by synchronizing on this, serves every path.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

/**
 * Forwards the empty-view model and the toolbar model to the two includes. The swipe layout and
 * the pager have no expressions.
 */
public class ActivityVideoListPlayBindingImpl extends ActivityVideoListPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 included empty view, 2 included toolbar, 3 swipe layout, 4 pager.
        // The includes are listed in the order they appear in the layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 is the parent of both includes. Slots 1 and 2 receive the included bindings
        // rather than plain views.
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_fullscreen", "toolbar_transparent"},
            new int[] {1, 2},
            new int[] {R.layout.view_empty_fullscreen,
                R.layout.toolbar_transparent});
        // These views have an id but no expression, so mapBindings stores them by id at slots 3
        // and 4 for the public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeForYou, 3);
        sViewsWithIds.put(R.id.vpVideos, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.dk.core.databinding.ViewEmptyFullscreenBinding mboundView1;
    @NonNull
    private final com.dk.core.databinding.ToolbarTransparentBinding mboundView2;

    public ActivityVideoListPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-entry array using the include
        // and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVideoListPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observed local fields. Indexes 0 and 1 are the included bindings, 2 is
        // the empty-view model and 3 is the toolbar model, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that data binding used to find the root container, which leaves the tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dk.core.databinding.ViewEmptyFullscreenBinding) bindings[1];
        // Links the include to this binding, so a rebind requested by the include is handled
        // through this one.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.dk.core.databinding.ToolbarTransparentBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first bind, so both includes receive their
        // models even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10 alone. Both forwarding masks in executeBindings
                // contain 0x10, so the next pass pushes both models.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, because executeBindingsOn only runs work they
        // already have pending.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since executeBindings runs both includes.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setEmptyDataModel((com.dk.core.utils.customviews.emptyview.EmptyViewData) variable);
        }
        else if (75 == variableId) {
            setToolbarModel((com.dk.core.data.ToolbarModel) variable);
        }
        else {
            // Ids this layout does not declare are ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyDataModel(@Nullable com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyDataModel) {
        // Moves the change listener from the previous model to this one at local field 2; a null
        // model leaves nothing observed there.
        updateRegistration(2, EmptyDataModel);
        this.mEmptyDataModel = EmptyDataModel;
        synchronized(this) {
            // Sets only the empty-model bit. Since 0x4 & 0x18 is 0, the toolbar model is not
            // re-sent on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setToolbarModel(@Nullable com.dk.core.data.ToolbarModel ToolbarModel) {
        // Follows the same pattern on local field 3 with bit 0x8. Since 0x8 & 0x14 is 0, the empty
        // model is not re-sent.
        updateRegistration(3, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the object was registered under, and each case marks that
        // object's bit. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1((com.dk.core.databinding.ViewEmptyFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeMboundView2((com.dk.core.databinding.ToolbarTransparentBinding) object, fieldId);
            case 2 :
                return onChangeEmptyDataModel((com.dk.core.utils.customviews.emptyview.EmptyViewData) object, fieldId);
            case 3 :
                return onChangeToolbarModel((com.dk.core.data.ToolbarModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView1(com.dk.core.databinding.ViewEmptyFullscreenBinding MboundView1, int fieldId) {
        // Only fieldId 0 counts; any other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in neither forwarding mask, so it only leads to a pass in which
                    // the include runs its own bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView2(com.dk.core.databinding.ToolbarTransparentBinding MboundView2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyDataModel(com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyDataModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarModel(com.dk.core.data.ToolbarModel ToolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.utils.customviews.emptyview.EmptyViewData emptyDataModel = mEmptyDataModel;
        com.dk.core.data.ToolbarModel toolbarModel = mToolbarModel;
        // The mask 0x14 is the empty-model bit plus the full-refresh bit. After setEmptyDataModel
        // the flags are 0x4, and 0x4 & 0x14 = 0x4, so the model is forwarded.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setEmptyDataModel(emptyDataModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView2.setToolbarModel(toolbarModel);
        }
        // The includes run after they receive their models, so they bind the new values in this
        // same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView1
        flag 1 (0x2L): mboundView2
        flag 2 (0x4L): emptyDataModel
        flag 3 (0x8L): toolbarModel
        flag 4 (0x10L): null
    flag mapping end*/
}
