/*
 * Binds one grid cell of a video list. setVideosData registers the item in the single observable
 * slot and sets bit 0x1, and invalidateAll sets 0x2; either one requests a rebind. executeBindings
 * takes and clears the bits under the lock, then loads the cover URL into the ImageView, falling
 * back to contentUrl when the cover is null. It shows the TextView only for status 2. Only a
 * whole-object change of DataVideos marks the cell dirty.
 */
package com.dk.dalkhichdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.core.data.apimodels.videos.DataVideos;

public class ItemVideosGridBindingImpl extends ItemVideosGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes and no id-only views, so all three views are bound and take slots
        // 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemVideosGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVideosGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for videosData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the 0x3 mask in executeBindings covers both it
                // and 0x1, so this forces a full pass.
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
        if (87 == variableId) {
            setVideosData((DataVideos) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideosData(@Nullable DataVideos VideosData) {
        // Registers listener slot 0 on the new item before storing it, so whole-object changes of
        // this DataVideos mark the cell dirty.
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
    private boolean onChangeVideosData(DataVideos VideosData, int fieldId) {
        // Field id 0 means the whole object changed. A notification for any single property
        // returns false, so a changed status or cover URL shows only after setVideosData,
        // invalidateAll or a whole-object change.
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
            // Taking and zeroing the flags inside the lock means a change during binding waits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.videos.DataVideos videosData = mVideosData;
        java.lang.String videoUrl = null;
        java.lang.String videosDataVideoCoverUrl = null;
        boolean videosDataVideoCoverUrlIsNull = false;
        java.lang.String videosDataContentUrl = null;
        int videosDataStatus = 0;
        boolean isStatusTwo = false;
        int privateLabelVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves status at 0 and the cover URL at null.
                if (videosData != null) {
                    // read videosData.status
                    videosDataStatus = videosData.getStatus();
                    // read videosData.videoCoverUrl
                    videosDataVideoCoverUrl = videosData.getVideoCoverUrl();
                }

                // read videosData.status == 2
                isStatusTwo = (videosDataStatus) == (2);
                // read videosData.videoCoverUrl == null
                videosDataVideoCoverUrlIsNull = (videosDataVideoCoverUrl) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if(isStatusTwo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x20 records a null cover and gates the contentUrl read below, so contentUrl is
                // fetched only when the cover is missing.
                if(videosDataVideoCoverUrlIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read videosData.status == 2 ? View.VISIBLE : View.GONE
                privateLabelVisibility = isStatusTwo ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (videosData != null) {
                    // read videosData.contentUrl
                    videosDataContentUrl = videosData.getContentUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read videosData.videoCoverUrl == null ? videosData.contentUrl : videosData.videoCoverUrl
                videoUrl = videosDataVideoCoverUrlIsNull ? (videosDataContentUrl) : videosDataVideoCoverUrl;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dk.core.utils.GeneralBindingAdapters.setVideoUrl(this.mboundView1, videoUrl);
            // The TextView is VISIBLE only for status 2 and GONE for any other status, including
            // the 0 of a null item.
            this.mboundView2.setVisibility(privateLabelVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videosData
        flag 1 (0x2L): null
        flag 2 (0x3L): videosData.status == 2 ? View.VISIBLE : View.GONE
        flag 4 (0x10L, 0x20L): videosData.videoCoverUrl == null ? videosData.contentUrl : videosData.videoCoverUrl
    flag mapping end*/
}
