/*
 * Drives the fullscreen empty-state views from one EmptyViewData: a background image, a message, a
 * button with its text, listener and visibility, and the visibility of the whole panel. Setting
 * the model, or a property change reported by it, only sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, reads only the getters they call for
 * and writes only the affected views. The panel is shown only when showEmpty is true and
 * showLoader is not.
 */
package com.dk.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.core.BR;

@SuppressWarnings("unchecked")
public class ViewEmptyFullscreenBindingImpl extends ViewEmptyFullscreenBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings collects only the four
     * bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewEmptyFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 the root panel, 1 the background image, 2 the message, 3 the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEmptyFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the model at local slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.btnLogin.setTag(null);
        this.ivBackground.setTag(null);
        this.tvMessage.setTag(null);
        this.viewEmpty.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x100, so the first pass sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is in every mask below, so assigning it alone refreshes all six view
                // properties.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, whatever set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than emptyDataModel returns false and sets nothing.
        boolean variableSet = true;
        if (BR.emptyDataModel == variableId) {
            setEmptyDataModel((com.dk.core.utils.customviews.emptyview.EmptyViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyDataModel(@Nullable com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyDataModel) {
        // Moves the change listener at slot 0 to the new model; null just drops it, so the old
        // model's events stop arriving.
        updateRegistration(0, EmptyDataModel);
        this.mEmptyDataModel = EmptyDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyDataModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot returns false.
                return onChangeEmptyDataModel((com.dk.core.utils.customviews.emptyview.EmptyViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyDataModel(com.dk.core.utils.customviews.emptyview.EmptyViewData EmptyDataModel, int fieldId) {
        // Each property sets its own bit. showEmpty (0x2) and showLoader (0x4) both fall in the
        // 0x107 mask, because the panel visibility depends on both. An unknown field id returns
        // false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showEmpty) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showLoader) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.onClickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.buttonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model the locals stay null. The Boolean flags unbox to false, so the panel
        // and the button are GONE, the image and both texts are cleared, and the button loses its
        // listener.
        java.lang.String emptyDataModelButtonText = null;
        android.graphics.drawable.Drawable emptyDataModelImage = null;
        java.lang.Boolean emptyDataModelShowButton = null;
        int viewEmptyViewVISIBLEViewGONE = 0;
        java.lang.String emptyDataModelMessage = null;
        android.view.View.OnClickListener emptyDataModelOnClickListener = null;
        com.dk.core.utils.customviews.emptyview.EmptyViewData emptyDataModel = mEmptyDataModel;
        int btnLoginViewGONEViewVISIBLE = 0;
        java.lang.Boolean emptyDataModelShowEmpty = null;
        boolean emptyDataModelShowEmptyEmptyDataModelShowLoader = false;
        java.lang.Boolean emptyDataModelShowLoader = null;

        if ((dirtyFlags & 0x1ffL) != 0) {

                // Both flags are read together, since a change to either one can change the
                // panel's visibility.
                if ((dirtyFlags & 0x107L) != 0) {
                        if (emptyDataModel != null) {
                            // read emptyDataModel.showEmpty
                            emptyDataModelShowEmpty = emptyDataModel.getShowEmpty();
                            // read emptyDataModel.showLoader
                            emptyDataModelShowLoader = emptyDataModel.getShowLoader();
                        }
                    // Example: showEmpty true and showLoader true give true & false = false, so
                    // the panel is GONE while loading. A null Boolean unboxes to false through
                    // safeUnbox, and the non-short-circuit & evaluates both plain booleans.
                    emptyDataModelShowEmptyEmptyDataModelShowLoader = ((androidx.databinding.ViewDataBinding.safeUnbox(emptyDataModelShowEmpty)) & !(androidx.databinding.ViewDataBinding.safeUnbox(emptyDataModelShowLoader)));
                    if((dirtyFlags & 0x107L) != 0) {
                        if(emptyDataModelShowEmptyEmptyDataModelShowLoader) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read (emptyDataModel.showEmpty & !emptyDataModel.showLoader) ? View.VISIBLE : View.GONE
                    viewEmptyViewVISIBLEViewGONE = ((emptyDataModelShowEmptyEmptyDataModelShowLoader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x141L) != 0) {
                        if (emptyDataModel != null) {
                            // read emptyDataModel.buttonText
                            emptyDataModelButtonText = emptyDataModel.getButtonText();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                        if (emptyDataModel != null) {
                            // read emptyDataModel.showButton
                            emptyDataModelShowButton = emptyDataModel.getShowButton();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(emptyDataModel.showButton)
                        emptyDataModelShowButton = androidx.databinding.ViewDataBinding.safeUnbox(emptyDataModelShowButton);
                    // After safeUnbox the value is boxed back and is never null here, so unboxing
                    // it in this test cannot throw.
                    if((dirtyFlags & 0x181L) != 0) {
                        if(emptyDataModelShowButton) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(emptyDataModel.showButton) ? View.VISIBLE : View.GONE
                    btnLoginViewGONEViewVISIBLE = ((emptyDataModelShowButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x111L) != 0) {
                        if (emptyDataModel != null) {
                            // read emptyDataModel.message
                            emptyDataModelMessage = emptyDataModel.getMessage();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                        if (emptyDataModel != null) {
                            // read emptyDataModel.image
                            emptyDataModelImage = emptyDataModel.getImage();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {
                        if (emptyDataModel != null) {
                            // read emptyDataModel.onClickListener
                            emptyDataModelOnClickListener = emptyDataModel.getOnClickListener();
                        }
                }
        }
        // Only views whose bits are set are written. For example, a message change sets 0x10,
        // which only 0x111 matches, so only tvMessage is updated.
        if ((dirtyFlags & 0x121L) != 0) {

            // A null listener clears any listener set earlier on the button.
            this.btnLogin.setOnClickListener(emptyDataModelOnClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLogin, emptyDataModelButtonText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.btnLogin.setVisibility(btnLoginViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBackground, emptyDataModelImage);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, emptyDataModelMessage);
        }
        if ((dirtyFlags & 0x107L) != 0) {

            this.viewEmpty.setVisibility(viewEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag: bit 0 model, bits 1-7 its properties, bit 8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
