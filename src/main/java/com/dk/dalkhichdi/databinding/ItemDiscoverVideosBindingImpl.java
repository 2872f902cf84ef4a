/*
 * Binds one Videos item to a single ImageView by passing one URL string to
 * GeneralBindingAdapters.setVideoUrl. setVideosData stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 for a full pass. executeBindings takes and
 * clears the dirty bits under the object's lock, reads the item, and writes the image only when a
 * bit in the 0x3 mask was set. The public constructor gets both views from mapBindings and keeps
 * them as fields for executeBindings.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the cover of a hashtag video, or a frame of the video itself when it has no cover.
 * Nothing is observed, so the view changes only when setVideosData is called again.
 */
public class ItemDiscoverVideosBindingImpl extends ItemDiscoverVideosBinding  {

    /**
     * Both tables are null because the layout includes no other layouts and no view is looked up
     * by id, so mapBindings reaches the two views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemDiscoverVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 root ConstraintLayout, 1 the thumbnail (id ivVideo).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0, so no observable is watched; this is why onFieldChange always
     * returns false.
     */
    private ItemDiscoverVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are cleared once mapped, and setRootTag then links the root view to this
        // binding so DataBindingUtil can find it from the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the image is set even before setVideosData is called; a null
        // item gives a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. 0x2 alone still
                // passes the 0x3 mask, so the next pass rereads the item.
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
        // Only variable id 87 is handled. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (87 == variableId) {
            setVideosData((com.dk.core.data.apimodels.hashtags.Videos) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideosData(@Nullable com.dk.core.data.apimodels.hashtags.Videos VideosData) {
        this.mVideosData = VideosData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 87 that setVariable matches, so listeners on this binding hear of the
        // new item.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass adds its bit to the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.hashtags.Videos videosData = mVideosData;
        java.lang.String videosDataVideoCover = null;
        java.lang.String videosDataVideoUrl = null;
        java.lang.String videosDataVideoCoverValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the adapter receives null. Otherwise
                // only a null cover, not an empty one, falls back to video_url.
                if (videosData != null) {
                    // read videosData.video_cover
                    videosDataVideoCover = videosData.getVideo_cover();
                    // read videosData.video_url
                    videosDataVideoUrl = videosData.getVideo_url();
                }


                // read videosData.video_cover == null ? videosData.video_url : videosData.video_cover
                videosDataVideoCoverValue = ((videosDataVideoCover == null) ? (videosDataVideoUrl) : (videosDataVideoCover));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either dirty bit, so a new item and a full invalidate both reach the
            // adapter.
            com.dk.core.utils.GeneralBindingAdapters.setVideoUrl(this.mboundView1, videosDataVideoCoverValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videosData
        flag 1 (0x2L): null
    flag mapping end*/
}
