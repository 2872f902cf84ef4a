/*
 * Keeps a checkbox row in step with an InterestsData item: the checked state follows the item's
 * selected value and the text follows its category. setInterestData and change notices from the
 * observed item set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only the view properties those bits cover. Bit 0x1
 * marks a new or wholly changed item, 0x2 marks field id 62, and 0x4 marks a full invalidate.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemInterestsBindingImpl extends ItemInterestsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemInterestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 the
        // checkbox. With sIncludes and sViewsWithIds both null, no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemInterestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setInterestData uses to
        // register the item.
        super(bindingComponent, root, 1
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
        );
        this.cbInterest.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 falls inside both the 0x7 and the 0x5 masks, so the
            // next executeBindings refreshes both the checked state and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted. Any other id returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (29 == variableId) {
            setInterestData((com.dk.core.data.apimodels.interests.InterestsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInterestData(@Nullable com.dk.core.data.apimodels.interests.InterestsData InterestData) {
        // Moves observer slot 0 to the new item, so later notices from it arrive through
        // onFieldChange.
        updateRegistration(0, InterestData);
        this.mInterestData = InterestData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 29 to this binding's own listeners, then schedules executeBindings.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInterestData((com.dk.core.data.apimodels.interests.InterestsData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInterestData(com.dk.core.data.apimodels.interests.InterestsData ObservableField, int fieldId) {
        // Field id 0 means any property may have changed, so it sets the same bit as replacing the
        // item. Field id 62 sets 0x2, which only the checked-state step reads. Every other field
        // returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means notices that arrive during the writes
            // below set fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.interests.InterestsData interestData = mInterestData;
        java.lang.String interestDataCategoryJavaLangObjectNull = null;
        boolean interestDataSelectedJavaLangBooleanBoolean = false;
        java.lang.Boolean interestDataSelected = null;

        // Example: a field-62 notice alone leaves dirtyFlags at 0x2. It matches 0x7, so setChecked
        // runs, but it fails the 0x5 test, so the text is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read interestData != null
                    boolean interestDataJavaLangObjectNull = (interestData) != (null);
                    if(interestDataJavaLangObjectNull) {
                            // read interestData.selected
                            interestDataSelected = interestData.getSelected();
                    }

                    if((dirtyFlags & 0x5L) != 0) {
                        if(interestDataJavaLangObjectNull) {
                                // read interestData.category
                                interestDataCategoryJavaLangObjectNull = interestData.getCategory();
                        }
                    }
                    // safeUnbox turns a null selected value into false. A null item also leaves
                    // the default false, so the checkbox ends up unchecked in both cases.
                    if(interestDataJavaLangObjectNull) {
                            // read safeUnbox(interestData.selected)
                            interestDataSelectedJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(interestDataSelected);
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbInterest, interestDataSelectedJavaLangBooleanBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbInterest, interestDataCategoryJavaLangObjectNull);
        }
    }
}
