/*
 * Keeps the search screen in step with a ModelSearch through four dirty bits. A new model sets
 * 0x2, a model notice with field id 60 sets 0x4 (the searchInModel bit), a recycler change sets
 * 0x1, and invalidateAll sets the all-flag 0x8. executeBindings then picks its work by mask: 0xe
 * for the radio buttons and 0xa for the empty-view data. So a change of searchInModel alone
 * rechecks the buttons but leaves the recycler's empty-view model untouched.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.dk.core.data.apimodels.ModelSearch;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;

/**
 * The three radio buttons are checked from modelSearch.searchInModel, and the empty-view model of
 * the search is passed on to the included recycler.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 to 3 the tagged radio buttons, 4 the included recycler, and 5
        // and 6 the toolbar and the search view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_recycler"},
            new int[] {4},
            new int[] {R.layout.fragment_recycler});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_discover, 5);
        sViewsWithIds.put(R.id.svSearch, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The radio buttons come from slots 1 to 3 but in field-name order (rbAudio from 3, rbUser
        // from 1, rbVideo from 2), so each cast index must stay paired with its field.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (com.dk.dalkhichdi.databinding.FragmentRecyclerBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the radio buttons carried for mapping, leaving them untagged.
        this.rbAudio.setTag(null);
        this.rbUser.setTag(null);
        this.rbVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-flag here is 0x8, not 0x4, because this binding has one more bit, for
                // searchInModel.
                mDirtyFlags = 0x8L;
        }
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
        if (viewRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; it sets the model, and any other id returns false.
        if (37 == variableId) {
            setModelSearch((com.dk.core.data.apimodels.ModelSearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelSearch(@Nullable com.dk.core.data.apimodels.ModelSearch ModelSearch) {
        // Registers the model as local field 1, so both whole-model and searchInModel notices from
        // it reach onChangeModelSearch.
        updateRegistration(1, ModelSearch);
        this.mModelSearch = ModelSearch;
        synchronized(this) {
            // A new model sets 0x2, which falls inside both masks 0xe and 0xa, so the buttons and
            // the empty-view data are both refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewRecycler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewRecycler((com.dk.dalkhichdi.databinding.FragmentRecyclerBinding) object, fieldId);
            case 1 :
                return onChangeModelSearch((com.dk.core.data.apimodels.ModelSearch) object, fieldId);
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
    private boolean onChangeModelSearch(com.dk.core.data.apimodels.ModelSearch ModelSearch, int fieldId) {
        // Field id 0 marks the whole model dirty and 60 marks only the searchInModel bit; any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Read and cleared in one locked step, so bits set during this pass wait for the next.
            mDirtyFlags = 0;
        }
        ModelSearch modelSearch = mModelSearch;
        java.lang.String modelSearchSearchInModel = null;
        boolean modelSearchSearchInModelEqualsTypeUser = false;
        boolean modelSearchSearchInModelEqualsTypeVideoContent = false;
        boolean modelSearchSearchInModelEqualsTypeAudioTrack = false;
        EmptyViewData modelSearchEmptyViewData = null;

        // 0xe covers the model (0x2), searchInModel (0x4) and the all-flag (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                // With a null model searchInModel stays null, each equals below is false, and all
                // three buttons end up unchecked.
                if (modelSearch != null) {
                    // read modelSearch.searchInModel
                    modelSearchSearchInModel = modelSearch.getSearchInModel();
                }

                // read modelSearch.searchInModel.equals(ModelSearch.TYPE_USER), and so on
                modelSearchSearchInModelEqualsTypeUser = ModelSearch.TYPE_USER.equals(modelSearchSearchInModel);
                // The constants go on the left, so a null searchInModel gives false instead of
                // throwing.
                modelSearchSearchInModelEqualsTypeVideoContent = ModelSearch.TYPE_VIDEO_CONTENT.equals(modelSearchSearchInModel);
                modelSearchSearchInModelEqualsTypeAudioTrack = ModelSearch.TYPE_AUDIO_TRACK.equals(modelSearchSearchInModel);
            // 0xa drops the searchInModel bit: dirty 0x4 gives 0x4 & 0xa = 0, so emptyViewData is
            // neither read nor passed on.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (modelSearch != null) {
                        // read modelSearch.emptyViewData
                        modelSearchEmptyViewData = modelSearch.getEmptyViewData();
                    }
            }
        }
        // The same 0xe mask as above, so the three booleans are always computed in any pass that
        // applies them.
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rbAudio, modelSearchSearchInModelEqualsTypeAudioTrack);
            CompoundButtonBindingAdapter.setChecked(this.rbUser, modelSearchSearchInModelEqualsTypeUser);
            CompoundButtonBindingAdapter.setChecked(this.rbVideo, modelSearchSearchInModelEqualsTypeVideoContent);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null model passes null on as the recycler's empty-view model.
            this.viewRecycler.setEmptyDataModel(modelSearchEmptyViewData);
        }
        // Always runs, so pending changes inside the recycler binding, such as bit 0x1 alone, are
        // applied even when no mask matched.
        executeBindingsOn(viewRecycler);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewRecycler
        flag 1 (0x2L): modelSearch
        flag 2 (0x4L): modelSearch.searchInModel
        flag 3 (0x8L): null
    flag mapping end*/
}
