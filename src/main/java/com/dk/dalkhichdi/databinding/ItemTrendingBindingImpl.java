/*
 * Binds one trending-video list item from three inputs: a DataVideos, a PlayerStateCallback and a
 * User.Companion, each passed in through its setter or setVariable. DataVideos and its audio and
 * posted_by children are observed through three listener slots. Each setter call or observed
 * change ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and recomputes only the values whose masks they hit. It writes them
 * into the player, thumbnail, counters, name, sound label, like tint and follow button, and bit
 * 0x800 from invalidateAll sits in every mask to force a full pass.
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

/**
 * Views come from a 21-entry array: entries 0 to 12 are views with bound expressions and entries
 * 13 to 20 are views looked up only by id.
 */
public class ItemTrendingBindingImpl extends ItemTrendingBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the eight id-only views fixed slots 13 to 20 in the bindings array, which the
        // constructor reads back by index. A slot changed here must be changed in the matching
        // bindings[] cast as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewClickPause, 13);
        sViewsWithIds.put(R.id.idwatermark, 14);
        sViewsWithIds.put(R.id.heart_anim, 15);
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
     * Shows the hashtags written by DataVideos.setHashTag.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the sound label built from the audio title.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows the formatted like count.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows the formatted comment count.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the root view into an array of 21 slots using sViewsWithIds, and the
     * private constructor then casts each slot to its view type.
     */
    public ItemTrendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemTrendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for videosData, 1 for its audio and 2 for its
        // posted_by, matching the cases of onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            );
        // Each bound view has its tag reset to null once it has been mapped.
        this.itemProgressbar.setTag(null);
        this.itemVideoExoplayer.setTag(null);
        this.ivLikes.setTag(null);
        this.ivThumb.setTag(null);
        this.ivUserPic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName1.setTag(null);
        this.viewClickPause1.setTag(null);
        setRootTag(root);
        // Called last, so the first executeBindings makes a full pass, with every mask matched
        // through bit 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them; 0x800 alone is enough because
                // every mask in executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bits go back to zero only when executeBindings takes them, so this stays true from
        // any setter or observed change until the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter, and each setter passes the same id to
        // notifyPropertyChanged. An unknown id sets nothing and returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (87 == variableId) {
            setVideosData((DataVideos) variable);
        }
        else if (7 == variableId) {
            setCallback((PlayerStateCallback) variable);
        }
        else if (11 == variableId) {
            setCurrentUser((User.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideosData(@Nullable DataVideos VideosData) {
        // Registers listener slot 0 on the new object, so changes to that DataVideos now mark this
        // item dirty.
        updateRegistration(0, VideosData);
        this.mVideosData = VideosData;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so a new item redoes the whole pass,
            // including stopVideo and loadVideo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable PlayerStateCallback Callback) {
        // The callback is not observed, so only this setter marks it dirty. Bit 0x8 appears only
        // in the 0x809 mask, which calls loadVideo again.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCurrentUser(@Nullable User.Companion CurrentUser) {
        // Bit 0x10 appears in 0xc15 and 0x815, so a new current user redoes the posted_by read and
        // the same-user check that decides whether tvFollow shows.
        this.mCurrentUser = CurrentUser;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by listener slot to the handler for that object. A true
        // result means a bit was set; a slot with no handler returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVideosData((DataVideos) object, fieldId);
            case 1 :
                return onChangeVideosDataAudio((AudioData) object, fieldId);
            case 2 :
                return onChangeVideosDataPostedBy((PostedBy) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideosData(DataVideos VideosData, int fieldId) {
        // Field id 0 stands for a change of the whole object and sets the same bit as
        // setVideosData. Each other accepted id sets one property bit named in the flag map: 85 is
        // videoPlaying 0x20, 63 is shouldPause 0x40, 31 is like 0x80, 40 is noOfLikes 0x100 and 41
        // is no_of_comments 0x200. Any other id returns false and leaves the flags alone.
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
        return false;
    }
    private boolean onChangeVideosDataAudio(AudioData VideosDataAudio, int fieldId) {
        // Only a whole-object change of the audio is handled. It sets 0x2, which within the pass
        // feeds only the 0x803 sound-label block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideosDataPostedBy(PostedBy VideosDataPostedBy, int fieldId) {
        // A whole-object change sets 0x4, which redoes every posted_by read. Field id 22, named
        // followed in the flag map, sets 0x400, which hits only 0xc15 and 0xc05: posted_by is
        // re-read and tvFollow's background, text and color are recomputed.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataVideos videosData = mVideosData;
        PlayerStateCallback callback = mCallback;
        User.Companion currentUser = mCurrentUser;
        // Each default below is overwritten only if its block's mask matches, and the block that
        // writes it to a view is gated by that same mask.
        boolean notVideoPlaying = false;
        PostedBy videosDataPostedBy = null;
        boolean postedByNameEmpty = false;
        Drawable yellowBadgeDrawable = null;
        String postedById = null;
        String audioTitle = null;
        boolean audioTitleIsNull = false;
        String noOfLikesText = null;
        int likeColor = 0;
        int followTextColor = 0;
        String postedByProfilePicture = null;
        int viewClickPauseVisibility = 0;
        String videoCoverUrl = null;
        String followText = null;
        String postedByName = null;
        Drawable followBackground = null;
        String noOfCommentsText = null;
        boolean isSameUser = false;
        int thumbVisibility = 0;
        String soundText = null;
        boolean hideFollow = false;
        int followVisibility = 0;

        // 0xfff covers all twelve change bits, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0xfffL) != 0) {

                if ((dirtyFlags & 0x803L) != 0) {
                    AudioData videosDataAudio = null;
                    if (videosData != null) {
                        // read videosData.audio
                        videosDataAudio = videosData.getAudio();
                    }
                    // Re-registers slot 1 on whichever audio object is current, so a replaced
                    // audio is the one observed from now on.
                    updateRegistration(1, videosDataAudio);

                    if (videosDataAudio != null) {
                        // read videosData.audio.audioTitle
                        audioTitle = videosDataAudio.getAudioTitle();
                    }
                    // A null videosData, a null audio and a null title all end up here as
                    // audioTitleIsNull, later replaced by the my_music string.
                    audioTitleIsNull = audioTitle == null;
                    if((dirtyFlags & 0x803L) != 0) {
                        if(audioTitleIsNull) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x821L) != 0) {
                    boolean videoPlaying = false;
                    if (videosData != null) {
                        // read videosData.videoPlaying
                        videoPlaying = videosData.getVideoPlaying();
                    }
                    // With a null videosData, videoPlaying stays false, so notVideoPlaying is true
                    // and sets 0x80000000, the bit that gates the seekTime read below.
                    notVideoPlaying = !videoPlaying;
                    if((dirtyFlags & 0x821L) != 0) {
                        if(notVideoPlaying) {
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
                        videoCoverUrl = videosData.getVideoCoverUrl();
                    }
                }

                if ((dirtyFlags & 0xa01L) != 0) {
                    // The count stays 0 when videosData is null, and that 0 is still formatted and
                    // shown.
                    int noOfComments = 0;
                    if (videosData != null) {
                        // read videosData.no_of_comments
                        noOfComments = videosData.getNo_of_comments();
                    }
                    noOfCommentsText = CommonFunctions.INSTANCE.coolNumberFormat(noOfComments);
                }

                if ((dirtyFlags & 0xc15L) != 0) {
                    if (videosData != null) {
                        // read videosData.posted_by
                        videosDataPostedBy = videosData.getPosted_by();
                    }
                    // 0xc15 joins the bits of every value that needs posted_by. The object is read
                    // once and slot 2 is re-registered on it, and the nested blocks share
                    // videosDataPostedBy.
                    updateRegistration(2, videosDataPostedBy);

                    if ((dirtyFlags & 0x805L) != 0) {
                        Boolean yellowBadge = null;
                        if (videosDataPostedBy != null) {
                            postedByName = videosDataPostedBy.getName();
                            yellowBadge = videosDataPostedBy.getYellowBadge();
                            postedByProfilePicture = videosDataPostedBy.getProfilePicture();
                        }
                        // A null name leaves postedByNameEmpty false, so only an empty string gets
                        // the placeholder, and a null name reaches tvName1 as null.
                        if (postedByName != null) {
                            postedByNameEmpty = postedByName.isEmpty();
                        }
                        if((dirtyFlags & 0x805L) != 0) {
                            if(postedByNameEmpty) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        // safeUnbox turns a null Boolean into false, so a missing yellowBadge
                        // shows no end drawable on tvName1.
                        boolean yellowBadgeVariable = ViewDataBinding.safeUnbox(yellowBadge);
                        if((dirtyFlags & 0x805L) != 0) {
                            if(yellowBadgeVariable) {
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000L;
                            }
                        }
                        // read videosData.posted_by.yellowBadge ? @drawable/ic_tick_authentic : null
                        yellowBadgeDrawable = yellowBadgeVariable ? AppCompatResources.getDrawable(tvName1.getContext(), R.drawable.ic_tick_authentic) : null;
                    }

                    // postedById stays null when posted_by is null, and it is still passed to
                    // checkIfSameUser below.
                    if ((dirtyFlags & 0x815L) != 0 && videosDataPostedBy != null) {
                        // read videosData.posted_by._id
                        postedById = videosDataPostedBy.get_id();
                    }

                    if ((dirtyFlags & 0xc05L) != 0) {
                        // followed stays false when posted_by is null, so a missing poster gets
                        // the follow label, grey text and the yellow background.
                        boolean followed = false;
                        if (videosDataPostedBy != null) {
                            // read videosData.posted_by.followed
                            followed = videosDataPostedBy.getFollowed();
                        }
                        if((dirtyFlags & 0xc05L) != 0) {
                            if(followed) {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x2000000L;
                                    dirtyFlags |= 0x8_0000_0000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x1000000L;
                                    dirtyFlags |= 0x4_0000_0000L;
                            }
                        }
                        // read videosData.posted_by.followed ? @color/white : @color/grey_text
                        followTextColor = getColorFromResource(tvFollow, followed ? R.color.white : R.color.grey_text);
                        // read videosData.posted_by.followed ? @string/unfollow : @string/follow
                        followText = followed ? tvFollow.getResources().getString(R.string.unfollow) : tvFollow.getResources().getString(R.string.follow);
                        // read videosData.posted_by.followed ? @drawable/button_disabled : @drawable/yellow_button_back_enabled
                        followBackground = AppCompatResources.getDrawable(tvFollow.getContext(), followed ? R.drawable.button_disabled : R.drawable.yellow_button_back_enabled);
                    }
                }

                if ((dirtyFlags & 0x841L) != 0) {
                    boolean shouldPause = false;
                    if (videosData != null) {
                        // read videosData.shouldPause
                        shouldPause = videosData.getShouldPause();
                    }
                    // A null videosData counts as not paused, so the pause overlay is hidden.
                    boolean notShouldPause = !shouldPause;
                    if((dirtyFlags & 0x841L) != 0) {
                        if(notShouldPause) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // read !(videosData.shouldPause) ? View.GONE : View.VISIBLE
                    viewClickPauseVisibility = notShouldPause ? android.view.View.GONE : android.view.View.VISIBLE;
                }

                if ((dirtyFlags & 0x901L) != 0) {
                    int noOfLikes = 0;
                    if (videosData != null) {
                        // read videosData.noOfLikes
                        noOfLikes = videosData.getNoOfLikes();
                    }
                    noOfLikesText = CommonFunctions.INSTANCE.coolNumberFormat(noOfLikes);
                }

                if ((dirtyFlags & 0x881L) != 0) {
                    // A null videosData counts as not liked and gives the white tint.
                    boolean videosDataLike = false;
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
                    likeColor = getColorFromResource(ivLikes, videosDataLike ? R.color.red : R.color.white);
                }
        }

        if ((dirtyFlags & 0x815L) != 0) {
            // With no current user the check is false, and the poster's own hideFollow flag
            // decides. Bit 0x1_0000_0000 records the not-same-user case and gates the hideFollow
            // read further down.
            isSameUser = currentUser != null ? currentUser.checkIfSameUser(postedById) : false;
            if((dirtyFlags & 0x815L) != 0) {
                if(isSameUser) {
                        dirtyFlags |= 0x2_0000_0000L;
                }
                else {
                        dirtyFlags |= 0x1_0000_0000L;
                }
            }
        }
        // 0x80000000 is set only when the 0x821 block ran with the video not playing, so seekTime
        // is read only then. A seekTime of 0 keeps the thumbnail VISIBLE, while a seekTime of 1500
        // hides it even though playback is stopped.
        if ((dirtyFlags & 0x80000000L) != 0) {
            int videosDataSeekTime = 0;
            if (videosData != null) {
                // read videosData.seekTime
                videosDataSeekTime = videosData.getSeekTime();
            }
            boolean isSeekTimeZero = videosDataSeekTime == 0;
            if((dirtyFlags & 0x80000000L) != 0) {
                if(isSeekTimeZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read videosData.seekTime == 0 ? View.VISIBLE : View.GONE
            thumbVisibility = isSeekTimeZero ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // an empty name falls back to the placeholder text
            if (postedByNameEmpty) {
                postedByName = tvName1.getResources().getString(R.string.name_placeholder);
            }
        } else {
            // When 0x805 did not match, the name is cleared, but tvName1 is not written in this
            // pass either, so the null is never shown.
            postedByName = null;
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // read videosData.audio.audioTitle == null ? @string/my_music : videosData.audio.audioTitle
            if (audioTitleIsNull) {
                audioTitle = mboundView12.getResources().getString(R.string.my_music);
            }
            // The chosen title, real or my_music, fills the argument of the sound_value format
            // string.
            soundText = mboundView12.getResources().getString(R.string.sound_value, audioTitle);
        }
        // hideFollow is read only when the poster is not the current user; for the same user it is
        // forced to true just below.
        if ((dirtyFlags & 0x1_0000_0000L) != 0 && videosDataPostedBy != null) {
            // read videosData.posted_by.hideFollow
            hideFollow = videosDataPostedBy.getHideFollow();
        }
        // Worked trace: not playing with seekTime 0 gives VISIBLE, not playing with seekTime 1500
        // gives GONE, and playing gives GONE whatever seekTime holds.
        if ((dirtyFlags & 0x821L) != 0) {
            // the thumbnail only shows while the video is not playing
            if (!notVideoPlaying) {
                thumbVisibility = android.view.View.GONE;
            }
        } else {
            // This VISIBLE is only a default; the progress bar and thumbnail writes use the same
            // 0x821 mask and are skipped in this pass.
            thumbVisibility = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x815L) != 0) {
            // the follow button is hidden on the user's own videos
            if (isSameUser) {
                hideFollow = true;
            }
            if((dirtyFlags & 0x815L) != 0) {
                if(hideFollow) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Worked example: a video of the current user gives GONE, and another user's video
            // gives VISIBLE when hideFollow is false and GONE when it is true.
            followVisibility = hideFollow ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // The progress bar shares the thumbnail's visibility, so both appear and vanish
            // together.
            this.itemProgressbar.setVisibility(thumbVisibility);
            this.ivThumb.setVisibility(thumbVisibility);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // The 0x801 mask is contained in 0x809, so every pass that calls stopVideo here also
            // calls loadVideo in the next block, after it. A change of callback alone calls only
            // loadVideo.
            com.dk.dalkhichdi.utils.customViews.ExoVideoPlayerBaseAdapter.stopVideo(itemVideoExoplayer, videosData);
            // The cover is loaded with a null fallback drawable, while the user picture below
            // falls back to dummy_user.
            GeneralBindingAdapters.setImageUrl(this.ivThumb, videoCoverUrl, (Drawable) null);
            DataVideos.setHashTag(this.mboundView11, videosData);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            com.dk.dalkhichdi.utils.customViews.ExoVideoPlayerBaseAdapter.loadVideo(itemVideoExoplayer, videosData, callback);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // setImageTintList exists only from API 21, so on older builds the like color is
            // computed but not applied.
            if (getBuildSdkInt() >= 21) {
                this.ivLikes.setImageTintList(Converters.convertColorToColorStateList(likeColor));
            }
        }
        if ((dirtyFlags & 0x805L) != 0) {
            GeneralBindingAdapters.setImageUrl(this.ivUserPic, postedByProfilePicture, AppCompatResources.getDrawable(ivUserPic.getContext(), R.drawable.dummy_user));
            TextViewBindingAdapter.setDrawableEnd(this.tvName1, yellowBadgeDrawable);
            TextViewBindingAdapter.setText(this.tvName1, postedByName);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, soundText);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, noOfLikesText);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, noOfCommentsText);
        }
        if ((dirtyFlags & 0x815L) != 0) {
            this.tvFollow.setVisibility(followVisibility);
        }
        if ((dirtyFlags & 0xc05L) != 0) {
            // Background, text and color all come from the one followed value in the same pass, so
            // they change together.
            ViewBindingAdapter.setBackground(this.tvFollow, followBackground);
            TextViewBindingAdapter.setText(this.tvFollow, followText);
            this.tvFollow.setTextColor(followTextColor);
        }

        if ((dirtyFlags & 0x841L) != 0) {
            this.viewClickPause1.setVisibility(viewClickPauseVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videosData
        flag 1 (0x2L): videosData.audio
        flag 2 (0x4L): videosData.posted_by
        flag 3 (0x8L): callback
        flag 4 (0x10L): currentUser
        flag 5 (0x20L): videosData.videoPlaying
        flag 6 (0x40L): videosData.shouldPause
        flag 7 (0x80L): videosData.like
        flag 8 (0x100L): videosData.noOfLikes
        flag 9 (0x200L): videosData.no_of_comments
        flag 10 (0x400L): videosData.posted_by.followed
        flag 11 (0x800L): null
    flag mapping end*/
}
