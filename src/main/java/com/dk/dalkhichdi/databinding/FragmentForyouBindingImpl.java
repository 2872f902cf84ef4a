/*
 * Connects the fragment_foryou layout to an EmptyViewData model and passes that model down to the
 * included full-screen empty view. setEmptyDataModel registers the model for change callbacks,
 * sets dirty bit 0x1 and requests a rebind. onFieldChange sets the same bit when the model reports
 * a whole-object change. executeBindings then clears the bits under the lock and pushes the model
 * into the included binding. Bit 0x2 marks a full invalidation, which also cascades into the
 * included binding.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dk.core.databinding.ViewEmptyFullscreenBinding;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;

/** Forwards emptyDataModel to the included empty view, as FragmentTrendingBindingImpl does. */
public class FragmentForyouBindingImpl extends FragmentForyouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all. The include sits inside view 0 (the root) and its binding
        // lands at index 1, which leaves 2 and 3 for the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_fullscreen"},
            new int[] {1},
            new int[] {R.layout.view_empty_fullscreen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeForYou, 2);
        sViewsWithIds.put(R.id.vpVideos, 3);
    }
    // views
    @NonNull
    private final ViewEmptyFullscreenBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;

    public FragmentForyouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentForyouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SwipeRefreshLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (ViewEmptyFullscreenBinding) bindings[1];
        // Makes the included binding a child of this one, so it is driven from this binding's
        // passes.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings pushes the model into the empty
        // view; the model is null until it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x2 alone is enough to pass the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because only executeBindings here
        // flushes it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout has no such variable.
        if (16 == variableId) {
            setEmptyDataModel((EmptyViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyDataModel(@Nullable EmptyViewData EmptyDataModel) {
        // Moves slot 0's listener from the old model to the new one; passing null only drops the
        // old listener.
        updateRegistration(0, EmptyDataModel);
        this.mEmptyDataModel = EmptyDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that expressions in the included layout observe the same lifecycle owner.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyDataModel((EmptyViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyDataModel(EmptyViewData EmptyDataModel, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the model dirty. A change to a
        // single property returns false and leaves the views unchanged.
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
            // Reading and clearing the flags in one locked step means a change that arrives
            // mid-pass sets fresh bits and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyViewData emptyDataModel = mEmptyDataModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setEmptyDataModel(emptyDataModel);
        }
        // Runs even when neither bit is set, so work queued inside the included binding is still
        // applied.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
