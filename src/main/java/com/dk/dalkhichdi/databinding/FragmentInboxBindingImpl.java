/*
 * Implements the inbox binding by forwarding EmptyViewData into the included recycler binding.
 * Setting the data, or a whole-object change to it, marks bit 0x2. executeBindings then passes the
 * data to viewRecycler.setEmptyDataModel when bit 0x2 or 0x4 is set. After that it always runs the
 * included binding's pending work. Invalidation, pending checks and the lifecycle owner are each
 * passed on to viewRecycler as well, so the two bindings stay in step.
 */
package com.dk.dalkhichdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.dalkhichdi.R;

public class FragmentInboxBindingImpl extends FragmentInboxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all; the view at index 0 contains the fragment_recycler include, whose
        // binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_recycler"},
            new int[] {1},
            new int[] {R.layout.fragment_recycler});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no bound value and goes in slot 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 for viewRecycler and id 1 for emptyData, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.dk.dalkhichdi.databinding.FragmentRecyclerBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x6 mask, so the first pass forwards emptyData to the
                // child even if it was never set and is still null.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both redraw fully.
        viewRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the included one counts as pending.
        if (viewRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setEmptyData((com.dk.core.utils.customviews.emptyview.EmptyViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyData(@Nullable com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyData) {
        // Slot 1 routes change events from this object to onEmptyDataChange through onFieldChange
        // case 1.
        updateRegistration(1, EmptyData);
        this.mEmptyData = EmptyData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe under one lifecycle.
        viewRecycler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewRecycler((com.dk.dalkhichdi.databinding.FragmentRecyclerBinding) object, fieldId);
            case 1 :
                return onChangeEmptyData((com.dk.core.utils.customviews.emptyview.EmptyViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRecycler(com.dk.dalkhichdi.databinding.FragmentRecyclerBinding ViewRecycler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyData(com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyData, int fieldId) {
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
            mDirtyFlags = 0;
        }
        com.dk.core.utils.customviews.emptyview.EmptyViewData emptyData = mEmptyData;

        // 0x6 combines 0x2 (emptyData changed) and 0x4 (full invalidation); a null emptyData is
        // forwarded as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewRecycler.setEmptyDataModel(emptyData);
        }
        // The child runs after its input is set, so it sees the new empty data in this same pass.
        executeBindingsOn(viewRecycler);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewRecycler
        flag 1 (0x2L): emptyData
        flag 2 (0x4L): null
    flag mapping end*/
}
