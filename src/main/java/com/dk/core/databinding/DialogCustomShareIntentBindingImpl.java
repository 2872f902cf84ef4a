/*
 * Connects the share dialog's inflated views to the base class fields. The public constructor
 * walks the view tree once through mapBindings, which uses sViewsWithIds to place each id's view
 * in a fixed slot. The private constructor then casts those slots into the base fields. The
 * dirty-flag methods follow the ViewDataBinding protocol, so pending checks and rebinds behave as
 * in other bindings.
 */
package com.dk.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No variables or expressions: the binding only keeps view references, and executeBindings only
 * clears flags.
 */
@SuppressWarnings("unchecked")
public class DialogCustomShareIntentBindingImpl extends DialogCustomShareIntentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here set array positions that the private constructor reads back, so both
        // must change together; for example, tvCancel goes to slot 5 and bindings[5] fills the
        // base tvCancel field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dk.core.R.id.rvIntents, 1);
        sViewsWithIds.put(com.dk.core.R.id.tvDownload, 2);
        sViewsWithIds.put(com.dk.core.R.id.tvDuet, 3);
        sViewsWithIds.put(com.dk.core.R.id.tvReport, 4);
        sViewsWithIds.put(com.dk.core.R.id.tvCancel, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCustomShareIntentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root, 1-5 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCustomShareIntentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: tvCancel (slot
        // 5) comes before tvDownload (slot 2).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that mapBindings relied on, then setRootTag marks the root so
        // this binding can be found from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; once it is set, hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Reports every id as handled while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so hasPendingBindings turns false; there are
        // no views to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag: bit 0 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
