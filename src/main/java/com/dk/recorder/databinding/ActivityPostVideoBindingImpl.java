/*
 * Binds the post-video layout to a ModelPostVideo and a ToolbarModel in both directions. Model
 * changes set bits in a dirty mask, and executeBindings later pushes the cover URL, caption,
 * access text and save-to-album state to the views, while two inverse listeners write the caption
 * text and the switch state back into the model. Setters and property callbacks only mark bits and
 * request a rebind; the binding pass reads and clears the mask under this object's lock and
 * updates just the views those bits cover. The included toolbar binding is given the ToolbarModel
 * and is invalidated, handed the lifecycle owner and executed along with this one, and its pending
 * work counts as pending here.
 */
package com.dk.recorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.ToolbarModel;
import com.dk.core.data.apimodels.postvideo.ModelPostVideo;
import com.dk.recorder.BR;
import com.dk.recorder.models.FilterModel;

public class ActivityPostVideoBindingImpl extends ActivityPostVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains the toolbar_transparent layout, whose binding is stored at
        // slot 5 of the 13 array slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {5},
            new int[] {com.dk.core.R.layout.toolbar_transparent});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id take slots 6–12; slots 1–4 are the views the layout tags for
        // binding expressions.
        sViewsWithIds.put(com.dk.recorder.R.id.clDescription, 6);
        sViewsWithIds.put(com.dk.recorder.R.id.cvCover, 7);
        sViewsWithIds.put(com.dk.recorder.R.id.llHash, 8);
        sViewsWithIds.put(com.dk.recorder.R.id.clPrivacy, 9);
        sViewsWithIds.put(com.dk.recorder.R.id.clSaveToAlbum, 10);
        sViewsWithIds.put(com.dk.recorder.R.id.llSocial, 11);
        sViewsWithIds.put(com.dk.recorder.R.id.llBottom, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Fires when the caption field's text changes. The text is copied into the caption of the
     * model bound at that moment, and nothing is written when no ModelPostVideo is bound.
     */
    private androidx.databinding.InverseBindingListener mtvDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of modelPostVideo.caption
            //         is modelPostVideo.setCaption((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mtvDescription);
            // localize variables for thread safety
            // modelPostVideo != null
            boolean modelPostVideoJavaLangObjectNull = false;
            // modelPostVideo
            com.dk.core.data.apimodels.postvideo.ModelPostVideo modelPostVideo = mModelPostVideo;



            modelPostVideoJavaLangObjectNull = (modelPostVideo) != (null);
            if (modelPostVideoJavaLangObjectNull) {




                modelPostVideo.setCaption(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Fires when the switch toggles. The checked state goes into saveToAlbum of whichever model is
     * bound at that moment, and is dropped when none is.
     */
    private androidx.databinding.InverseBindingListener switchSaveandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of modelPostVideo.saveToAlbum
            //         is modelPostVideo.setSaveToAlbum((boolean) callbackArg_0)
            boolean callbackArg_0 = switchSave.isChecked();
            // localize variables for thread safety
            // modelPostVideo
            com.dk.core.data.apimodels.postvideo.ModelPostVideo modelPostVideo = mModelPostVideo;
            // modelPostVideo != null
            boolean modelPostVideoJavaLangObjectNull = false;



            modelPostVideoJavaLangObjectNull = (modelPostVideo) != (null);
            if (modelPostVideoJavaLangObjectNull) {


                modelPostVideo.setSaveToAlbum(((boolean) callbackArg_0));
            }
        }
    };

    public ActivityPostVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings also builds the included toolbar's binding into slot 5, as sIncludes
        // describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPostVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, matching the cases in onFieldChange: 0 the toolbar
        // binding, 1 ToolbarModel, 2 ModelPostVideo and 3 FilterModel.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.MultiAutoCompleteTextView) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.dk.core.databinding.ToolbarTransparentBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags are removed from the bound views so their tags are free, and the root gets
        // a tag that links it to this binding.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mtvDescription.setTag(null);
        this.switchSave.setTag(null);
        this.tvAccess.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the 'all' bit and the only bit that reattaches the two inverse listeners
                // in executeBindings, so they are installed on the first pass and on every later
                // full invalidate.
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own mask, so it is invalidated separately; without this its views
        // would not refresh on a full invalidate.
        toolbarTrans.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the included toolbar counts as pending, because executeBindings runs
        // that work too.
        if (toolbarTrans.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so callers can tell the value was
        // ignored.
        boolean variableSet = true;
        if (BR.toolbarModel == variableId) {
            setToolbarModel((ToolbarModel) variable);
        }
        else if (BR.modelPostVideo == variableId) {
            setModelPostVideo((ModelPostVideo) variable);
        }
        else if (BR.filterModel == variableId) {
            setFilterModel((FilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable ToolbarModel ToolbarModel) {
        // Observes the ToolbarModel as local field 1; bit 0x2 only passes it on to the toolbar
        // binding and leaves this layout's own views alone.
        updateRegistration(1, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toolbarModel);
        super.requestRebind();
    }
    @Override
    public void setModelPostVideo(@Nullable ModelPostVideo ModelPostVideo) {
        // Observes the model as local field 2. Bit 0x4 is in every mask that reads the model, so
        // replacing it refreshes the cover, caption, access text and switch.
        updateRegistration(2, ModelPostVideo);
        this.mModelPostVideo = ModelPostVideo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.modelPostVideo);
        super.requestRebind();
    }
    @Override
    public void setFilterModel(@Nullable FilterModel FilterModel) {
        this.mFilterModel = FilterModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so it is observed under the same
        // lifecycle as this binding.
        toolbarTrans.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTrans((com.dk.core.databinding.ToolbarTransparentBinding) object, fieldId);
            case 1 :
                return onChangeToolbarModel((ToolbarModel) object, fieldId);
            case 2 :
                return onChangeModelPostVideo((ModelPostVideo) object, fieldId);
            case 3 :
                return onChangeFilterModel((FilterModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarTrans(com.dk.core.databinding.ToolbarTransparentBinding ToolbarTrans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarModel(ToolbarModel ToolbarModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPostVideo(ModelPostVideo ModelPostVideo, int fieldId) {
        // A whole-object notification is treated like a new model (0x4). privateAccess and
        // saveToAlbum set narrower bits that refresh only the access label or only the switch, and
        // other properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.privateAccess) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.saveToAlbum) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterModel(FilterModel FilterModel, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Reading and clearing the mask under the lock means a change during this pass sets
            // new bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.ToolbarModel toolbarModel = mToolbarModel;
        com.dk.core.data.apimodels.postvideo.ModelPostVideo modelPostVideo = mModelPostVideo;
        java.lang.String modelPostVideoVideoCoverUrl = null;
        boolean modelPostVideoPrivateAccess = false;
        boolean modelPostVideoSaveToAlbum = false;
        java.lang.String modelPostVideoCaption = null;
        java.lang.String tvAccessAndroidStringPrivateTextTvAccessAndroidStringPublicText = null;

        // 0x74 covers a full invalidate, a new model, and the privateAccess and saveToAlbum bits;
        // model values are read only when one of these is set.
        if ((dirtyFlags & 0x74L) != 0) {

                // The cover URL and caption are re-read only for a new model or a full invalidate,
                // never for a single property notification.
                if ((dirtyFlags & 0x44L) != 0) {
                    if (modelPostVideo != null) {
                        // read modelPostVideo.videoCoverUrl
                        modelPostVideoVideoCoverUrl = modelPostVideo.getVideo_cover_url();
                        // read modelPostVideo.caption
                        modelPostVideoCaption = modelPostVideo.getCaption();
                    }
                }
                // Example: a privateAccess notification sets 0x10. Because 0x10 & 0x44 = 0, the
                // cover and caption are left alone, while 0x10 & 0x54 != 0 recomputes the access
                // label.
                if ((dirtyFlags & 0x54L) != 0) {
                    if (modelPostVideo != null) {
                        // read modelPostVideo.privateAccess
                        modelPostVideoPrivateAccess = modelPostVideo.getPrivateAccess();
                    }
                    if(modelPostVideoPrivateAccess) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }

                    // read modelPostVideo.privateAccess ? @string/private_text : @string/public_text
                    tvAccessAndroidStringPrivateTextTvAccessAndroidStringPublicText = ((modelPostVideoPrivateAccess) ? (tvAccess.getResources().getString(com.dk.recorder.R.string.private_text)) : (tvAccess.getResources().getString(com.dk.recorder.R.string.public_text)));
                }
                // With no model the switch state falls back to false, and a null saveToAlbum value
                // also reads as false through safeUnbox.
                if ((dirtyFlags & 0x64L) != 0) {
                    // read (modelPostVideo.saveToAlbum) ?: false
                    modelPostVideoSaveToAlbum = androidx.databinding.ViewDataBinding.safeUnbox(modelPostVideo != null ? modelPostVideo.getSaveToAlbum() : null);
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            com.dk.core.utils.GeneralBindingAdapters.setImageUrl(this.ivCover, modelPostVideoVideoCoverUrl, (android.graphics.drawable.Drawable) null);
            // The text adapter leaves the field alone when its text already matches, so a caption
            // written back by the inverse listener does not start a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvDescription, modelPostVideoCaption);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attaches the inverse listeners once per full invalidate. They read mModelPostVideo
            // when they fire, so swapping the model does not require reattaching them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mtvDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mtvDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSave, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchSaveandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // setChecked does nothing when the switch already has that state, so it does not
            // re-fire the listener that wrote the value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSave, modelPostVideoSaveToAlbum);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Bit 0x2 or 0x40 passes the ToolbarModel down; the toolbar binding then marks and
            // rebinds its own views.
            this.toolbarTrans.setToolbarModel(toolbarModel);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Example: privateAccess true shows the private_text string, while false or no model
            // shows public_text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccess, tvAccessAndroidStringPrivateTextTvAccessAndroidStringPublicText);
        }
        // Runs the included toolbar's pending bindings in the same pass, after this layout's views
        // are updated.
        executeBindingsOn(toolbarTrans);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the value with 0x40
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarTrans
        flag 1 (0x2L): toolbarModel
        flag 2 (0x4L): modelPostVideo
        flag 3 (0x8L): filterModel
        flag 4 (0x10L): modelPostVideo.privateAccess
        flag 5 (0x20L): modelPostVideo.saveToAlbum
        flag 6 (0x40L): null
    flag mapping end*/
}
