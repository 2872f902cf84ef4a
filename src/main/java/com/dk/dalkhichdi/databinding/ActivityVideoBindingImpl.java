/*
 * Turns changes in the video, its poster, the toolbar model and the current user into view updates
 * through a bit set of dirty flags. The setters and the observer callbacks under onFieldChange
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears the
 * flags under the lock, computes a value only when its mask matches, writes the views, and ends by
 * running the included toolbar binding. Observers sit in slots 0 to 3, and the poster's slot is
 * re-registered in every pass that touches a poster bit, so swapping the poster object moves its
 * observer. Apart from the initial all-ones value, only invalidateAll sets bit 0x800, which forces
 * every block.
 */
package com.dk.dalkhichdi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dk.core.data.apimodels.audio.AudioData;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.data.apimodels.videos.DataVideos;
import com.dk.core.data.apimodels.videos.PostedBy;
import com.dk.core.plugins.CommonFunctions;
import com.dk.core.utils.GeneralBindingAdapters;
import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.utils.customViews.ExoVideoPlayerBaseAdapter;

/**
 * Binds one DataVideos to the single-video page: the player, cover, pause icon, like and comment
 * counts, the poster's name, picture and follow button, caption and sound. The toolbar model goes
 * to the included toolbar.
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 are tagged views and the toolbar include (slot 4); 13 to 16 are found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the root view, slot 0, and is inflated from toolbar_transparent.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {4},
            new int[] {R.layout.toolbar_transparent});
        // Views without binding expressions, found only by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewClickPause, 13);
        sViewsWithIds.put(R.id.rlLikes, 14);
        sViewsWithIds.put(R.id.llComments, 15);
        sViewsWithIds.put(R.id.ivWhatsapp, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.dk.core.databinding.ToolbarTransparentBinding mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed local fields: 0 the toolbar include, 1 videoData, 2 videoData.posted_by,
        // 3 toolbarModel.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.view.View) bindings[13]
            );
        // mapBindings has already used the tags to locate these views, so they are cleared once
        // the views are held.
        this.ivUserPic.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dk.core.databinding.ToolbarTransparentBinding) bindings[4];
        // Registers the toolbar binding as a child of this one; executeBindings ends each pass by
        // running it.
        setContainedBinding(this.mboundView4);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName1.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x800 is set, and every mask in executeBindings includes it, so each
                // value is recomputed. The include keeps its own flags, so it is invalidated
                // separately.
                mDirtyFlags = 0x800L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending if either its own flags or the toolbar's are non-zero.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable is not one of this
        // layout's three.
        if (84 == variableId) {
            setVideoData((com.dk.core.data.apimodels.videos.DataVideos) variable);
        }
        else if (75 == variableId) {
            setToolbarModel((com.dk.core.data.ToolbarModel) variable);
        }
        else if (11 == variableId) {
            setCurrentUser((com.dk.core.data.apimodels.loginsignup.User.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoData(@Nullable com.dk.core.data.apimodels.videos.DataVideos VideoData) {
        // The observer in slot 1 moves to the new object before it is stored, so its later
        // property changes reach onChangeVideoData. Bit 0x2 is part of every video mask, so the
        // whole page is recomputed.
        updateRegistration(1, VideoData);
        this.mVideoData = VideoData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setToolbarModel(@Nullable com.dk.core.data.ToolbarModel ToolbarModel) {
        // Slot 3 observes the toolbar model; bit 0x8 reaches only the final block that hands the
        // model to the include.
        updateRegistration(3, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setCurrentUser(@Nullable com.dk.core.data.apimodels.loginsignup.User.Companion CurrentUser) {
        // No observer is registered, so changes inside the object go unnoticed; only calling this
        // setter again re-evaluates the follow visibility through bit 0x10 (mask 0x816).
        this.mCurrentUser = CurrentUser;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included toolbar binding as well.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a dirty bit was set and a rebind should follow; false leaves the
        // change ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView4((com.dk.core.databinding.ToolbarTransparentBinding) object, fieldId);
            case 1 :
                return onChangeVideoData((com.dk.core.data.apimodels.videos.DataVideos) object, fieldId);
            case 2 :
                return onChangeVideoDataPostedBy((com.dk.core.data.apimodels.videos.PostedBy) object, fieldId);
            case 3 :
                return onChangeToolbarModel((com.dk.core.data.ToolbarModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView4(com.dk.core.databinding.ToolbarTransparentBinding MboundView4, int fieldId) {
        // No mask in executeBindings contains 0x1, so this bit yields a pass whose only effect is
        // running the include's bindings at its end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 is a whole-object change (also sent by startVideo/stopVideo), which reloads the
     * player. 85 videoPlaying, 63 shouldPause, 31 like, 40 noOfLikes and 41 no_of_comments each
     * refresh only their own views.
     */
    private boolean onChangeVideoData(com.dk.core.data.apimodels.videos.DataVideos VideoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoDataPostedBy(com.dk.core.data.apimodels.videos.PostedBy VideoDataPostedBy, int fieldId) {
        // A new poster object sets 0x4, which reaches the name, picture, badge, follow look and
        // follow visibility blocks. Field 22, followed, sets 0x400, which reaches only the follow
        // look through mask 0xc06.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarModel(com.dk.core.data.ToolbarModel ToolbarModel, int fieldId) {
        // Only whole-object changes count; any other property id of the toolbar model returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one set of objects
        // even if a setter runs meanwhile.
        DataVideos videoData = mVideoData;
        com.dk.core.data.ToolbarModel toolbarModel = mToolbarModel;
        User.Companion currentUser = mCurrentUser;
        java.lang.String videoDataVideoCoverUrl = null;
        AudioData videoDataAudio = null;
        java.lang.String videoDataAudioAudioTitle = null;
        java.lang.String ivSoundDataStringSoundValue = null;
        int videoDataThumbVisibility = 0;
        int videoDataShouldPauseViewVISIBLEViewGONE = 0;
        int videoDataLikeColorRedWhite = 0;
        java.lang.String commonFunctionsCoolNumberFormatVideoDataNoOfLikes = null;
        java.lang.String commonFunctionsCoolNumberFormatVideoDataNoOfComments = null;
        PostedBy videoDataPostedBy = null;
        java.lang.String videoDataPostedByName = null;
        java.lang.String videoDataPostedByNameText = null;
        java.lang.String videoDataPostedByProfilePicture = null;
        Drawable videoDataPostedByYellowBadgeIcTickAuthentic = null;
        boolean videoDataPostedByFollowed = false;
        java.lang.String tvFollowStringUnfollowFollow = null;
        Drawable tvFollowButtonDisabledYellowButtonBackEnabled = null;
        int tvFollowColorWhiteGreyText = 0;
        int tvFollowViewGONEViewVISIBLE = 0;

        // Mask 0x802 fires only on a new video or a full invalidate; the cover URL, hashtags and
        // sound line depend only on the video object itself.
        if ((dirtyFlags & 0x802L) != 0) {

                if (videoData != null) {
                    // read videoData.videoCoverUrl
                    videoDataVideoCoverUrl = videoData.getVideoCoverUrl();
                    // read videoData.audio
                    videoDataAudio = videoData.getAudio();
                }
                if (videoDataAudio != null) {
                    // read videoData.audio.audioTitle
                    videoDataAudioAudioTitle = videoDataAudio.getAudioTitle();
                }

                // read @string/sound_value((videoData.audio.audioTitle) ?: @string/my_music)
                ivSoundDataStringSoundValue = mboundView12.getResources().getString(R.string.sound_value, ((videoDataAudioAudioTitle) == (null)) ? (mboundView12.getResources().getString(R.string.my_music)) : (videoDataAudioAudioTitle));
        }
        // Mask 0x822 adds videoPlaying changes. The cover shows only while nothing has played yet:
        // videoPlaying false with seekTime 0 gives VISIBLE, while a paused video with seekTime
        // 1500 gives GONE.
        if ((dirtyFlags & 0x822L) != 0) {

                // read (!videoData.videoPlaying && videoData.seekTime == 0) ? View.VISIBLE : View.GONE
                videoDataThumbVisibility = ((videoData != null && !videoData.getVideoPlaying() && videoData.getSeekTime() == 0) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x842 adds shouldPause changes; a null video hides the pause icon.
        if ((dirtyFlags & 0x842L) != 0) {

                // read videoData.shouldPause ? View.VISIBLE : View.GONE
                videoDataShouldPauseViewVISIBLEViewGONE = ((videoData != null && videoData.getShouldPause()) ? (View.VISIBLE) : (View.GONE));
        }
        // A null video or like false gives white; colours are resolved through the icon's own
        // context.
        if ((dirtyFlags & 0x882L) != 0) {

                // read videoData.like ? @color/red : @color/white
                videoDataLikeColorRedWhite = ((videoData != null && videoData.getLike()) ? (getColorFromResource(mboundView7, R.color.red)) : (getColorFromResource(mboundView7, R.color.white)));
        }
        // Mask 0x902 fires on noOfLikes or a new video; a null video formats 0.
        if ((dirtyFlags & 0x902L) != 0) {

                // read CommonFunctions.coolNumberFormat(videoData.noOfLikes)
                commonFunctionsCoolNumberFormatVideoDataNoOfLikes = CommonFunctions.INSTANCE.coolNumberFormat((videoData != null) ? (videoData.getNoOfLikes()) : (0));
        }
        // Mask 0xa02 fires on no_of_comments or a new video; a null video formats 0.
        if ((dirtyFlags & 0xa02L) != 0) {

                // read CommonFunctions.coolNumberFormat(videoData.no_of_comments)
                commonFunctionsCoolNumberFormatVideoDataNoOfComments = CommonFunctions.INSTANCE.coolNumberFormat((videoData != null) ? (videoData.getNo_of_comments()) : (0));
        }
        // Mask 0xc16 covers every bit that touches the poster: new video, new poster, current
        // user, followed and invalidate. The poster is read and its observer moved to slot 2
        // before the inner blocks use it; a null poster removes the old observer.
        if ((dirtyFlags & 0xc16L) != 0) {

                if (videoData != null) {
                    // read videoData.posted_by
                    videoDataPostedBy = videoData.getPosted_by();
                }
                updateRegistration(2, videoDataPostedBy);

            // Mask 0x806 excludes followed and currentUser, so following someone does not reload
            // the name or the picture. A null or empty name gives name_placeholder, and the exact
            // text "Unnamed User" is replaced by the username, so that name with username "abc"
            // shows "abc".
            if ((dirtyFlags & 0x806L) != 0) {

                    // safeUnbox turns a null yellowBadge into false, so no tick drawable is set.
                    if (videoDataPostedBy != null) {
                        videoDataPostedByName = videoDataPostedBy.getName();
                        videoDataPostedByProfilePicture = videoDataPostedBy.getProfilePicture();
                        // read videoData.posted_by.yellowBadge ? @drawable/ic_tick_authentic : null
                        videoDataPostedByYellowBadgeIcTickAuthentic = ((ViewDataBinding.safeUnbox(videoDataPostedBy.getYellowBadge())) ? (AppCompatResources.getDrawable(tvName1.getContext(), R.drawable.ic_tick_authentic)) : (null));
                    }

                    // read name empty ? @string/name_placeholder : (name == "Unnamed User" ? username : name)
                    videoDataPostedByNameText = ((videoDataPostedByName == null || videoDataPostedByName.isEmpty()) ? (tvName1.getResources().getString(R.string.name_placeholder)) : (("Unnamed User".equals(videoDataPostedByName)) ? (videoDataPostedBy.getUsername()) : (videoDataPostedByName)));
            }
            // A followed poster gets the unfollow text, the button_disabled background and white
            // text; otherwise it gets follow, yellow_button_back_enabled and grey_text. A null
            // poster counts as not followed.
            if ((dirtyFlags & 0xc06L) != 0) {

                    if (videoDataPostedBy != null) {
                        // read videoData.posted_by.followed
                        videoDataPostedByFollowed = videoDataPostedBy.getFollowed();
                    }
                    tvFollowStringUnfollowFollow = tvFollow.getResources().getString((videoDataPostedByFollowed) ? (R.string.unfollow) : (R.string.follow));
                    tvFollowButtonDisabledYellowButtonBackEnabled = ((videoDataPostedByFollowed) ? (AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.button_disabled)) : (AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.yellow_button_back_enabled)));
                    tvFollowColorWhiteGreyText = ((videoDataPostedByFollowed) ? (getColorFromResource(tvFollow, R.color.white)) : (getColorFromResource(tvFollow, R.color.grey_text)));
            }
            // A null currentUser skips the same-user check, so the button then depends only on the
            // poster being present and hideFollow.
            if ((dirtyFlags & 0x816L) != 0) {

                    // read (videoData.posted_by == null || currentUser.checkIfSameUser(videoData.posted_by._id) || videoData.posted_by.hideFollow) ? View.GONE : View.VISIBLE
                    tvFollowViewGONEViewVISIBLE = ((videoDataPostedBy == null || (currentUser != null && currentUser.checkIfSameUser(videoDataPostedBy.get_id())) || videoDataPostedBy.getHideFollow()) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x802L) != 0) {

            // Only a new video or a full invalidate reaches here, so property changes such as
            // videoPlaying never restart the player. stopVideo runs before loadVideo each time,
            // even for a null video, and no state callback is passed.
            ExoVideoPlayerBaseAdapter.stopVideo(this.videoPlayer, videoData);
            ExoVideoPlayerBaseAdapter.loadVideo(this.videoPlayer, videoData, (com.dk.dalkhichdi.plugins.exoplayer.PlayerStateCallback) null);
            GeneralBindingAdapters.setImageUrl(this.mboundView2, videoDataVideoCoverUrl, (Drawable) null);
            DataVideos.setHashTag(this.mboundView11, videoData);
            TextViewBindingAdapter.setText(this.mboundView12, ivSoundDataStringSoundValue);
        }
        if ((dirtyFlags & 0x822L) != 0) {

            this.mboundView2.setVisibility(videoDataThumbVisibility);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            this.mboundView3.setVisibility(videoDataShouldPauseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {

                this.mboundView7.setImageTintList(Converters.convertColorToColorStateList(videoDataLikeColorRedWhite));
            }
        }
        if ((dirtyFlags & 0x902L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, commonFunctionsCoolNumberFormatVideoDataNoOfLikes);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, commonFunctionsCoolNumberFormatVideoDataNoOfComments);
        }
        if ((dirtyFlags & 0x806L) != 0) {

            // The picture, badge and name are written together, always from the same poster read
            // in this pass.
            GeneralBindingAdapters.setImageUrl(this.ivUserPic, videoDataPostedByProfilePicture, AppCompatResources.getDrawable(ivUserPic.getContext(), R.drawable.dummy_user));
            TextViewBindingAdapter.setDrawableEnd(this.tvName1, videoDataPostedByYellowBadgeIcTickAuthentic);
            TextViewBindingAdapter.setText(this.tvName1, videoDataPostedByNameText);
        }
        if ((dirtyFlags & 0xc06L) != 0) {

            ViewBindingAdapter.setBackground(this.tvFollow, tvFollowButtonDisabledYellowButtonBackEnabled);
            TextViewBindingAdapter.setText(this.tvFollow, tvFollowStringUnfollowFollow);
            this.tvFollow.setTextColor(tvFollowColorWhiteGreyText);
        }
        if ((dirtyFlags & 0x816L) != 0) {

            this.tvFollow.setVisibility(tvFollowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            // The model reaches the include only on mask 0x808, but executeBindingsOn below runs
            // on every pass, so the include's own pending changes are applied whatever this page's
            // flags are.
            this.mboundView4.setToolbarModel(toolbarModel);
        }
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView4
        flag 1 (0x2L): videoData
        flag 2 (0x4L): videoData.posted_by
        flag 3 (0x8L): toolbarModel
        flag 4 (0x10L): currentUser
        flag 5 (0x20L): videoData.videoPlaying
        flag 6 (0x40L): videoData.shouldPause
        flag 7 (0x80L): videoData.like
        flag 8 (0x100L): videoData.noOfLikes
        flag 9 (0x200L): videoData.no_of_comments
        flag 10 (0x400L): videoData.posted_by.followed
        flag 11 (0x800L): null
    flag mapping end*/
}
