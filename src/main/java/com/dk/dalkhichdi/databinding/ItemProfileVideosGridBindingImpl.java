/*
 * Concrete binding for the profile video grid item. It maps the inflated layout's views into
 * fields, tracks changed inputs in a bit mask, and on rebind pushes the video's cover URL, an
 * alpha and a label visibility onto those views. Setting the video data records flag 0x1 and
 * requests a rebind, and invalidateAll records 0x10. executeBindings snapshots and clears the mask
 * under the object's lock and recomputes every view value when either bit is set. Change callbacks
 * from the observed video object arrive through onFieldChange and set the same 0x1 flag. Only the
 * video data feeds the views; the user, current-user and view-model setters just store references.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class ItemProfileVideosGridBindingImpl extends ItemProfileVideosGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no expression; mapBindings puts trashImageView in slot
        // 3, after the root and the two bound views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trashImageView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemProfileVideosGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 4 views into an array indexed by slot, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfileVideosGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slots 0 (video data) and 1 (user data), which updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tag that mapBindings used to locate this view's slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first pass so the views are set even before any setter runs. With no
        // video, executeBindings passes a null URL, hides the label and sets alpha 0.3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x10 alone; because executeBindings tests 0x11, this
                // recomputes every view value just as a video change would.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the derived ones, counts as pending; executeBindings is the
            // only place here that clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to the typed setter; unlisted ids return false to tell the
        // caller that this layout has no such variable. An object of the wrong type for a known id
        // fails the cast with ClassCastException.
        if (87 == variableId) {
            setVideosData((com.dk.core.data.apimodels.videos.DataVideos) variable);
        }
        else if (81 == variableId) {
            setUserData((com.dk.core.data.apimodels.loginsignup.User) variable);
        }
        else if (88 == variableId) {
            setViewModel((com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel) variable);
        }
        else if (11 == variableId) {
            setCurrentUser((com.dk.core.data.apimodels.loginsignup.User.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideosData(@Nullable com.dk.core.data.apimodels.videos.DataVideos VideosData) {
        // Points observable slot 0 at the new object, dropping the listener on the previous one,
        // so the new object's change callbacks reach onFieldChange.
        updateRegistration(0, VideosData);
        this.mVideosData = VideosData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with the same id 87 that setVariable routes here,
        // then schedules executeBindings.
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setUserData(@Nullable com.dk.core.data.apimodels.loginsignup.User UserData) {
        // Like setViewModel and setCurrentUser below, this only stores the reference: it sets no
        // flag, requests no rebind, and executeBindings never reads the field.
        this.mUserData = UserData;
    }
    public void setViewModel(@Nullable com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setCurrentUser(@Nullable com.dk.core.data.apimodels.loginsignup.User.Companion CurrentUser) {
        this.mCurrentUser = CurrentUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the video data registered in setVideosData; slot 1 is dispatched to
                // onChangeUserData.
                return onChangeVideosData((com.dk.core.data.apimodels.videos.DataVideos) object, fieldId);
            case 1 :
                return onChangeUserData((com.dk.core.data.apimodels.loginsignup.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideosData(com.dk.core.data.apimodels.videos.DataVideos VideosData, int fieldId) {
        // fieldId 0 (any property changed) marks the whole object dirty; property-specific ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserData(com.dk.core.data.apimodels.loginsignup.User userData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a setter that runs on another thread
            // during this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.videos.DataVideos videosData = mVideosData;
        java.lang.String videosDataVideoCoverUrl = null;
        int videosDataStatus = 0;
        float videosDataActiveVideoImageViewAndroidAlphaFloat0 = 0f;
        java.lang.Boolean videosDataActive = null;
        boolean safeUnboxVideosDataActive = false;
        boolean videosDataStatusInt2 = false;
        int videosDataStatusInt2ViewVISIBLEViewGONE = 0;
        boolean videosDataVideoCoverUrlEmpty = false;
        java.lang.String videosDataContentUrl = null;
        java.lang.String videosDataVideoCoverUrlValue = null;

        // 0x11 is set after a video change (0x1) or after invalidateAll (0x10); in either case all
        // three view values are recomputed.
        if ((dirtyFlags & 0x11L) != 0) {



                // With null video data the reads are skipped: the cover URL stays null, active
                // stays null and status stays 0.
                if (videosData != null) {
                    // read videosData.videoCoverUrl
                    videosDataVideoCoverUrl = videosData.getVideoCoverUrl();
                    // read videosData.active
                    videosDataActive = videosData.isActive();
                    // read videosData.status
                    videosDataStatus = videosData.getStatus();
                }


                // read videosData.videoCoverUrl == null
                videosDataVideoCoverUrlEmpty = (videosDataVideoCoverUrl) == (null);
                // read safeUnbox(videosData.active)
                safeUnboxVideosDataActive = androidx.databinding.ViewDataBinding.safeUnbox(videosDataActive);
                // read videosData.status == 2
                videosDataStatusInt2 = (videosDataStatus) == (2);
            // Records in the local copy which branch of the cover-URL choice applies: 0x40 when
            // the cover URL is null, which makes the code below read contentUrl, and 0x20
            // otherwise.
            if((dirtyFlags & 0x11L) != 0) {
                if(videosDataVideoCoverUrlEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Status 2 marks 0x100 and makes the label VISIBLE; any other status, including 0 from
            // null data, marks 0x80 and makes the label GONE.
            if((dirtyFlags & 0x11L) != 0) {
                if(videosDataStatusInt2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Active true marks 0x400 and gives alpha 1.0; false, or null turned into false by
            // safeUnbox, marks 0x200 and gives 0.3.
            if((dirtyFlags & 0x11L) != 0) {
                if(safeUnboxVideosDataActive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read videosData.active ? 1.0f : 0.3f
                videosDataActiveVideoImageViewAndroidAlphaFloat0 = ((safeUnboxVideosDataActive) ? (1.0f) : (0.3f));


                // read videosData.status == 2 ? View.VISIBLE : View.GONE
                videosDataStatusInt2ViewVISIBLEViewGONE = ((videosDataStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // contentUrl is fetched only when the cover URL was null, so a video that has a cover
        // never reads it.
        if ((dirtyFlags & 0x40L) != 0) {



            if (videosData != null) {
                // read videosData.contentUrl
                videosDataContentUrl = videosData.getContentUrl();
            }
        }
        // For example, a null cover URL with contentUrl "v.mp4" sends v.mp4 to the image, while a
        // cover URL "c.jpg" is used as is.
        if ((dirtyFlags & 0x11L) != 0) {

                // read videosData.videoCoverUrl == null ? videosData.contentUrl : videosData.videoCoverUrl
                videosDataVideoCoverUrlValue = ((videosDataVideoCoverUrlEmpty) ? (videosDataContentUrl) : (videosDataVideoCoverUrl));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The chosen URL goes to the shared setVideoUrl adapter; the TextView receives only a
            // visibility and never any text.
            com.dk.core.utils.GeneralBindingAdapters.setVideoUrl(this.mboundView1, videosDataVideoCoverUrlValue);
            this.mboundView2.setVisibility(videosDataStatusInt2ViewVISIBLEViewGONE);
            // setAlpha is applied only when getBuildSdkInt() returns 11 or higher.
            if(getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(videosDataActiveVideoImageViewAndroidAlphaFloat0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videosData
        flag 1 (0x2L): userData
        flag 4 (0x10L): null
        flag 5 (0x20L): videosData.videoCoverUrl == null ? videosData.contentUrl : videosData.videoCoverUrl
        flag 6 (0x40L): videosData.videoCoverUrl == null ? videosData.contentUrl : videosData.videoCoverUrl
        flag 7 (0x80L): videosData.status == 2 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): videosData.status == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): videosData.active ? 1.0f : 0.3f
        flag 10 (0x400L): videosData.active ? 1.0f : 0.3f
    flag mapping end*/
}
