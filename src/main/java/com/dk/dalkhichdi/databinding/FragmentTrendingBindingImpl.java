/*
 * Implements the trending binding, which only forwards its EmptyViewData model into the included
 * empty-state layout. Setting the model, or a whole-object change notice from it, sets 0x1;
 * invalidateAll sets 0x2. Each pass reads and clears these bits, passes the model to the included
 * binding if either bit is set, and then runs the included binding's own pass.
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

public class FragmentTrendingBindingImpl extends FragmentTrendingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the included empty-state binding, 2 the swipe layout and 3 the
        // pager.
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

    public FragmentTrendingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTrendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the model. The included binding is linked through
        // setContainedBinding rather than observed.
        super(bindingComponent, root, 1
            , (SwipeRefreshLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (ViewEmptyFullscreenBinding) bindings[1];
        // Links the child to this binding as its container, so rebind requests from the child go
        // through here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask that executeBindings tests, so a full invalidation
            // always re-sends the model.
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
        // Pending work in the included binding counts as pending here, because this pass executes
        // it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only variable accepted; other ids return false.
        if (16 == variableId) {
            setEmptyDataModel((EmptyViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyDataModel(@Nullable EmptyViewData EmptyDataModel) {
        // Moves the change observer to the new model before storing it; a null model leaves slot 0
        // unobserved.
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
    /**
     * Only a whole-object notice (fieldId 0) marks the binding dirty. This binding reads no model
     * property itself, so other property notices return false.
     */
    private boolean onChangeEmptyDataModel(EmptyViewData EmptyDataModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyViewData emptyDataModel = mEmptyDataModel;
        // Example: a new model sets 0x1, and 0x1 & 0x3 is non-zero, so the model is passed on.
        // With clean flags (0) the call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setEmptyDataModel(emptyDataModel);
        }
        // Runs the included binding's pending updates within this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
