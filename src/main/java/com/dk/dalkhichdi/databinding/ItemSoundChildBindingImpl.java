/*
 * Concrete binding for a sound list item. It shows the audio's title, or the unnamed_audio string
 * when the title is null, along with the artist name and logo, and switches the play icon between
 * play and pause according to audioPlaying. The AudioData is registered in observable slot 0: a
 * whole-object change sets 0x1, and a change reported with field id 3 sets 0x2. executeBindings
 * refreshes the icon for either bit, but refreshes the texts and logo only for 0x1 or
 * invalidateAll (0x4). Each pass begins by taking a snapshot of the mask and clearing it under the
 * object's lock.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class ItemSoundChildBindingImpl extends ItemSoundChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvDuration and ivRecordAudio have ids but no expressions; they fill slots 5 and 6 of the
        // 7-slot array.
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.ivRecordAudio, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemSoundChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSoundChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout: 0 is the card root, 1 the picture, 2 the play icon, 3 the title
        // and 4 the artist; the 1 is the observable slot count.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.ivPlay.setTag(null);
        this.ivSoundPic.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArtistName.setTag(null);
        this.tvSoundTitle.setTag(null);
        setRootTag(root);
        // Initial full pass: with no audio the title falls back to unnamed_audio, the artist text
        // is null, and the play icon shows ic_play.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x5 masks, so invalidation refreshes every
                // view.
                mDirtyFlags = 0x4L;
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
        // Id 2 is the same id that setAudioData passes to notifyPropertyChanged; other ids return
        // false.
        if (2 == variableId) {
            setAudioData((com.dk.core.data.apimodels.audio.AudioData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAudioData(@Nullable com.dk.core.data.apimodels.audio.AudioData AudioData) {
        // Moves the slot-0 listener to the new object so its later change callbacks reach
        // onFieldChange.
        updateRegistration(0, AudioData);
        this.mAudioData = AudioData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioData((com.dk.core.data.apimodels.audio.AudioData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioData(com.dk.core.data.apimodels.audio.AudioData AudioData, int fieldId) {
        // fieldId 0 (any property) marks the whole object and refreshes all views; id 3 marks only
        // 0x2, which refreshes just the play icon; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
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
            // Takes a snapshot of the mask and clears it under the lock, so changes made during
            // this pass queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.audio.AudioData audioData = mAudioData;
        java.lang.String audioDataAudioTitle = null;
        boolean audioDataAudioTitleNotNull = false;
        android.graphics.drawable.Drawable audioDataAudioPlayingIvPlayDrawable = null;
        boolean audioDataAudioPlaying = false;
        java.lang.String audioDataArtistName = null;
        java.lang.String audioDataAudioLogo = null;
        java.lang.String audioDataAudioTitleValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Title, logo and artist are read only for a new object or for invalidation (0x5),
            // never for a 0x2 change alone.
            if ((dirtyFlags & 0x5L) != 0) {

                if (audioData != null) {
                    // read audioData.audioTitle
                    audioDataAudioTitle = audioData.getAudioTitle();
                    // read audioData.audioLogo
                    audioDataAudioLogo = audioData.getAudioLogo();
                    // read audioData.artistName
                    audioDataArtistName = audioData.getArtistName();
                }


                // read audioData.audioTitle != null
                audioDataAudioTitleNotNull = (audioDataAudioTitle) != (null);
            // Records which branch of the title fallback applies: 0x10 for a non-null title and
            // 0x8 for the fallback string.
            if((dirtyFlags & 0x5L) != 0) {
                if(audioDataAudioTitleNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            }



                // audioPlaying is read for any bit in 0x7, so a 0x2 change alone still refreshes
                // the icon; null data leaves it false.
                if (audioData != null) {
                    // read audioData.audioPlaying
                    audioDataAudioPlaying = audioData.getAudioPlaying();
                }
            // 0x40 marks the pause drawable and 0x20 the play drawable; AppCompatResources loads
            // the chosen drawable using the play icon's context.
            if((dirtyFlags & 0x7L) != 0) {
                if(audioDataAudioPlaying) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read audioData.audioPlaying ? @drawable/ic_pause_white : @drawable/ic_play
                audioDataAudioPlayingIvPlayDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPlay.getContext(), ((audioDataAudioPlaying) ? (R.drawable.ic_pause_white) : (R.drawable.ic_play)));
        }
        // For example, a null title gives the unnamed_audio string from tvSoundTitle's resources,
        // while the title "Rain" is shown as is.
        if ((dirtyFlags & 0x5L) != 0) {

                // read audioData.audioTitle != null ? audioData.audioTitle : @string/unnamed_audio
                audioDataAudioTitleValue = ((audioDataAudioTitleNotNull) ? (audioDataAudioTitle) : (tvSoundTitle.getResources().getString(R.string.unnamed_audio)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The icon is set for any bit in 0x7, while the text and image below wait for 0x5.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPlay, audioDataAudioPlayingIvPlayDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The logo goes to the shared setImageUrl adapter with a null Drawable as its third
            // argument.
            com.dk.core.utils.GeneralBindingAdapters.setImageUrl(this.ivSoundPic, audioDataAudioLogo, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtistName, audioDataArtistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoundTitle, audioDataAudioTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioData
        flag 1 (0x2L): audioData.audioPlaying
        flag 2 (0x4L): null
        flag 3 (0x8L): audioData.audioTitle != null ? audioData.audioTitle : @string/unnamed_audio
        flag 4 (0x10L): audioData.audioTitle != null ? audioData.audioTitle : @string/unnamed_audio
        flag 5 (0x20L): audioData.audioPlaying ? @drawable/ic_pause_white : @drawable/ic_play
        flag 6 (0x40L): audioData.audioPlaying ? @drawable/ic_pause_white : @drawable/ic_play
    flag mapping end*/
}
