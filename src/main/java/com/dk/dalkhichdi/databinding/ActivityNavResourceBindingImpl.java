/*
 * Keeps the nav resource screen's toolbar in step with a ToolbarModel. Setters and change notices
 * only set dirty bits and request a rebind; executeBindings later reads and clears them in one
 * locked step. On a pass with the model bit 0x2 or the all-flag 0x4 set, it hands the current
 * model, possibly null, to toolbarTrans, and it always runs the toolbar's own pending bindings.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class ActivityNavResourceBindingImpl extends ActivityNavResourceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 the included toolbar; the nav host fragment
        // has no binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {1},
            new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNavResourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityNavResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the included toolbar's binding object rather than a view; the parent
        // stores it as toolbarTrans and links it as contained.
        super(bindingComponent, root, 2
            , (com.dk.core.databinding.ToolbarTransparentBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so binding lookups on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: older bits are dropped because 0x4 alone already forces
                // every step of the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbarTrans.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the toolbar has work of its own;
        // mDirtyFlags 0 with a dirty toolbar still gives true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarTrans.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setToolbarModel((com.dk.core.data.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarModel(@Nullable com.dk.core.data.ToolbarModel ToolbarModel) {
        // Registers the model as local field 1 in place of any previous one, so its notices reach
        // onFieldChange case 1.
        updateRegistration(1, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 75 changed; the rebind request follows.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding observes under the same lifecycle.
        toolbarTrans.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTrans((com.dk.core.databinding.ToolbarTransparentBinding) object, fieldId);
            case 1 :
                return onChangeToolbarModel((com.dk.core.data.ToolbarModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarTrans(com.dk.core.databinding.ToolbarTransparentBinding ToolbarTrans, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarModel(com.dk.core.data.ToolbarModel ToolbarModel, int fieldId) {
        // Only field id 0 counts here; any other id from the model returns false and triggers no
        // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving during the pass sets fresh bits for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dk.core.data.ToolbarModel toolbarModel = mToolbarModel;
        // 0x6 is toolbarModel (0x2) plus the all-flag (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarTrans.setToolbarModel(toolbarModel);
        }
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
