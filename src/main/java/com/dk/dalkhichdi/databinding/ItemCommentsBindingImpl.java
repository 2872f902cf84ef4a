/*
 * Fills one comment row from a DataComments object. The commenter's picture and display name come
 * from its commentedBy part, and the text comes from commentMessage. The comment object itself is
 * not observed: setCommentData sets bit 0x2 and requests a rebind. During executeBindings the
 * current commentedBy object is registered in slot 0. When that object reports a whole-object
 * change, onFieldChange sets bit 0x1 and only the picture and name are rebound. Bit 0x4 is a full
 * invalidation and rebinds everything.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

/**
 * Binds one comment row: the commenter's picture and name, and the comment text.
 */
public class ItemCommentsBindingImpl extends ItemCommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found only by id, so every view is located by its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 root, 1 ivProfilePic, 2 tvName, 3 comment text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds commentData.commentedBy.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the binding tag now that mapBindings has located the view.
        this.ivProfilePic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x7 and 0x6 tests, so a full invalidation rewrites
                // the picture, the name and the comment text.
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
        if (9 == variableId) {
            setCommentData((com.dk.core.data.apimodels.comments.DataComments) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentData(@Nullable com.dk.core.data.apimodels.comments.DataComments CommentData) {
        // Changes inside the DataComments object are not observed; only calling this setter again
        // updates the row.
        this.mCommentData = CommentData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever commentedBy object executeBindings last registered, not a
                // variable set from outside.
                return onChangeCommentDataCommentedBy((com.dk.core.data.apimodels.videos.PostedBy) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentDataCommentedBy(com.dk.core.data.apimodels.videos.PostedBy CommentDataCommentedBy, int fieldId) {
        // Only the whole-object notification (fieldId 0) sets bit 0x1; changes to a single
        // property of the commenter are ignored.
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
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.comments.DataComments commentData = mCommentData;
        com.dk.core.data.apimodels.videos.PostedBy commentDataCommentedBy = null;
        java.lang.String commentDataCommentedByProfilePicture = null;
        java.lang.String commentDataCommentedByName = null;
        java.lang.String commentDataCommentedByUsername = null;
        boolean commentDataCommentedByNameEmpty = false;
        java.lang.String commentDataCommentedByNameEmptyUsernameName = null;
        java.lang.String commentDataCommentMessage = null;

        // Entered for any of the three bits. The commenter is read and registered again each time,
        // because a new comment may carry a different one.
        if ((dirtyFlags & 0x7L) != 0) {


                if (commentData != null) {
                    // read commentData.commentedBy
                    commentDataCommentedBy = commentData.getCommentedBy();
                }
                // Runs even when commentedBy is null, which removes the listener left on the
                // previous comment's commenter.
                updateRegistration(0, commentDataCommentedBy);


                if (commentDataCommentedBy != null) {
                    // read commentData.commentedBy.profilePicture
                    commentDataCommentedByProfilePicture = commentDataCommentedBy.getProfilePicture();
                    // read commentData.commentedBy.name
                    commentDataCommentedByName = commentDataCommentedBy.getName();
                    // read commentData.commentedBy.username
                    commentDataCommentedByUsername = commentDataCommentedBy.getUsername();
                }


                // read commentData.commentedBy.name == null || commentData.commentedBy.name.isEmpty()
                commentDataCommentedByNameEmpty = (commentDataCommentedByName == null) || commentDataCommentedByName.isEmpty();
                // read (name empty) ? commentData.commentedBy.username : commentData.commentedBy.name
                commentDataCommentedByNameEmptyUsernameName = ((commentDataCommentedByNameEmpty) ? (commentDataCommentedByUsername) : (commentDataCommentedByName));
            // The comment text depends only on commentData. A commenter-only pass therefore skips
            // this read, since 0x1 & 0x6 is 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (commentData != null) {
                        // read commentData.commentMessage
                        commentDataCommentMessage = commentData.getCommentMessage();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The URL is null when commentData or commentedBy is null; the ic_profile_unselected
            // drawable is passed along with it either way.
            com.dk.core.utils.GeneralBindingAdapters.setImageUrl(this.ivProfilePic, commentDataCommentedByProfilePicture, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivProfilePic.getContext(), R.drawable.ic_profile_unselected));
            // Shows the name, or the username when the name is null or empty. For example, name ""
            // with username "u1" shows "u1", and name null with username null passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, commentDataCommentedByNameEmptyUsernameName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Skipped on a commenter-only pass, which leaves the comment text already shown in
            // place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, commentDataCommentMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentData.commentedBy
        flag 1 (0x2L): commentData
        flag 2 (0x4L): null
    flag mapping end*/
}
