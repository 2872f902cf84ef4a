/*
 * Shows a video cover image from a DataVideos model. Setting the model, or a whole-object change
 * notice from it, sets 0x1, and invalidateAll sets 0x2. Each pass reads and clears the bits, reads
 * the cover URL, and hands it with the ImageView to GeneralBindingAdapters.setVideoUrl, which does
 * the actual image loading.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.videos.DataVideos;
import com.dk.core.utils.GeneralBindingAdapters;

public class ItemAudioMatchedVideoBindingImpl extends ItemAudioMatchedVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views, so mapping uses tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ItemAudioMatchedVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root layout and 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAudioMatchedVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls in the 0x3 mask, so the first pass runs the image binding even with no
            // model.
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
        // Only id 87 is accepted; it is the same id passed to notifyPropertyChanged below.
        if (87 == variableId) {
            setVideosData((DataVideos) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideosData(@Nullable DataVideos VideosData) {
        // Moves the change observer from the old model to this one. With null, nothing is
        // observed.
        updateRegistration(0, VideosData);
        this.mVideosData = VideosData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideosData((DataVideos) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, marks the binding dirty; notices for single
     * properties are ignored.
     */
    private boolean onChangeVideosData(DataVideos VideosData, int fieldId) {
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
        // Flags are copied and cleared under the lock, so changes made mid-pass schedule another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataVideos videosData = mVideosData;
        java.lang.String videosDataVideoCoverUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the URL stays null, and that null is still handed to the
                // adapter.
                if (videosData != null) {
                    // read videosData.videoCoverUrl
                    videosDataVideoCoverUrl = videosData.getVideoCoverUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: flags 0x1 (new model) gives 0x1 & 0x3 = 1, so the adapter receives the new
            // cover URL. Flags 0 skip the call.
            GeneralBindingAdapters.setVideoUrl(this.mboundView1, videosDataVideoCoverUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
