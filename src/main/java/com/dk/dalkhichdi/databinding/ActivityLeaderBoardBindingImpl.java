/*
 * Binds the leaderboard layout. The constructor maps 24 slots (the root, the included toolbar and
 * 22 views with ids) and passes them to the superclass in its parameter order. Only the
 * ToolbarModel and the toolbar binding are observed. Changes to either set bits in mDirtyFlags
 * under the instance lock. executeBindings takes those bits, pushes the model to the nested
 * toolbar when flag 1 or flag 3 is set, and then runs the nested binding. The current user is
 * stored but sets no flag, so changing it never causes a pass. The lifecycle owner and
 * invalidation are passed on to the toolbar binding.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class ActivityLeaderBoardBindingImpl extends ActivityLeaderBoardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 slots: 0 is the root, 1 the included toolbar_transparent declared on the root, and 2
        // to 23 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {1},
            new int[] {com.dk.core.R.layout.toolbar_transparent});
        // Sends each view id to its slot so mapBindings can place views that have no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.dropdownTextView, 3);
        sViewsWithIds.put(R.id.containerLinearLayout, 4);
        sViewsWithIds.put(R.id.linearLayout1, 5);
        sViewsWithIds.put(R.id.name1TextView, 6);
        sViewsWithIds.put(R.id.likes2TextView, 7);
        sViewsWithIds.put(R.id.profileImgView1, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.name2TextView, 10);
        sViewsWithIds.put(R.id.likesTextView, 11);
        sViewsWithIds.put(R.id.profileImgView2, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
        sViewsWithIds.put(R.id.name3TextView, 14);
        sViewsWithIds.put(R.id.likes3TextView, 15);
        sViewsWithIds.put(R.id.profileImgView3, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.rankRelativeLayout, 18);
        sViewsWithIds.put(R.id.linearLayout22, 19);
        sViewsWithIds.put(R.id.rankProfileImgView, 20);
        sViewsWithIds.put(R.id.rankNameTextView, 21);
        sViewsWithIds.put(R.id.likeCountTextView, 22);
        sViewsWithIds.put(R.id.rankTextView, 23);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLeaderBoardBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 is the toolbar binding and slot 1 is the
        // model. The casts follow parameter order, so containerLinearLayout comes from slot 4 and
        // dropdownTextView from slot 3.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.dk.core.databinding.ToolbarTransparentBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Schedules the first pass, so the toolbar receives the initial model, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8); executeBindings tests 0xa, and 0x8 & 0xa = 0x8, so a
                // full invalidation still pushes the model.
                mDirtyFlags = 0x8L;
        }
        // The nested toolbar binding is invalidated too, because its views are driven from here.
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
        // Pending work in the nested toolbar also counts as pending for this binding.
        if (toolbarTrans.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts id 75 (toolbarModel) and id 11 (currentUser) only; any other id returns false.
     */
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 75: toolbarModel, 11: currentUser
        if (75 == variableId) {
            setToolbarModel((com.dk.core.data.ToolbarModel) variable);
        }
        else if (11 == variableId) {
            setCurrentUser((com.dk.core.data.apimodels.loginsignup.User.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarModel(@androidx.annotation.Nullable com.dk.core.data.ToolbarModel ToolbarModel) {
        // Moves observation in slot 1 to the new model, so its whole-object changes reach
        // onFieldChange.
        updateRegistration(1, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Sets dirty flag 1, notifies observers of this binding for id 75, then schedules a
        // rebind.
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setCurrentUser(@androidx.annotation.Nullable com.dk.core.data.apimodels.loginsignup.User.Companion CurrentUser) {
        // Only stores the value: no dirty flag, no notification, no rebind. Flag 2 (0x4) is never
        // set, and the 0xa mask ignores it anyway.
        this.mCurrentUser = CurrentUser;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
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
        // Only fieldId 0, a change to the whole object, marks flag 0; flag 0 alone leads to no
        // push, because 0x1 & 0xa = 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarModel(com.dk.core.data.ToolbarModel ToolbarModel, int fieldId) {
        // A whole-object change to the model sets flag 1, which the 0xa mask picks up at the next
        // pass.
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
        // Takes and clears the flags in one locked step, so a change that arrives mid-pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.ToolbarModel toolbarModel = mToolbarModel;
        // 0xa combines flag 1 (the model changed) and flag 3 (full invalidation). For example, 0x2
        // & 0xa = 0x2, so the model is pushed; 0x4 & 0xa = 0, so it is not.
        if ((dirtyFlags & 0xaL) != 0) {

            toolbarTrans.setToolbarModel(toolbarModel);
        }
        // Runs the nested toolbar's pending work on every pass, whether or not the model was
        // pushed again.
        executeBindingsOn(toolbarTrans);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarTrans
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): currentUser
        flag 3 (0x8L): null
    flag mapping end*/
}
