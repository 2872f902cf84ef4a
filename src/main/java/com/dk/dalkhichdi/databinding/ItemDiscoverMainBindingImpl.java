/*
 * Binds one hashtag row from a DataVideoHashTags object. The hash_tag string goes to
 * tvDiscoverHeading, and no_of_times_used goes to tvHashCount through
 * GeneralBindingAdapters.setNumberAb. setDataVideoHashtag only stores the object, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears the bits under the
 * lock and writes both views when either bit is set. tvHash and rvDiscoverVideos are exposed but
 * never written here.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

/**
 * Writes a hashtag's name and use count. The video row is filled by DiscoverMainItemAdapter.
 * Nothing is observed, so views change only when setDataVideoHashtag is called again.
 */
public class ItemDiscoverMainBindingImpl extends ItemDiscoverMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvHash and rvDiscoverVideos have ids but no expressions, so they follow the tagged
        // views 0 to 2 at indices 3 and 4.
        sViewsWithIds.put(R.id.tvHash, 3);
        sViewsWithIds.put(R.id.rvDiscoverVideos, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDiscoverMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the two bound text views are found by binding tag, and the
        // other two are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never fires.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views that carried a binding tag have it cleared; tvHash and rvDiscoverVideos were
        // found by id instead.
        this.tvDiscoverHeading.setTag(null);
        this.tvHashCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test, so the first pass writes both views even
                // before a hashtag is set.
                mDirtyFlags = 0x2L;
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
        if (12 == variableId) {
            setDataVideoHashtag((com.dk.core.data.apimodels.hashtags.DataVideoHashTags) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataVideoHashtag(@Nullable com.dk.core.data.apimodels.hashtags.DataVideoHashTags DataVideoHashtag) {
        // No listener is registered, because this binding has no observable slots.
        this.mDataVideoHashtag = DataVideoHashtag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered slots there is nothing to dispatch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags in the same locked step means a setter call during the pass sets
            // fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.hashtags.DataVideoHashTags dataVideoHashtag = mDataVideoHashtag;
        java.lang.String dataVideoHashtagHashTag = null;
        java.lang.Integer dataVideoHashtagNoOfTimesUsed = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null hashtag leaves both locals null, so the heading is cleared and
                // setNumberAb receives null.
                if (dataVideoHashtag != null) {
                    // read dataVideoHashtag.hash_tag
                    dataVideoHashtagHashTag = dataVideoHashtag.getHash_tag();
                    // read dataVideoHashtag.no_of_times_used
                    dataVideoHashtagNoOfTimesUsed = dataVideoHashtag.getNo_of_times_used();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscoverHeading, dataVideoHashtagHashTag);
            // The count arrives as a boxed Integer, which is null when either the object or its
            // field is null.
            com.dk.core.utils.GeneralBindingAdapters.setNumberAb(this.tvHashCount, dataVideoHashtagNoOfTimesUsed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataVideoHashtag
        flag 1 (0x2L): null
    flag mapping end*/
}
