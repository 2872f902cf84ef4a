/*
 * Binds the edit-profile data field in both directions: the view model's editDataValue observable
 * string is shown in etData, and each edit is copied back into that observable. setViewModel only
 * stores the model and marks a bit. executeBindings resolves editDataValue from the model,
 * registers it as observed local field 0 and sets the text. Changes to the observable come back
 * through onFieldChange, while the text watcher is installed only on a full refresh.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dk.dalkhichdi.R;

/** etData text is two-way bound to viewModel.editDataValue. */
public class FragmentEditProfileDataBindingImpl extends FragmentEditProfileDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tipData has an id but no expression, so it is found by id at slot 2.
        sViewsWithIds.put(R.id.tipData, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private InverseBindingListener etDataandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.editDataValue.get()
            //         is viewModel.editDataValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etData);
            com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelEditDataValue = null;
            if (viewModel != null) {
                viewModelEditDataValue = viewModel.getEditDataValue();
                if (viewModelEditDataValue != null) {
                    // Setting the observable notifies its listeners, including this binding, so a
                    // rebind follows. setText then finds the same text and leaves the field alone.
                    viewModelEditDataValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentEditProfileDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root layout, etData and tipData.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, editDataValue; the view model itself is not observed.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Clears the binding tags on the bound views so the tags are free.
        this.etData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested later, 0x7 and 0x4, so the text is read again
                // and the watcher is attached again.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel ViewModel) {
        // There is no updateRegistration here, because only editDataValue is watched and it is
        // registered in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Since 0x2 & 0x7 is nonzero, the next pass resolves editDataValue again from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whichever ObservableField was last registered in
                // executeBindings.
                return onChangeViewModelEditDataValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditDataValue(androidx.databinding.ObservableField<java.lang.String> ViewModelEditDataValue, int fieldId) {
        // Only fieldId 0 counts. After editDataValue.set the flags are 0x1; 0x1 & 0x7 is nonzero,
        // so the text is set again, and 0x1 & 0x4 is 0, so the watcher is left as is.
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
            // Copies and resets the bits under the lock, so a change during binding schedules
            // another pass.
            mDirtyFlags = 0;
        }
        com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditDataValue = null;
        java.lang.String viewModelEditDataValueGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editDataValue
                    viewModelEditDataValue = viewModel.getEditDataValue();
                }
                // Runs on every pass with the current observable, so the listener moves when the
                // view model returns a different instance; a null value leaves nothing registered.
                updateRegistration(0, viewModelEditDataValue);


                if (viewModelEditDataValue != null) {
                    // read viewModel.editDataValue.get()
                    viewModelEditDataValueGet = viewModelEditDataValue.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no value, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etData, viewModelEditDataValueGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etData, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDataandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editDataValue
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
    flag mapping end*/
}
