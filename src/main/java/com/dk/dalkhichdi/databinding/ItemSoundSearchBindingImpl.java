/*
 * Feeds one observed AudioData into the picture, the artist and title text and the play icon,
 * using dirty bits. setAudioData and change notices from the observed object set bits, and
 * executeBindings takes and clears them under the object lock. It then reads only the properties
 * those bits need. Bit 0x1 marks a new or wholly changed object, 0x2 the playing state and 0x4
 * everything. The picture and texts are redrawn under mask 0x5 and the play icon under mask 0x7.
 * The duration view and the second image view are only located by id and never written here.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class ItemSoundSearchBindingImpl extends ItemSoundSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // These two views are found by id rather than by binding tag and go into array slots 5 and 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvDuration, 5);
    sViewsWithIds.put(R.id.ivRecordAudio, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemSoundSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 root, 1 picture, 2 icon view, 3 title, 4 artist, 5 duration, 6 the second
    // image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemSoundSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // The tags served only to locate these views, so they are cleared.
    this.ivPlay.setTag(null);
    this.ivSoundPic.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvArtistName.setTag(null);
    this.tvSoundTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x5 and 0x7 masks, so a full pass rewrites every bound view.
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
    // Only id 2 maps to a variable here; any other id returns false.
    if (2 == variableId) {
      setAudioData((com.dk.core.data.apimodels.audio.AudioData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAudioData(@Nullable com.dk.core.data.apimodels.audio.AudioData AudioData) {
    // Observation in slot 0 moves to the new object so its change notices reach onFieldChange.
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
    switch (fieldId) {
      // Field id 0, a whole-object notice, marks 0x1, so the texts, picture and icon are all
      // redone.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Field id 3 sets only 0x2: 0x2 & 0x5 is 0, so the texts and picture stay, but 0x2 & 0x7 is
      // nonzero, so the play icon is rebuilt from the new playing state.
      case 3: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears under the lock so a change arriving during the pass sets a fresh bit and
    // schedules another bind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dk.core.data.apimodels.audio.AudioData audioData = mAudioData;
    android.graphics.drawable.Drawable ivPlayAudioPlayingAndroidGraphicsDrawableDrawableCIvPlayContextIntRId00x7f0700e400x7f070037 = null;
    java.lang.String audioDataAudioTitle = null;
    boolean audioDataAudioTitleNotNull = false;
    java.lang.String audioDataArtistName = null;
    java.lang.String audioDataAudioLogo = null;
    boolean audioDataAudioPlaying = false;
    java.lang.String audioDataAudioTitleJavaLangStringTvSoundTitleGetResourcesGetStringRIdStringUnnamedAudioAudioDataAudioTitle = null;

    if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x5L) != 0) {
                    // With a null audioData the title, logo and artist all stay null.
                    if (audioData != null) {
                            // read audioData.audioTitle
                            audioDataAudioTitle = audioData.getAudioTitle();
                            // read audioData.audioLogo
                            audioDataAudioLogo = audioData.getAudioLogo();
                            // read audioData.artistName
                            audioDataArtistName = audioData.getArtistName();
                        }
                    // read (audioData.audioTitle != null)
                    audioDataAudioTitleNotNull = (audioDataAudioTitle) != null;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (audioDataAudioTitleNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // The playing state is read on any dirty bit, since the icon depends on it even
                // when only 0x2 is set.
                if (audioData != null) {
                    // read audioData.audioPlaying
                    audioDataAudioPlaying = audioData.getAudioPlaying();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (audioDataAudioPlaying) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // read AppCompatResources.getDrawable(ivPlay.getContext(), (audioData.audioPlaying) ? (R.drawable.ic_pause_white) : (R.drawable.ic_play))
                        ivPlayAudioPlayingAndroidGraphicsDrawableDrawableCIvPlayContextIntRId00x7f0700e400x7f070037 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPlay.getContext(), ((audioDataAudioPlaying) ? (R.drawable.ic_pause_white) : (R.drawable.ic_play)));
                }
    // A null title falls back to the unnamed_audio string, so a null audioData still shows that
    // text in the title view.
    if ((dirtyFlags & 0x5L) != 0) {
                    // read ((audioData.audioTitle != null) ? (audioData.audioTitle) : (tvSoundTitle.getResources().getString(R.string.unnamed_audio)))
                    audioDataAudioTitleJavaLangStringTvSoundTitleGetResourcesGetStringRIdStringUnnamedAudioAudioDataAudioTitle = ((audioDataAudioTitleNotNull) ? (audioDataAudioTitle) : (tvSoundTitle.getResources().getString(R.string.unnamed_audio)));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPlay, ivPlayAudioPlayingAndroidGraphicsDrawableDrawableCIvPlayContextIntRId00x7f0700e400x7f070037);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Passes the logo with no placeholder drawable.
        com.dk.core.utils.GeneralBindingAdapters.setImageUrl(this.ivSoundPic, audioDataAudioLogo, (android.graphics.drawable.Drawable) null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtistName, audioDataArtistName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoundTitle, audioDataAudioTitleJavaLangStringTvSoundTitleGetResourcesGetStringRIdStringUnnamedAudioAudioDataAudioTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): audioData
      flag 1 (0x2L): audioData.audioPlaying
      flag 2 (0x4L): null
      flag 3 (0x8L): audioData.audioTitle != null ? audioData.audioTitle : tvSoundTitle.getResources().getString(R.string.unnamed_audio)
      flag 4 (0x10L): audioData.audioTitle != null ? audioData.audioTitle : tvSoundTitle.getResources().getString(R.string.unnamed_audio)
      flag 5 (0x20L): AppCompatResources.getDrawable(ivPlay.getContext(), audioData.audioPlaying ? R.drawable.ic_pause_white : R.drawable.ic_play)
      flag 6 (0x40L): AppCompatResources.getDrawable(ivPlay.getContext(), audioData.audioPlaying ? R.drawable.ic_pause_white : R.drawable.ic_play)
    flag mapping end*/
}
