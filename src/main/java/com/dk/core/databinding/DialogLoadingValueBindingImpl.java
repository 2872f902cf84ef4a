/*
 * Keeps the loading dialog's bar and message in step with a LoaderModel. setLoaderModel stores the
 * model, registers it in observable slot 0 and sets a dirty bit. When the model reports a change,
 * onFieldChange maps it to a bit, and executeBindings reads the model and writes only the views
 * whose bits are set. Every flag read and write happens under the binding's lock, and each pass
 * takes and clears the whole mask at once.
 */
package com.dk.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.core.BR;

/**
 * Binds a LoaderModel: progressValue drives the bar, indeterminate its mode and text the message.
 * Only progressValue is observable; text and indeterminate are read when the model is set.
 */
@SuppressWarnings("unchecked")
public class DialogLoadingValueBindingImpl extends DialogLoadingValueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views; all three views are found through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogLoadingValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views: 0 root, 1 progress bar, 2 message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLoadingValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: slot 0 watches the LoaderModel.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used; setRootTag then ties the root to
        // this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone means a full rebind; 0x4 falls inside both masks 0x5 and 0x7, so
                // executeBindings rereads every property and rewrites both views.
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
        // Only BR.loaderModel is accepted; any other id returns false to signal it is not a
        // variable of this layout.
        if (BR.loaderModel == variableId) {
            setLoaderModel((com.dk.core.utils.customviews.loadervalue.LoaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderModel(@Nullable com.dk.core.utils.customviews.loadervalue.LoaderModel LoaderModel) {
        // Moves the change listener to the new model before storing it, so events from the
        // previous model no longer dirty this binding.
        updateRegistration(0, LoaderModel);
        this.mLoaderModel = LoaderModel;
        synchronized(this) {
            // Bit 0 marks a new model, which forces indeterminate and text to be reread, not just
            // progress.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loaderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoaderModel((com.dk.core.utils.customviews.loadervalue.LoaderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderModel(com.dk.core.utils.customviews.loadervalue.LoaderModel LoaderModel, int fieldId) {
        // _all means the whole model changed, so it is treated like a new model (bit 0). A change
        // with BR.progressValue sets only bit 1: 0x2 & 0x7 is nonzero but 0x2 & 0x5 is zero, so
        // only the bar position updates.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progressValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other field ids return false, so ViewDataBinding schedules no rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Changes arriving during this pass set fresh bits and are handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model writes: progress 0, determinate mode and a null
        // message.
        int loaderModelProgressValue = 0;
        boolean loaderModelIndeterminate = false;
        java.lang.String loaderModelText = null;
        com.dk.core.utils.customviews.loadervalue.LoaderModel loaderModel = mLoaderModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (loaderModel != null) {
                // read loaderModel.progressValue
                loaderModelProgressValue = loaderModel.getProgressValue();
            }
            // Indeterminate and text are read only when bit 0 or bit 2 is set.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (loaderModel != null) {
                        // read loaderModel.indeterminate
                        loaderModelIndeterminate = loaderModel.getIndeterminate();
                        // read loaderModel.text
                        loaderModelText = loaderModel.getText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressValue.setIndeterminate(loaderModelIndeterminate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loaderModelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Progress is written whenever any of the three bits is set.
            this.progressValue.setProgress(loaderModelProgressValue);
        }
    }
    // dirty flag: bit 0 model, bit 1 progressValue, bit 2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaderModel
        flag 1 (0x2L): loaderModel.progressValue
        flag 2 (0x4L): null
    flag mapping end*/
}
