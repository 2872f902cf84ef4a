/*
 * Concrete binding for the rising star challenge layout. mapBindings fills 12 slots, and the
 * private constructor hands the ten id-found views to the parent while keeping the root and the
 * included toolbar binding itself. Only the toolbar is data-bound: setToolbarModel and the model's
 * notices set bit 0x2, and executeBindings forwards the model to the toolbar when 0x2 or the
 * all-flag 0x4 is set. The other views get no values from this binding.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class ActivityRisingStarChallengeBindingImpl extends ActivityRisingStarChallengeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included toolbar (no id), and slots 2 to 11 the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {1},
            new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.leaderBoardImg, 3);
        sViewsWithIds.put(R.id.tvDescp, 4);
        sViewsWithIds.put(R.id.tvDays, 5);
        sViewsWithIds.put(R.id.tvHour, 6);
        sViewsWithIds.put(R.id.tvMin, 7);
        sViewsWithIds.put(R.id.tvSec, 8);
        sViewsWithIds.put(R.id.playSound, 9);
        sViewsWithIds.put(R.id.tvContest, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dk.core.databinding.ToolbarTransparentBinding mboundView1;

    public ActivityRisingStarChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must equal the size given to IncludedLayouts, since slots run from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRisingStarChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the 2 local fields come the views in the parent's field-name order, each cast from
        // the slot its id was put in above: leaderBoardImg from 3, playSound from 9, tvTitle from
        // 2 and so on. An index off by one would hand a field the wrong view or fail the cast.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds the included toolbar's binding object rather than a view, so it is kept
        // here and linked as contained.
        this.mboundView1 = (com.dk.core.databinding.ToolbarTransparentBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Starts on the all-flag, so the first pass hands the model to the toolbar even if
        // setToolbarModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 75 is refused with false.
        if (75 == variableId) {
            setToolbarModel((com.dk.core.data.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarModel(@Nullable com.dk.core.data.ToolbarModel ToolbarModel) {
        // Replaces the registration held in local field 1 with one for the new model.
        updateRegistration(1, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1((com.dk.core.databinding.ToolbarTransparentBinding) object, fieldId);
            case 1 :
                return onChangeToolbarModel((com.dk.core.data.ToolbarModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView1(com.dk.core.databinding.ToolbarTransparentBinding MboundView1, int fieldId) {
        // A field id 0 change from the toolbar binding sets bit 0x1, which on its own only leads
        // to executeBindingsOn below.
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
        synchronized(this) {
            // Snapshot and clear under the lock; later changes set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.ToolbarModel toolbarModel = mToolbarModel;
        // 0x6 is toolbarModel (0x2) plus the all-flag (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setToolbarModel(toolbarModel);
        }
        // Runs the toolbar's own pending bindings after any new model has been handed to it, so
        // the toolbar applies that model in the same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView1
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): null
    flag mapping end*/
}
