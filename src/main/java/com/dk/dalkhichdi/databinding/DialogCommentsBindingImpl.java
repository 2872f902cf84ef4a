/*
 * Implements the comments dialog binding. The draft's message fills the input box, the empty-view
 * model's two flags set the visibility of the loader and the empty text, and typing copies the
 * text back into the draft. Setters and onFieldChange set bits in mDirtyFlags, and executeBindings
 * tests those bits against fixed masks, so each view is updated only when one of its inputs
 * changed. The text watcher is attached only on a full refresh, and the inverse listener writes to
 * whichever draft model is current when the user types.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dk.core.data.apimodels.comments.ModelPostComment;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;

/**
 * The comment input flows both ways with modelPostComment.commentMessage. The loader and the
 * "no comments" text follow emptyViewData.showLoader and showEmpty.
 */
public class DialogCommentsBindingImpl extends DialogCommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 hold views that have ids but no expressions. Slots 1 to 3 are found through
        // the binding tags on their views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.rvComments, 5);
        sViewsWithIds.put(R.id.ivSend, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.dk.core.utils.customviews.loader.CommonLoaderView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // listeners
    @Nullable
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of modelPostComment.commentMessage
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            ModelPostComment modelPostComment = mModelPostComment;
            if (modelPostComment != null) {
                modelPostComment.setCommentMessage(callbackArg_0);
            }
        }
    };

    public DialogCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are the root, the loader, the empty text, the input, the close icon, the
        // comment list and the send icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the draft model and 1 is the empty-view model.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dk.core.utils.customviews.loader.CommonLoaderView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask in executeBindings includes it. All
                // three views are refreshed and the text watcher is attached again.
                mDirtyFlags = 0x20L;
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
        if (35 == variableId) {
            setModelPostComment((ModelPostComment) variable);
        }
        else if (17 == variableId) {
            setEmptyViewData((EmptyViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelPostComment(@Nullable ModelPostComment ModelPostComment) {
        // Observes the new draft at local field 0, so its property changes reach
        // onChangeModelPostComment.
        updateRegistration(0, ModelPostComment);
        this.mModelPostComment = ModelPostComment;
        synchronized(this) {
            // Since 0x1 & 0x25 is nonzero, the input text is read again; neither visibility mask,
            // 0x2a or 0x32, contains 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setEmptyViewData(@Nullable EmptyViewData EmptyViewData) {
        updateRegistration(1, EmptyViewData);
        this.mEmptyViewData = EmptyViewData;
        synchronized(this) {
            // Bit 0x2 is in both visibility masks but not in 0x25, so a new empty-view model
            // refreshes the loader and the empty text, not the input.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelPostComment((ModelPostComment) object, fieldId);
            case 1 :
                return onChangeEmptyViewData((EmptyViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPostComment(ModelPostComment ModelPostComment, int fieldId) {
        // fieldId 0 marks the whole draft as changed. fieldId 10 sets only the commentMessage bit
        // 0x4, which falls inside the 0x25 text mask, and any other property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyViewData(EmptyViewData EmptyViewData, int fieldId) {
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
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Takes a snapshot of the bits and resets them under the lock, so changes made during
            // binding schedule another pass rather than being wiped.
            mDirtyFlags = 0;
        }
        ModelPostComment modelPostComment = mModelPostComment;
        java.lang.String modelPostCommentCommentMessage = null;
        EmptyViewData emptyViewData = mEmptyViewData;
        java.lang.Boolean emptyViewDataShowLoader = null;
        java.lang.Boolean emptyViewDataShowEmpty = null;
        int emptyViewDataShowLoaderViewVISIBLEViewGONE = 0;
        int emptyViewDataShowEmptyViewVISIBLEViewGONE = 0;

        // 0x25 covers a new draft, a change to its message and a full refresh. With a null draft
        // the message stays null and the input receives null text.
        if ((dirtyFlags & 0x25L) != 0) {

                if (modelPostComment != null) {
                    // read modelPostComment.commentMessage
                    modelPostCommentCommentMessage = modelPostComment.getCommentMessage();
                }
        }
        // The outer mask 0x3a is the union of the two inner masks, so this block is skipped unless
        // some visibility input changed.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (emptyViewData != null) {
                        // read emptyViewData.showLoader
                        emptyViewDataShowLoader = emptyViewData.getShowLoader();
                    }

                    // read emptyViewData.showLoader ? View.VISIBLE : View.GONE
                    emptyViewDataShowLoaderViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(emptyViewDataShowLoader)) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (emptyViewData != null) {
                        // read emptyViewData.showEmpty
                        emptyViewDataShowEmpty = emptyViewData.getShowEmpty();
                    }

                    // read emptyViewData.showEmpty ? View.VISIBLE : View.GONE
                    emptyViewDataShowEmptyViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(emptyViewDataShowEmpty)) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView1.setVisibility(emptyViewDataShowLoaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView2.setVisibility(emptyViewDataShowEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The adapter skips the call when the text is unchanged, so the value the inverse
            // listener just copied into the draft is not written back.
            TextViewBindingAdapter.setText(this.mboundView3, modelPostCommentCommentMessage);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is attached only when the full-refresh bit is set, and the same listener
            // object stays installed across later passes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelPostComment
        flag 1 (0x2L): emptyViewData
        flag 2 (0x4L): modelPostComment.commentMessage
        flag 3 (0x8L): emptyViewData.showLoader
        flag 4 (0x10L): emptyViewData.showEmpty
        flag 5 (0x20L): null
    flag mapping end*/
}
