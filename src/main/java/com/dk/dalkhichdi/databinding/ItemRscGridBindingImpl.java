/*
 * Concrete binding for the challenge grid item. It pulls view references out of the mapped
 * bindings array, and when the challenge data is set or everything is invalidated it shows the
 * like count as text and loads the cover URL into the image. The data object is never registered
 * for change callbacks, so only another call to setVideosData refreshes the views, and
 * onFieldChange always returns false. Dirty state is a two-bit mask, 0x1 for new data and 0x2 for
 * invalidateAll, and executeBindings handles both the same way.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class ItemRscGridBindingImpl extends ItemRscGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // relativeLayout2 and profileImgView have ids but no expressions; they fill slots 3 and 4
        // of the 5-slot array that mapBindings builds.
        sViewsWithIds.put(R.id.relativeLayout2, 3);
        sViewsWithIds.put(R.id.profileImgView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemRscGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRscGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, consistent with an onFieldChange that ignores every callback.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views: likeCount here, then
        // the root and mboundView1.
        this.likeCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so a row with no data gets null text for the like count and a
        // null cover URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 87 is handled; any other id returns false and leaves the binding unchanged.
        if (87 == variableId) {
            setVideosData((com.dk.core.data.apimodels.challenge.ChallengeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1 and schedules a rebind; because the object is not observed, later mutations of
     * the same object appear only after this setter runs again.
     */
    public void setVideosData(@Nullable com.dk.core.data.apimodels.challenge.ChallengeData VideosData) {
        this.mVideosData = VideosData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Takes a snapshot of the mask and clears it under the lock, so bits set during this
            // pass schedule a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.challenge.ChallengeData videosData = mVideosData;
        java.lang.String videosDataNoOfLikesToString = null;
        java.lang.String videosDataVideoCoverUrl = null;
        java.lang.Integer videosDataNoOfLikes = null;

        // 0x3 covers both new data and invalidateAll; either way both views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (videosData != null) {
                    // read videosData.video_cover_url
                    videosDataVideoCoverUrl = videosData.getVideo_cover_url();
                    // read videosData.no_of_likes
                    videosDataNoOfLikes = videosData.getNo_of_likes();
                }


                // A null like count, or null data, stays null rather than becoming the text
                // "null"; an Integer 12 becomes "12".
                if (videosDataNoOfLikes != null) {
                    // read videosData.no_of_likes.toString()
                    videosDataNoOfLikesToString = videosDataNoOfLikes.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The like-count string goes through TextViewBindingAdapter.setText, and the cover URL
            // goes to the shared setVideoUrl adapter for mboundView1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, videosDataNoOfLikesToString);
            com.dk.core.utils.GeneralBindingAdapters.setVideoUrl(this.mboundView1, videosDataVideoCoverUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videosData
        flag 1 (0x2L): null
    flag mapping end*/
}
