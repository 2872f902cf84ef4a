/*
 * Gives the leader-board row its view references without binding any data to them. The static id
 * map puts each view with an id into its own slot of an eight-slot array, and the constructor
 * casts those slots into the parent's fields. setVideosData only stores the ChallengeData
 * reference, executeBindings only clears the pending flag, and onFieldChange always returns false.
 * The views therefore keep whatever content other code sets on them.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class ItemLeaderBoardBindingImpl extends ItemLeaderBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is left for the root
        // ConstraintLayout, which is why mapBindings is given a length of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 1);
        sViewsWithIds.put(R.id.profileImgView, 2);
        sViewsWithIds.put(R.id.nameTextView, 3);
        sViewsWithIds.put(R.id.likeCount, 4);
        sViewsWithIds.put(R.id.videoLinearLayout, 5);
        sViewsWithIds.put(R.id.videoImgView, 6);
        sViewsWithIds.put(R.id.lineView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemLeaderBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemLeaderBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the parent constructor expects: slot 4 (likeCount) first,
        // then slot 7 (lineView), then slot 3 (nameTextView), and so on.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
        );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class uses, so hasPendingBindings turns false once
            // executeBindings has run.
            mDirtyFlags = 0x2L;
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
        // Variable id 87 is the only one accepted; any other id returns false.
        if (87 == variableId) {
            setVideosData((com.dk.core.data.apimodels.challenge.ChallengeData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideosData(@Nullable com.dk.core.data.apimodels.challenge.ChallengeData VideosData) {
        // No dirty bit is set and no rebind is requested, so storing a value does not by itself
        // trigger a pass.
        this.mVideosData = VideosData;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
