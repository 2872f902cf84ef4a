/*
 * Binds the interests screen layout to an EmptyViewData and an InterestsViewModel, keeping a
 * loader, a next button and an included empty-state layout in step with them. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the object lock, then updates only the views whose inputs
 * changed. Bit 0x1 tracks the view model's enableNextButton, 0x2 the empty-view data object, 0x4
 * the view model, 0x8 a field-66 change in the empty-view data, and 0x10 a full invalidation. The
 * included empty-state binding is invalidated, given the lifecycle owner and flushed together with
 * this one.
 */
package com.dk.dalkhichdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentInterestsGenericBindingImpl extends FragmentInterestsGenericBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills an array of 8 view slots with the root at slot 0; this entry places
        // the included empty-state layout at slot 3 beneath the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_fullscreen"},
            new int[] {3},
            new int[] {com.dk.dalkhichdi.R.layout.view_empty_fullscreen});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id land in slots 4 to 7. Slots 1 and 2 hold the loader and the next
        // button, which are the views whose tags the constructor clears.
        sViewsWithIds.put(com.dk.dalkhichdi.R.id.tvTitle, 4);
        sViewsWithIds.put(com.dk.dalkhichdi.R.id.tvCreateMessage, 5);
        sViewsWithIds.put(com.dk.dalkhichdi.R.id.swipeRecycler, 6);
        sViewsWithIds.put(com.dk.dalkhichdi.R.id.rvRecycler, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.dk.core.databinding.ViewEmptyFullscreenBinding mboundView01;
    @NonNull
    private final com.dk.core.utils.customviews.loader.CommonLoaderView mboundView1;

    public FragmentInterestsGenericBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 must equal the largest slot index used in the constructor plus one, or
        // mapBindings would leave views unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInterestsGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 for
        // enableNextButton and slot 1 for the empty-view data. The views must be passed in the
        // order of the base class constructor's parameters.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that located these views during mapping are cleared so they don't stay on the views
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dk.core.databinding.ViewEmptyFullscreenBinding) bindings[3];
        // Registering the included binding as contained ties it to this binding, which later
        // rebinds it through executeBindingsOn.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.dk.core.utils.customviews.loader.CommonLoaderView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every bound attribute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending single-field bits; they are not
                // needed because 0x10 lies in every mask that executeBindings tests (0x1a, 0x15
                // and 0x12).
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated as well, otherwise it would keep its old values after
        // a full refresh.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 17 and 88 pick the two layout variables. Any other id returns false so the
        // caller knows this layout has no such variable.
        if (17 == variableId) {
            setEmptyViewData((com.dk.core.utils.customviews.emptyview.EmptyViewData) variable);
        }
        else if (88 == variableId) {
            setViewModel((com.dk.dalkhichdi.ui.interestslanguages.InterestsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyViewData(@Nullable com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyViewData) {
        // Slot 1 moves the listener from the previous EmptyViewData to the new one, so its later
        // property changes reach onFieldChange case 1; with null the registration is simply
        // removed.
        updateRegistration(1, EmptyViewData);
        this.mEmptyViewData = EmptyViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dk.dalkhichdi.ui.interestslanguages.InterestsViewModel ViewModel) {
        // The view model itself is not observed. Only its enableNextButton is, and that
        // registration is made in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots report no change and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableNextButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmptyViewData((com.dk.core.utils.customviews.emptyview.EmptyViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableNextButton(androidx.databinding.ObservableBoolean ViewModelEnableNextButton, int fieldId) {
        // Field id 0 means the whole observable changed, which for an ObservableBoolean is what a
        // set() call reports.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyViewData(com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyViewData, int fieldId) {
        // Field 0 is a whole-object change and sets the same bit as replacing the object. Field 66
        // sets bit 0x8, which only the visibility mask 0x1a includes, so it refreshes the loader
        // and next-button visibility without resending the object to the included layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving while views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean safeUnboxShowLoader = false;
        int emptyViewDataShowLoaderViewVISIBLEViewGONE = 0;
        com.dk.core.utils.customviews.emptyview.EmptyViewData emptyViewData = mEmptyViewData;
        boolean safeUnboxViewModelEnableNextButton = false;
        int emptyViewDataShowLoaderViewGONEViewVISIBLE = 0;
        com.dk.dalkhichdi.ui.interestslanguages.InterestsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelEnableNextButton = null;

        // Example: showLoader true gives loader VISIBLE and next button GONE. A null data object,
        // or a null showLoader unboxed by safeUnbox, counts as false and gives loader GONE and
        // next button VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (emptyViewData != null) {
                    // read emptyViewData.showLoader
                    safeUnboxShowLoader = androidx.databinding.ViewDataBinding.safeUnbox(emptyViewData.getShowLoader());
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(safeUnboxShowLoader) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read emptyViewData.showLoader ? View.VISIBLE : View.GONE
                emptyViewDataShowLoaderViewVISIBLEViewGONE = ((safeUnboxShowLoader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read emptyViewData.showLoader ? View.GONE : View.VISIBLE
                emptyViewDataShowLoaderViewGONEViewVISIBLE = ((safeUnboxShowLoader) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x15 covers full invalidation, a new view model and an enableNextButton change.
        // With a null view model the observable is null, slot 0 is unregistered and the button
        // ends up disabled.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableNextButton
                    viewModelEnableNextButton = viewModel.getEnableNextButton();
                }
                // Registration is redone on each pass so that a replaced view model moves the
                // listener to its own enableNextButton.
                updateRegistration(0, viewModelEnableNextButton);


                if (viewModelEnableNextButton != null) {
                    // read viewModel.enableNextButton.get()
                    safeUnboxViewModelEnableNextButton = viewModelEnableNextButton.get();
                }
        }
        // Only bits 0x10 and 0x2 resend the object to the included layout; a field-66 change alone
        // updates visibility here but does not resend it.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView01.setEmptyDataModel(emptyViewData);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(emptyViewDataShowLoaderViewVISIBLEViewGONE);
            this.tvNext.setVisibility(emptyViewDataShowLoaderViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.tvNext.setEnabled(safeUnboxViewModelEnableNextButton);
        }
        // The included layout's pending bindings run in the same pass, after this binding has set
        // its own views.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
