/*
 * Connects a fragment layout made of a list, a loader, a swipe-refresh container and an included
 * empty-state layout to one EmptyViewData model. Setting the model, or a change notice from it,
 * sets bits in mDirtyFlags and asks for a rebind. A later executeBindings pass reads and clears
 * those bits. It then works out the loader and list visibility from the model's showLoader and
 * showEmpty and hands the model to the included empty-view binding. The included binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dk.core.databinding.ViewEmptyFullscreenBinding;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.core.utils.customviews.loader.CommonLoaderView;
import com.dk.dalkhichdi.R;

public class FragmentRecyclerBindingImpl extends FragmentRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots. The root in slot 0 hosts the view_empty_fullscreen
        // include, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_fullscreen"},
            new int[] {3},
            new int[] {R.layout.view_empty_fullscreen});
        sViewsWithIds = new SparseIntArray();
        // The swipe layout has an id but no binding expression, so it is found by id and stored in
        // slot 4.
        sViewsWithIds.put(R.id.swipeGeneric, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 5-entry array. Slot 0 is the root, 1
        // the list, 2 the loader, 3 the included binding and 4 the swipe layout, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observer fields: index 0 holds the model and index 1 the included binding, as
        // onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (CommonLoaderView) bindings[2]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[4]
            , (ViewEmptyFullscreenBinding) bindings[3]
            );
        // Clears the tags that the mapping step used to find these views, now that they are held
        // in fields.
        this.loader.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvGeneric.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies every binding even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. Each mask tested in executeBindings (0x1d, 0x15, 0x19,
            // 0x11) contains it, so every view update runs.
            mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so it redraws completely along with this one.
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only inside the included binding still counts, because this binding runs it
        // through executeBindingsOn.
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding accepts only id 16, the same id it passes to notifyPropertyChanged. Any
        // other id returns false and leaves state untouched.
        if (16 == variableId) {
            setEmptyDataModel((EmptyViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyDataModel(@Nullable EmptyViewData EmptyDataModel) {
        // Moves the observer in slot 0 from the old model to the new one, so the model's later
        // change notices reach onFieldChange with localFieldId 0. A null model registers nothing.
        updateRegistration(0, EmptyDataModel);
        this.mEmptyDataModel = EmptyDataModel;
        synchronized(this) {
            // Bit 0x1 appears in every mask in executeBindings, so a new model recomputes both
            // visibilities and is passed to the included binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyDataModel((EmptyViewData) object, fieldId);
            case 1 :
                return onChangeViewEmpty((ViewEmptyFullscreenBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model (0x1). 65 sets 0x4, which only 0x15 (list visibility)
     * contains, and 66 sets 0x8, which only 0x19 (loader visibility) contains. For example, a
     * notice with 66 gives 0x8, and 0x8 & 0x15 = 0 and 0x8 & 0x11 = 0. Only the loader is touched.
     * Unknown ids return false and mark nothing.
     */
    private boolean onChangeEmptyDataModel(EmptyViewData EmptyDataModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
    /**
     * Any whole-object change of the included binding sets 0x2. This makes hasPendingBindings true
     * so a pass is scheduled, and that pass ends by running the child's bindings.
     */
    private boolean onChangeViewEmpty(ViewEmptyFullscreenBinding ViewEmpty, int fieldId) {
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
        // Bits are copied and cleared under the lock. A change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean emptyDataModelShowEmpty = null;
        EmptyViewData emptyDataModel = mEmptyDataModel;
        int emptyDataModelShowLoaderViewVisible = 0;
        int emptyDataModelShowEmptyViewGone = 0;
        java.lang.Boolean emptyDataModelShowLoader = null;
        boolean safeUnboxEmptyDataModelShowEmpty = false;
        boolean safeUnboxEmptyDataModelShowLoader = false;

        // 0x1d is the union of the bits that feed the two derived visibilities.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (emptyDataModel != null) {
                    // read emptyDataModel.showEmpty
                    emptyDataModelShowEmpty = emptyDataModel.getShowEmpty();
                }

                // safeUnbox turns a null Boolean (null model or null getter result) into false. So
                // with no model the list is VISIBLE and, below, the loader is GONE.
                safeUnboxEmptyDataModelShowEmpty = ViewDataBinding.safeUnbox(emptyDataModelShowEmpty);
                if((dirtyFlags & 0x15L) != 0) {
                    if(safeUnboxEmptyDataModelShowEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // the list is hidden while the empty view is shown
                emptyDataModelShowEmptyViewGone = ((safeUnboxEmptyDataModelShowEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Example: showLoader returns TRUE, so the value is View.VISIBLE. If it returns FALSE
            // or null, the value is View.GONE.
            if ((dirtyFlags & 0x19L) != 0) {

                if (emptyDataModel != null) {
                    // read emptyDataModel.showLoader
                    emptyDataModelShowLoader = emptyDataModel.getShowLoader();
                }

                safeUnboxEmptyDataModelShowLoader = ViewDataBinding.safeUnbox(emptyDataModelShowLoader);
                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxEmptyDataModelShowLoader) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                emptyDataModelShowLoaderViewVisible = ((safeUnboxEmptyDataModelShowLoader) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // View setters run only after every model read, and only for the outputs whose bits are
        // set.
        if ((dirtyFlags & 0x19L) != 0) {
            this.loader.setVisibility(emptyDataModelShowLoaderViewVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.rvGeneric.setVisibility(emptyDataModelShowEmptyViewGone);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The included binding gets the same model instance and applies it to its own views in
            // its own pass.
            this.viewEmpty.setEmptyDataModel(emptyDataModel);
        }
        // Runs the included binding's pending work now, in the same pass, instead of leaving it
        // for a separate frame.
        executeBindingsOn(viewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
