/*
 * Connects the home screen's views to an EmptyViewData and a HomeViewModel. Setters and change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits under the object lock and clears them. It then recomputes only the values whose bits are
 * set and writes them into the views. The empty-view data controls the loader's visibility, while
 * the view model's upload progress, following flag and cover URL control the progress bar, the two
 * radio buttons and the uploading image, each observable tracked under local field ids 0 to 3.
 */
package com.dk.dalkhichdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.dalkhichdi.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6, 7 and 8 of the bindings array hold views that have ids but no bound values;
        // slots 0 to 5 hold the views this class updates.
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.rgForyou, 7);
        sViewsWithIds.put(R.id.star_challenge_img, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 9 entries, enough for
        // slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.dk.core.utils.customviews.loader.CommonLoaderView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Tags on the updated views are cleared once mapping has placed them in the bindings
        // array.
        this.commonLoaderView.setTag(null);
        this.ivUploading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressIndicator.setTag(null);
        this.rbFollowing.setTag(null);
        this.rbForYou.setTag(null);
        // Storing this binding on the root view lets the root be mapped back to its binding later.
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings fill every view, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 has no expression of its own, but every mask in executeBindings
                // includes it (0x61, 0x5e, 0x52, 0x54, 0x58), so this single bit forces all values
                // to be recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings resets the field to 0 once
            // it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 17 and 88 are the same ones the two setters pass to notifyPropertyChanged; any
        // other id returns false, telling the caller the variable does not belong to this layout.
        if (17 == variableId) {
            setEmptyViewData((com.dk.core.utils.customviews.emptyview.EmptyViewData) variable);
        }
        else if (88 == variableId) {
            setViewModel((com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyViewData(@Nullable com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyViewData) {
        // Registering under local id 0 routes later change events from this object to
        // onFieldChange case 0; a new object replaces the earlier registration.
        updateRegistration(0, EmptyViewData);
        this.mEmptyViewData = EmptyViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel ViewModel) {
        // The view model itself is not registered; only its observable members are, inside
        // executeBindings, so a new view model is noticed through bit 0x10 alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyViewData((com.dk.core.utils.customviews.emptyview.EmptyViewData) object, fieldId);
            case 1 :
                return onChangeViewModelUploadProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFollowingObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyViewData(com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyViewData, int fieldId) {
        // fieldId 0 is a change to the whole object and marks bit 0x1; fieldId 66 marks bit 0x20,
        // which the flag mapping lists as emptyViewData.showLoader.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the next two handlers, this one reacts only to fieldId 0, a change of the held value,
     * and sets its own dirty bit.
     */
    private boolean onChangeViewModelUploadProgress(androidx.databinding.ObservableInt ViewModelUploadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowingObservable(androidx.databinding.ObservableBoolean ViewModelFollowingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive during the rest
        // of this method set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showLoaderViewVisibleGone = 0;
        int viewModelCoverUrlIsEmptyViewVisibleGone = 0;
        com.dk.core.utils.customviews.emptyview.EmptyViewData emptyViewData = mEmptyViewData;
        com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel viewModel = mViewModel;
        java.lang.Boolean showLoader = null;
        int viewModelUploadProgressGet = 0;
        androidx.databinding.ObservableInt viewModelUploadProgress = null;
        boolean followingObservableGet = false;
        androidx.databinding.ObservableBoolean viewModelFollowingObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverUrl = null;
        boolean viewModelCoverUrlIsEmpty = false;
        java.lang.String viewModelCoverUrlGet = null;
        boolean showLoaderUnbox = false;
        boolean followingObservableGetInverse = false;

        // 0x61 combines 0x1 (new emptyViewData), 0x20 (showLoader changed) and 0x40 (full
        // invalidation). If emptyViewData is null, showLoader stays null and safeUnbox turns it
        // into false, so the loader is GONE.
        if ((dirtyFlags & 0x61L) != 0) {


                if (emptyViewData != null) {
                    // read emptyViewData.showLoader
                    showLoader = emptyViewData.getShowLoader();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(emptyViewData.showLoader)
                showLoaderUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showLoader);
            if((dirtyFlags & 0x61L) != 0) {
                if(showLoaderUnbox) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(emptyViewData.showLoader) ? View.VISIBLE : View.GONE
                showLoaderViewVisibleGone = ((showLoaderUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x5e covers bits 0x2, 0x4, 0x8, 0x10 and 0x40, any view-model-related change; each inner
        // block pairs one observable bit with 0x10 and 0x40, for example 0x52 for upload progress.
        if ((dirtyFlags & 0x5eL) != 0) {
        if((dirtyFlags & 0x52L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.uploadProgress
                        viewModelUploadProgress = viewModel.getUploadProgress();
                    }
            // Registration runs even when the observable is null, which drops any listener left on
            // slot 1 from an earlier view model.
            updateRegistration(1, viewModelUploadProgress);


                    // With no view model or no upload progress, the value stays 0 and the progress
                    // bar is animated to 0.
                    if (viewModelUploadProgress != null) {
                        // read viewModel.uploadProgress.get()
                        viewModelUploadProgressGet = viewModelUploadProgress.get();
                    }
        }
        if((dirtyFlags & 0x54L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.followingObservable
                        viewModelFollowingObservable = viewModel.getFollowingObservable();
                    }
            updateRegistration(2, viewModelFollowingObservable);


                    if (viewModelFollowingObservable != null) {
                        // read viewModel.followingObservable.get()
                        followingObservableGet = viewModelFollowingObservable.get();
                    }


                    // read !viewModel.followingObservable.get()
                    followingObservableGetInverse = !followingObservableGet;
        }
        if((dirtyFlags & 0x58L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.coverUrl
                        viewModelCoverUrl = viewModel.getCoverUrl();
                    }
            updateRegistration(3, viewModelCoverUrl);


                    if (viewModelCoverUrl != null) {
                        // read viewModel.coverUrl.get()
                        viewModelCoverUrlGet = viewModelCoverUrl.get();
                    }


                    // Only an empty string hides the image and progress bar: "" gives isEmpty true
                    // and GONE, while a null URL leaves isEmpty false and both stay VISIBLE.
                    if (viewModelCoverUrlGet != null) {
                        // read viewModel.coverUrl.get().isEmpty()
                        viewModelCoverUrlIsEmpty = viewModelCoverUrlGet.isEmpty();
                    }
            if((dirtyFlags & 0x58L) != 0) {
                if(viewModelCoverUrlIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                    // read viewModel.coverUrl.get().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelCoverUrlIsEmptyViewVisibleGone = ((viewModelCoverUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Each view write is guarded by the same mask that computed its value, so views whose
        // inputs did not change are left untouched.
        if ((dirtyFlags & 0x61L) != 0) {
            this.commonLoaderView.setVisibility(showLoaderViewVisibleGone);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The uploading image and the progress indicator share one visibility value, so they
            // appear and disappear together.
            this.ivUploading.setVisibility(viewModelCoverUrlIsEmptyViewVisibleGone);
            com.dk.core.utils.GeneralBindingAdapters.setImageUrl(this.ivUploading, viewModelCoverUrlGet, null);
            this.progressIndicator.setVisibility(viewModelCoverUrlIsEmptyViewVisibleGone);
        }
        // Progress is set under 0x52 apart from visibility under 0x58, so a progress tick does not
        // touch visibility or the image.
        if ((dirtyFlags & 0x52L) != 0) {
            com.dk.core.utils.GeneralBindingAdapters.setProgressAnimated(this.progressIndicator, viewModelUploadProgressGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFollowing, followingObservableGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbForYou, followingObservableGetInverse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyViewData
        flag 1 (0x2L): viewModel.uploadProgress
        flag 2 (0x4L): viewModel.followingObservable
        flag 3 (0x8L): viewModel.coverUrl
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): emptyViewData.showLoader
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.coverUrl.get().isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.coverUrl.get().isEmpty() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): emptyViewData.showLoader ? View.VISIBLE : View.GONE
        flag 10 (0x400L): emptyViewData.showLoader ? View.VISIBLE : View.GONE
    flag mapping end*/
}
