/*
 * Binds the followers screen: a root ConstraintLayout, a tab strip, a ViewPager2 and an included
 * transparent toolbar, and passes a ToolbarModel on to that toolbar's own binding. The constructor
 * collects the views into a slot array, hands them to the superclass and calls invalidateAll so a
 * first binding pass is scheduled. Setters and observed-field callbacks set bits in mDirtyFlags
 * under the instance lock. executeBindings takes and clears those bits in one step, pushes the
 * model into the toolbar binding when the relevant bits are set, and then runs that nested
 * binding.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class ActivityFollowersBindingImpl extends ActivityFollowersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included toolbar, 2 the tab strip and 3 the pager; the
        // entry for index 0 says the root holds the toolbar_transparent layout, which fills slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {1},
            new int[] {com.dk.core.R.layout.toolbar_transparent});
        // Sends the ids of views that have no binding expressions to their slots, so mapBindings
        // can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabFollowers, 2);
        sViewsWithIds.put(R.id.pagerFollowers, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFollowersBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFollowersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the toolbar binding and slot 1
        // is the ToolbarModel, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.dk.core.databinding.ToolbarTransparentBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Links the root view to this binding so later bind lookups on the root return this
        // instance.
        setRootTag(root);
        // Marks all state dirty, so the first executeBindings pushes the initial model (possibly
        // null) to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4). executeBindings tests 0x6, so a full invalidation still
                // forces the model push: 0x4 & 0x6 = 0x4, which is non-zero.
                mDirtyFlags = 0x4L;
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
        // Pending work in the nested toolbar binding counts as pending here too, because that work
        // only runs through this binding.
        if (toolbarTrans.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 75 (toolbarModel) is accepted; any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 75: toolbarModel
        if (75 == variableId) {
            setToolbarModel((com.dk.core.data.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarModel(@androidx.annotation.Nullable com.dk.core.data.ToolbarModel ToolbarModel) {
        // Points observed slot 1 at the new model and replaces the listener on the previous one,
        // so later changes to the model reach onFieldChange.
        updateRegistration(1, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarTrans.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTrans(((com.dk.core.databinding.ToolbarTransparentBinding) object), fieldId);
            case 1 :
                return onChangeToolbarModel(((com.dk.core.data.ToolbarModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarTrans(com.dk.core.databinding.ToolbarTransparentBinding ToolbarTrans, int fieldId) {
        // fieldId 0 means the whole object changed. Only that case marks the toolbar dirty; a
        // change to a single property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarModel(com.dk.core.data.ToolbarModel ToolbarModel, int fieldId) {
        if (fieldId == 0) {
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
        // Takes the flags and clears them under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.ToolbarModel toolbarModel = mToolbarModel;
        // 0x6 covers flag 1 (the model changed) and flag 2 (full invalidation). A change to the
        // toolbar binding alone skips the push: 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

            toolbarTrans.setToolbarModel(toolbarModel);
        }
        // Runs any pending work in the nested binding on every pass, even when the model was not
        // pushed again.
        executeBindingsOn(toolbarTrans);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarTrans
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): null
    flag mapping end*/
}
