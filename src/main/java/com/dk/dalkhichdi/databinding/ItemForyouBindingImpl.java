/*
 * Binds one video feed item's views to a DataVideos model, a PlayerStateCallback and a
 * User.Companion. Setters and onFieldChange store values, set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits, recomputes only the values whose
 * masks match, and pushes them to the views. The video, its audio and its posted_by are registered
 * as observed objects in slots 0, 1 and 2, so their property changes come back through
 * onFieldChange. During a pass, extra high bits in the local copy of the flags record which side
 * of each condition was taken, so later steps read only the data their branch needs.
 */
package com.dk.dalkhichdi.databinding;

import android.graphics.drawable.Drawable;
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
import com.dk.dalkhichdi.plugins.exoplayer.PlayerStateCallback;
import com.dk.dalkhichdi.utils.customViews.ExoVideoPlayerBaseAdapter;

public class ItemForyouBindingImpl extends ItemForyouBinding {

    /**
     * Set to null: no included sub-layouts need resolving, so mapBindings works from the id map
     * below alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression, each mapped to its index in the 21-entry
     * bindings array; mapBindings stores each such view at that index, which is why the
     * constructor reads indices 13 to 20 from these entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewClickPause, 13);
        sViewsWithIds.put(R.id.idwatermark, 14);
        sViewsWithIds.put(R.id.lllikes, 15);
        sViewsWithIds.put(R.id.rlLikes, 16);
        sViewsWithIds.put(R.id.llComments, 17);
        sViewsWithIds.put(R.id.ivComments, 18);
        sViewsWithIds.put(R.id.ivWhatsapp, 19);
        sViewsWithIds.put(R.id.ivAudioDiscPic, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the hashtag text, filled by DataVideos.setHashTag each time the video object itself
     * changes or everything is invalidated.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the formatted like count, refreshed on bit 0x100, on a new video or on a full
     * invalidate.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows the formatted comment count, refreshed on bit 0x200, on a new video or on a full
     * invalidate.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root once and gathers the 21 views into an array, and the private
     * constructor then casts and stores them.
     */
    public ItemForyouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the 17 views the base class keeps to super with a local field count of 3, one slot
     * per observed object (video, audio, poster), then keeps the four remaining bound views
     * itself.
     */
    private ItemForyouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            );
        // Drops the layout tag on each bound view, since the view already sits at its index in the
        // bindings array.
        this.itemProgressbar.setTag(null);
        this.itemVideoExoplayer.setTag(null);
        this.ivLikes.setTag(null);
        this.ivSoundData.setTag(null);
        this.ivThumb.setTag(null);
        this.ivUserPic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName1.setTag(null);
        this.viewClickPause1.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first full pass, so the views get values even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is part of every mask executeBindings tests, so it forces every value
                // and view to refresh; assigning rather than OR-ing also replaces the all-ones
                // starting value, so the branch bits from 0x1000 upward start cleared.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including bits left by a change that arrived after
        // the last pass took its snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; the cast throws ClassCastException for a value of
     * another type, while null passes, and an unknown id returns false so the caller learns this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            setVideosData((com.dk.core.data.apimodels.videos.DataVideos) variable);
        }
        else if (7 == variableId) {
            setCallback((com.dk.dalkhichdi.plugins.exoplayer.PlayerStateCallback) variable);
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
        // Moves observation of slot 0 to the new object, or drops it on null, so later property
        // changes of this video reach onFieldChange.
        updateRegistration(0, VideosData);
        this.mVideosData = VideosData;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads the video, so a new video recomputes all
            // video-derived views and reloads the player.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * The callback is not observed; its bit 0x8 appears only in mask 0x809, so a new callback
     * reloads the video with it and leaves every other view untouched.
     */
    public void setCallback(@Nullable com.dk.dalkhichdi.plugins.exoplayer.PlayerStateCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Its bit 0x10 appears only in masks 0xc15 and 0x815, so a new user re-reads the poster and
     * recomputes just the follow button's visibility.
     */
    public void setCurrentUser(@Nullable com.dk.core.data.apimodels.loginsignup.User.Companion CurrentUser) {
        this.mCurrentUser = CurrentUser;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Called for property changes on registered objects; the slot number picks the handler, and
     * returning true tells the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideosData((com.dk.core.data.apimodels.videos.DataVideos) object, fieldId);
            case 1 :
                return onChangeVideosDataAudio((com.dk.core.data.apimodels.audio.AudioData) object, fieldId);
            case 2 :
                return onChangeVideosDataPostedBy((com.dk.core.data.apimodels.videos.PostedBy) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideosData(com.dk.core.data.apimodels.videos.DataVideos VideosData, int fieldId) {
        // Field id 0 means all properties changed, so it marks the whole video dirty just like
        // setting a new object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Unlisted field ids return false, so no rebind is requested for them.
        return false;
    }
    /**
     * Only an all-properties change of the audio is tracked; it sets 0x2, which mask 0x803 turns
     * into a refresh of the sound label.
     */
    private boolean onChangeVideosDataAudio(com.dk.core.data.apimodels.audio.AudioData VideosDataAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x4, which refreshes every poster-derived view; id 22 sets 0x400, held only by
     * masks 0xc15 and 0xc05, so the poster is re-read and just the follow button's text, color and
     * background are redone.
     */
    private boolean onChangeVideosDataPostedBy(com.dk.core.data.apimodels.videos.PostedBy VideosDataPostedBy, int fieldId) {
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

    /**
     * Bits 0x1 to 0x400 mark what changed: 0x1 video, 0x2 audio, 0x4 poster, 0x8 callback, 0x10
     * current user, 0x20 videoPlaying, 0x40 shouldPause, 0x80 like, 0x100 noOfLikes, 0x200
     * no_of_comments, 0x400 followed; 0x800 means everything. Bits from 0x1000 up exist only in
     * the local copy during this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change arriving mid-pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once; the defaults below (null, false, 0) stand in for a missing
        // video, audio or poster all the way through.
        DataVideos videosData = mVideosData;
        PlayerStateCallback callback = mCallback;
        User.Companion currentUser = mCurrentUser;
        AudioData videosDataAudio = null;
        java.lang.String videosDataAudioAudioTitle = null;
        boolean videosDataAudioAudioTitleIsNull = false;
        boolean videosDataVideoPlaying = false;
        boolean videosDataVideoPlayingNot = false;
        java.lang.String videosDataVideoCoverUrl = null;
        int videosDataNoOfComments = 0;
        java.lang.String commonFunctionsInstanceCoolNumberFormatVideosDataNoOfComments = null;
        PostedBy videosDataPostedBy = null;
        java.lang.String videosDataPostedByName = null;
        java.lang.Boolean videosDataPostedByYellowBadge = null;
        java.lang.String videosDataPostedByProfilePicture = null;
        boolean videosDataPostedByNameIsEmpty = false;
        boolean safeUnboxVideosDataPostedByYellowBadge = false;
        Drawable videosDataPostedByYellowBadgeTvName1IcTickAuthentic = null;
        java.lang.String videosDataPostedById = null;
        boolean videosDataPostedByFollowed = false;
        int videosDataPostedByFollowedTvFollowColorWhiteGreyText = 0;
        java.lang.String videosDataPostedByFollowedTvFollowStringUnfollowFollow = null;
        Drawable videosDataPostedByFollowedTvFollowButtonDisabledYellowButtonBackEnabled = null;
        boolean videosDataShouldPause = false;
        boolean videosDataShouldPauseNot = false;
        int videosDataShouldPauseNotViewGONEViewVISIBLE = 0;
        int videosDataNoOfLikes = 0;
        java.lang.String commonFunctionsInstanceCoolNumberFormatVideosDataNoOfLikes = null;
        boolean videosDataLike = false;
        int videosDataLikeIvLikesColorRedWhite = 0;
        boolean currentUserCheckIfSameUserVideosDataPostedById = false;
        boolean videosDataSeekTimeInt0 = false;
        int videosDataSeekTimeInt0ViewVISIBLEViewGONE = 0;
        boolean videosDataPostedByNameIsUnnamedUser = false;
        boolean videosDataPostedByHideFollow = false;
        java.lang.String videosDataAudioTitleOrMyMusic = null;
        java.lang.String ivSoundDataStringSoundValue = null;
        int videosDataVideoPlayingNotSeekTimeVisibilityViewGONE = 0;
        boolean currentUserCheckIfSameUserOrVideosDataPostedByHideFollow = false;
        int tvFollowViewGONEViewVISIBLE = 0;
        java.lang.String videosDataPostedByUsername = null;
        java.lang.String videosDataPostedByNameOrUsername = null;
        java.lang.String videosDataPostedByNameEmptyTvName1StringNamePlaceholder = null;

        // 0xfff covers every change bit; each block inside reads from the video only when its own
        // mask matches.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x803L) != 0) {
                if (videosData != null) {
                    // read videosData.audio
                    videosDataAudio = videosData.getAudio();
                }
                // Keeps slot 1 on the current audio, or clears it when the video or its audio is
                // null.
                updateRegistration(1, videosDataAudio);

                if (videosDataAudio != null) {
                    // read videosData.audio.audioTitle
                    videosDataAudioAudioTitle = videosDataAudio.getAudioTitle();
                }

                // read videosData.audio.audioTitle == null
                videosDataAudioAudioTitleIsNull = (videosDataAudioAudioTitle) == (null);
                // Records which side of the null test was taken as a branch bit in the local copy;
                // the other conditions below follow the same pattern.
                if((dirtyFlags & 0x803L) != 0) {
                    if(videosDataAudioAudioTitleIsNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Not playing sets 0x80000000, which later lets the seekTime read run.
            if ((dirtyFlags & 0x821L) != 0) {
                if (videosData != null) {
                    // read videosData.videoPlaying
                    videosDataVideoPlaying = videosData.getVideoPlaying();
                }
                // read !(videosData.videoPlaying)
                videosDataVideoPlayingNot = !videosDataVideoPlaying;
                if((dirtyFlags & 0x821L) != 0) {
                    if(videosDataVideoPlayingNot) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x801L) != 0) {
                if (videosData != null) {
                    // read videosData.videoCoverUrl
                    videosDataVideoCoverUrl = videosData.getVideoCoverUrl();
                }
            }
            // A null video passes 0 to coolNumberFormat, so the comment counter still receives
            // text.
            if ((dirtyFlags & 0xa01L) != 0) {
                if (videosData != null) {
                    // read videosData.no_of_comments
                    videosDataNoOfComments = videosData.getNo_of_comments();
                }
                // read CommonFunctions.INSTANCE.coolNumberFormat(videosData.no_of_comments)
                commonFunctionsInstanceCoolNumberFormatVideosDataNoOfComments = CommonFunctions.INSTANCE.coolNumberFormat(videosDataNoOfComments);
            }
            // 0xc15 joins every trigger for poster-derived values: a new video, poster, current
            // user, followed change, or full invalidate.
            if ((dirtyFlags & 0xc15L) != 0) {
                if (videosData != null) {
                    // read videosData.posted_by
                    videosDataPostedBy = videosData.getPosted_by();
                }
                // Keeps slot 2 on the current poster so its changes reach
                // onChangeVideosDataPostedBy.
                updateRegistration(2, videosDataPostedBy);

                if ((dirtyFlags & 0x805L) != 0) {
                    if (videosDataPostedBy != null) {
                        // read videosData.posted_by.name
                        videosDataPostedByName = videosDataPostedBy.getName();
                        // read videosData.posted_by.yellowBadge
                        videosDataPostedByYellowBadge = videosDataPostedBy.getYellowBadge();
                        // read videosData.posted_by.profilePicture
                        videosDataPostedByProfilePicture = videosDataPostedBy.getProfilePicture();
                    }

                    // A null name leaves isEmpty false, so it follows the name-or-username path
                    // and the label ends up null.
                    if (videosDataPostedByName != null) {
                        // read videosData.posted_by.name.isEmpty()
                        videosDataPostedByNameIsEmpty = videosDataPostedByName.isEmpty();
                    }
                    // A non-empty name sets 0x10000000, which is what lets the Unnamed User
                    // comparison run later.
                    if((dirtyFlags & 0x805L) != 0) {
                        if(videosDataPostedByNameIsEmpty) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }

                    // safeUnbox turns a null yellowBadge into false, so no tick drawable is placed
                    // at the end of the name.
                    safeUnboxVideosDataPostedByYellowBadge = ViewDataBinding.safeUnbox(videosDataPostedByYellowBadge);
                    if((dirtyFlags & 0x805L) != 0) {
                        if(safeUnboxVideosDataPostedByYellowBadge) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    // read videosData.posted_by.yellowBadge ? @drawable/ic_tick_authentic : null
                    videosDataPostedByYellowBadgeTvName1IcTickAuthentic = ((safeUnboxVideosDataPostedByYellowBadge) ? (AppCompatResources.getDrawable(tvName1.getContext(), R.drawable.ic_tick_authentic)) : (null));
                }
                // The poster id is needed whenever follow visibility is, including when only the
                // current user changed.
                if ((dirtyFlags & 0x815L) != 0) {
                    if (videosDataPostedBy != null) {
                        // read videosData.posted_by._id
                        videosDataPostedById = videosDataPostedBy.get_id();
                    }
                }
                if ((dirtyFlags & 0xc05L) != 0) {
                    if (videosDataPostedBy != null) {
                        // read videosData.posted_by.followed
                        videosDataPostedByFollowed = videosDataPostedBy.getFollowed();
                    }
                    // Followed gives white text, the unfollow string and the button_disabled
                    // background; not followed gives grey_text, the follow string and the yellow
                    // background.
                    if((dirtyFlags & 0xc05L) != 0) {
                        if(videosDataPostedByFollowed) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                    // read videosData.posted_by.followed ? @color/white : @color/grey_text
                    videosDataPostedByFollowedTvFollowColorWhiteGreyText = ((videosDataPostedByFollowed) ? (getColorFromResource(tvFollow, R.color.white)) : (getColorFromResource(tvFollow, R.color.grey_text)));
                    // read videosData.posted_by.followed ? @string/unfollow : @string/follow
                    videosDataPostedByFollowedTvFollowStringUnfollowFollow = tvFollow.getResources().getString((videosDataPostedByFollowed) ? (R.string.unfollow) : (R.string.follow));
                    // read videosData.posted_by.followed ? @drawable/button_disabled : @drawable/yellow_button_back_enabled
                    videosDataPostedByFollowedTvFollowButtonDisabledYellowButtonBackEnabled = ((videosDataPostedByFollowed) ? (AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.button_disabled)) : (AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.yellow_button_back_enabled)));
                }
            }
            // viewClickPause1 ends up VISIBLE only when shouldPause is true, and GONE otherwise or
            // when the video is null.
            if ((dirtyFlags & 0x841L) != 0) {
                if (videosData != null) {
                    // read videosData.shouldPause
                    videosDataShouldPause = videosData.getShouldPause();
                }
                // read !(videosData.shouldPause)
                videosDataShouldPauseNot = !videosDataShouldPause;
                if((dirtyFlags & 0x841L) != 0) {
                    if(videosDataShouldPauseNot) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read !(videosData.shouldPause) ? View.GONE : View.VISIBLE
                videosDataShouldPauseNotViewGONEViewVISIBLE = ((videosDataShouldPauseNot) ? (View.GONE) : (View.VISIBLE));
            }
            // A null video formats 0 as the like count.
            if ((dirtyFlags & 0x901L) != 0) {
                if (videosData != null) {
                    // read videosData.noOfLikes
                    videosDataNoOfLikes = videosData.getNoOfLikes();
                }
                // read CommonFunctions.INSTANCE.coolNumberFormat(videosData.noOfLikes)
                commonFunctionsInstanceCoolNumberFormatVideosDataNoOfLikes = CommonFunctions.INSTANCE.coolNumberFormat(videosDataNoOfLikes);
            }
            // The like icon is tinted red when liked and white otherwise.
            if ((dirtyFlags & 0x881L) != 0) {
                if (videosData != null) {
                    // read videosData.like
                    videosDataLike = videosData.getLike();
                }
                if((dirtyFlags & 0x881L) != 0) {
                    if(videosDataLike) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read videosData.like ? @color/red : @color/white
                videosDataLikeIvLikesColorRedWhite = ((videosDataLike) ? (getColorFromResource(ivLikes, R.color.red)) : (getColorFromResource(ivLikes, R.color.white)));
            }
        }
        // Sits outside the 0xfff block because it also depends on the current user; with a null
        // user the result stays false, so the poster counts as someone else.
        if ((dirtyFlags & 0x815L) != 0) {
            if (currentUser != null) {
                // read currentUser.checkIfSameUser(videosData.posted_by._id)
                currentUserCheckIfSameUserVideosDataPostedById = currentUser.checkIfSameUser(videosDataPostedById);
            }
            // A different user sets 0x100000000, which lets the hideFollow read below run.
            if((dirtyFlags & 0x815L) != 0) {
                if(currentUserCheckIfSameUserVideosDataPostedById) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        // 0x190000000 is the union of three branch bits, not playing, non-empty name and different
        // user; each inner block reads data only on its own branch.
        if ((dirtyFlags & 0x190000000L) != 0) {
            // Example: not playing with seekTime 0 gives VISIBLE, with seekTime 1500 gives GONE; a
            // null video counts as seekTime 0.
            if ((dirtyFlags & 0x80000000L) != 0) {
                // read videosData.seekTime == 0
                videosDataSeekTimeInt0 = ((videosData != null) ? (videosData.getSeekTime()) : (0)) == 0;
                if((dirtyFlags & 0x80000000L) != 0) {
                    if(videosDataSeekTimeInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read videosData.seekTime == 0 ? View.VISIBLE : View.GONE
                videosDataSeekTimeInt0ViewVISIBLEViewGONE = ((videosDataSeekTimeInt0) ? (View.VISIBLE) : (View.GONE));
            }
            // Reads the poster again and keeps slot 2 registered before the name and hideFollow
            // checks.
            if ((dirtyFlags & 0x110000000L) != 0) {
                if (videosData != null) {
                    // read videosData.posted_by
                    videosDataPostedBy = videosData.getPosted_by();
                }
                updateRegistration(2, videosDataPostedBy);

                // Only a non-empty name reaches this; an exact match with "Unnamed User" switches
                // the label to the username.
                if ((dirtyFlags & 0x10000000L) != 0) {
                    if (videosDataPostedBy != null) {
                        // read videosData.posted_by.name
                        videosDataPostedByName = videosDataPostedBy.getName();
                    }
                    // read videosData.posted_by.name equals "Unnamed User"
                    videosDataPostedByNameIsUnnamedUser = "Unnamed User".equals(videosDataPostedByName);
                    if((dirtyFlags & 0x10000000L) != 0) {
                        if(videosDataPostedByNameIsUnnamedUser) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                }
                // hideFollow is read only when the viewer is someone else; for the viewer's own
                // video the button is GONE whatever it says.
                if ((dirtyFlags & 0x100000000L) != 0 && videosDataPostedBy != null) {
                    // read videosData.posted_by.hideFollow
                    videosDataPostedByHideFollow = videosDataPostedBy.getHideFollow();
                }
            }
        }
        // Example: a null title becomes the my_music string, which is then formatted into
        // sound_value; a present title is formatted in directly.
        if ((dirtyFlags & 0x803L) != 0) {
            // read videosData.audio.audioTitle == null ? @string/my_music : videosData.audio.audioTitle
            videosDataAudioTitleOrMyMusic = ((videosDataAudioAudioTitleIsNull) ? (ivSoundData.getResources().getString(R.string.my_music)) : (videosDataAudioAudioTitle));
            // read @string/sound_value
            ivSoundDataStringSoundValue = ivSoundData.getResources().getString(R.string.sound_value, videosDataAudioTitleOrMyMusic);
        }
        // While playing this gives GONE; otherwise it passes on the seek-time visibility, so both
        // views show only before playback has moved.
        if ((dirtyFlags & 0x821L) != 0) {
            // read !(videosData.videoPlaying) ? (seek time visibility) : View.GONE
            videosDataVideoPlayingNotSeekTimeVisibilityViewGONE = ((videosDataVideoPlayingNot) ? (videosDataSeekTimeInt0ViewVISIBLEViewGONE) : (View.GONE));
        }
        // The follow button is hidden for the viewer's own video or when hideFollow is true, and
        // visible otherwise.
        if ((dirtyFlags & 0x815L) != 0) {
            // read currentUser.checkIfSameUser(videosData.posted_by._id) ? true : videosData.posted_by.hideFollow
            currentUserCheckIfSameUserOrVideosDataPostedByHideFollow = ((currentUserCheckIfSameUserVideosDataPostedById) ? (true) : (videosDataPostedByHideFollow));
            if((dirtyFlags & 0x815L) != 0) {
                if(currentUserCheckIfSameUserOrVideosDataPostedByHideFollow) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            tvFollowViewGONEViewVISIBLE = ((currentUserCheckIfSameUserOrVideosDataPostedByHideFollow) ? (View.GONE) : (View.VISIBLE));
        }
        // The username is read only when the name equals "Unnamed User", since that is the only
        // case that shows it.
        if ((dirtyFlags & 0x2000000000L) != 0 && videosDataPostedBy != null) {
            // read videosData.posted_by.username
            videosDataPostedByUsername = videosDataPostedBy.getUsername();
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            // read videosData.posted_by.name equals "Unnamed User" ? videosData.posted_by.username : videosData.posted_by.name
            videosDataPostedByNameOrUsername = ((videosDataPostedByNameIsUnnamedUser) ? (videosDataPostedByUsername) : (videosDataPostedByName));
        }
        // Empty name shows name_placeholder, "Unnamed User" shows the username, and any other
        // name, null included, is shown as it is.
        if ((dirtyFlags & 0x805L) != 0) {
            // read videosData.posted_by.name.isEmpty() ? @string/name_placeholder : (name or username)
            videosDataPostedByNameEmptyTvName1StringNamePlaceholder = ((videosDataPostedByNameIsEmpty) ? (tvName1.getResources().getString(R.string.name_placeholder)) : (videosDataPostedByNameOrUsername));
        }
        // batch finished
        if ((dirtyFlags & 0x821L) != 0) {
            // The progress bar and thumbnail share one visibility value.
            itemProgressbar.setVisibility(videosDataVideoPlayingNotSeekTimeVisibilityViewGONE);
            ivThumb.setVisibility(videosDataVideoPlayingNotSeekTimeVisibilityViewGONE);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // On a new video playback on the player view is stopped first; loadVideo comes later
            // in this same pass, so stop always precedes load.
            ExoVideoPlayerBaseAdapter.stopVideo(itemVideoExoplayer, videosData);
            // No placeholder is given for the cover, unlike the profile picture below.
            GeneralBindingAdapters.setImageUrl(ivThumb, videosDataVideoCoverUrl, (Drawable) null);
            DataVideos.setHashTag(mboundView11, videosData);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // Runs on a new video or a new callback, handing both to the player view.
            ExoVideoPlayerBaseAdapter.loadVideo(itemVideoExoplayer, videosData, callback);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // Image tint lists need API 21, so older builds keep the icon's default tint.
            if (getBuildSdkInt() >= 21) {
                // read videosData.like ? @color/red : @color/white
                ivLikes.setImageTintList(Converters.convertColorToColorStateList(videosDataLikeIvLikesColorRedWhite));
            }
        }
        if ((dirtyFlags & 0x803L) != 0) {
            TextViewBindingAdapter.setText(ivSoundData, ivSoundDataStringSoundValue);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // dummy_user is passed as the placeholder for the poster's profile picture.
            GeneralBindingAdapters.setImageUrl(ivUserPic, videosDataPostedByProfilePicture, AppCompatResources.getDrawable(ivUserPic.getContext(), R.drawable.dummy_user));
            TextViewBindingAdapter.setDrawableEnd(tvName1, videosDataPostedByYellowBadgeTvName1IcTickAuthentic);
            TextViewBindingAdapter.setText(tvName1, videosDataPostedByNameEmptyTvName1StringNamePlaceholder);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(mboundView7, commonFunctionsInstanceCoolNumberFormatVideosDataNoOfLikes);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(mboundView8, commonFunctionsInstanceCoolNumberFormatVideosDataNoOfComments);
        }
        if ((dirtyFlags & 0x815L) != 0) {
            // Hidden for the viewer's own video or when hideFollow is true.
            tvFollow.setVisibility(tvFollowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc05L) != 0) {
            // Background, text and color always change together, driven by the followed flag.
            ViewBindingAdapter.setBackground(tvFollow, videosDataPostedByFollowedTvFollowButtonDisabledYellowButtonBackEnabled);
            TextViewBindingAdapter.setText(tvFollow, videosDataPostedByFollowedTvFollowStringUnfollowFollow);
            tvFollow.setTextColor(videosDataPostedByFollowedTvFollowColorWhiteGreyText);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // Uses the shouldPause result computed above.
            viewClickPause1.setVisibility(videosDataShouldPauseNotViewGONEViewVISIBLE);
        }
    }
}
