/*
 * Binds the discover screen layout to an AudioGroupData and an EmptyViewData. The RelativeLayout
 * container is shown only while the model's search text is null or empty, and the empty-view model
 * is passed down into the included recycler binding. Setters and observable callbacks only record
 * dirty bits in mDirtyFlags under a lock and then request a rebind. executeBindings later
 * snapshots and clears those bits and touches only the views whose bits are set. The included
 * FragmentRecyclerBinding is kept in step for invalidation, pending checks, lifecycle owner and
 * execution.
 */
package com.dk.dalkhichdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dk.dalkhichdi.R;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding  {

    /**
     * Declares nine binding slots; the root at slot 0 includes the fragment_recycler layout, and
     * its binding lands in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_recycler"},
            new int[] {2},
            new int[] {R.layout.fragment_recycler});
        // Views found by id rather than by tag, mapped to slots 3 to 8 so the constructor can cast
        // them into the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarDiscover, 3);
        sViewsWithIds.put(R.id.pagerDiscover, 4);
        sViewsWithIds.put(R.id.toolbar_discover, 5);
        sViewsWithIds.put(R.id.svSearch, 6);
        sViewsWithIds.put(R.id.tabDiscover, 7);
        sViewsWithIds.put(R.id.vLine, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    private final android.widget.RelativeLayout relativeContainer;

    public FragmentDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a nine-element array indexed by the
        // slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is the included recycler binding, 1 the
        // main model, 2 the empty-data model, matching the ids used in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (android.view.View) bindings[8]
            , (com.dk.dalkhichdi.databinding.FragmentRecyclerBinding) bindings[2]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags on the tagged container views are cleared once their slots are resolved; setRootTag
        // then marks the root as owned by this binding.
        this.coordinatorRoot.setTag(null);
        this.relativeContainer = (android.widget.RelativeLayout) bindings[1];
        this.relativeContainer.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit set so the first pass writes every view.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 recycler changed, 0x2 main model set, 0x4 empty model set, 0x8 main model
     * property 61 changed, 0x10 full invalidation. executeBindings adds 0x20 to 0x100 locally for
     * the null and empty branches of the search text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so both refresh on the next pass.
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
        // Counts as pending if the included binding still has work, even when this binding's own
        // flags are clear.
        if (viewRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell the variable does not belong to this
        // layout.
        if (33 == variableId) {
            setMainModel((com.dk.core.data.apimodels.audio.AudioGroupData) variable);
        }
        else if (16 == variableId) {
            setEmptyDataModel((com.dk.core.utils.customviews.emptyview.EmptyViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainModel(@Nullable com.dk.core.data.apimodels.audio.AudioGroupData MainModel) {
        // Re-points the observer for local field 1 at the new model so its property changes reach
        // onChangeMainModel.
        updateRegistration(1, MainModel);
        this.mMainModel = MainModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 33 changed before a rebind is
        // scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setEmptyDataModel(@Nullable com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyDataModel) {
        updateRegistration(2, EmptyDataModel);
        this.mEmptyDataModel = EmptyDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the include so LiveData inside it follows the same lifecycle.
        viewRecycler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means a rebind is needed; unknown local ids return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewRecycler((com.dk.dalkhichdi.databinding.FragmentRecyclerBinding) object, fieldId);
            case 1 :
                return onChangeMainModel((com.dk.core.data.apimodels.audio.AudioGroupData) object, fieldId);
            case 2 :
                return onChangeEmptyDataModel((com.dk.core.utils.customviews.emptyview.EmptyViewData) object, fieldId);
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
    private boolean onChangeMainModel(com.dk.core.data.apimodels.audio.AudioGroupData MainModel, int fieldId) {
        // Field id 0 means the whole object reported a change, so it is treated like a new model;
        // id 61 sets its own bit, which also falls inside the 0x1a mask used for the search text.
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == 61) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmptyDataModel(com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyDataModel, int fieldId) {
        if (fieldId == 0) {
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
        // Snapshot and reset under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dk.core.data.apimodels.audio.AudioGroupData mainModel = mMainModel;
        java.lang.String mainModelSearchText = null;
        boolean mainModelSearchTextIsNull = false;
        boolean mainModelSearchTextIsEmpty = false;
        boolean mainModelSearchTextIsNullOrEmpty = false;
        com.dk.core.utils.customviews.emptyview.EmptyViewData emptyDataModel = mEmptyDataModel;
        int relativeContainerVisibility = 0;

        // 0x1a covers a new main model, property 61 and full invalidation, the only causes that
        // re-read the search text.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (mainModel != null) {
                    // read mainModel.searchText
                    mainModelSearchText = mainModel.getSearchText();
                }

                // read mainModel.searchText == null
                mainModelSearchTextIsNull = mainModelSearchText == null;
            if((dirtyFlags & 0x1aL) != 0) {
                if(mainModelSearchTextIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // isEmpty is only evaluated on the non-null branch; a null text leaves it false, and the
        // null flag alone decides.
        if ((dirtyFlags & 0x20L) != 0) {

                if (mainModelSearchText != null) {
                    // read mainModel.searchText.isEmpty()
                    mainModelSearchTextIsEmpty = mainModelSearchText.isEmpty();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Examples: a null model or null text gives true and VISIBLE; "" gives true and
                // VISIBLE; "rock" gives false and GONE.
                mainModelSearchTextIsNullOrEmpty = mainModelSearchTextIsNull ? true : mainModelSearchTextIsEmpty;
            if((dirtyFlags & 0x1aL) != 0) {
                if(mainModelSearchTextIsNullOrEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // the container is shown only while there is no search text
                relativeContainerVisibility = ((mainModelSearchTextIsNullOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.relativeContainer.setVisibility(relativeContainerVisibility);
        }
        // 0x14 is a new empty-data model or full invalidation; a whole-object change notice from
        // that model also sets 0x4.
        if ((dirtyFlags & 0x14L) != 0) {

            this.viewRecycler.setEmptyDataModel(emptyDataModel);
        }
        // Runs the include's own pending bindings on every pass, which is how a 0x1 change on it
        // gets flushed even though nothing here tests that bit.
        executeBindingsOn(viewRecycler);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
