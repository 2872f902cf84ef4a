/*
 * Declares the binding API for the item_sound_child layout: six views exposed as public fields
 * (play and record icons, a shapeable sound picture, and artist, duration and title labels) plus
 * one bindable AudioData value whose setter is left to the subclass. The static inflate overloads
 * build the view tree from the layout, and the bind overloads wrap an existing view. Those without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.audio.AudioData;
import com.dk.dalkhichdi.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemSoundChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecordAudio;

  /**
   * The subclass loads the audio logo into this Material ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView ivSoundPic;

  @NonNull
  public final TextView tvArtistName;

  /**
   * tvDuration, like ivRecordAudio, is found only by id; the subclass binds no value to it.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSoundTitle;

  /**
   * The subclass observes this value: replacing it moves the change listener to the new object,
   * and that object's callbacks mark the views dirty.
   */
  @Bindable
  protected AudioData mAudioData;

  /**
   * The subclass passes 1 as _localFieldCount, for the single observed AudioData slot.
   */
  protected ItemSoundChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView ivRecordAudio, ShapeableImageView ivSoundPic,
      TextView tvArtistName, TextView tvDuration, TextView tvSoundTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivRecordAudio = ivRecordAudio;
    this.ivSoundPic = ivSoundPic;
    this.tvArtistName = tvArtistName;
    this.tvDuration = tvDuration;
    this.tvSoundTitle = tvSoundTitle;
  }

  public abstract void setAudioData(@Nullable AudioData audioData);

  @Nullable
  public AudioData getAudioData() {
    return mAudioData;
  }

  @NonNull
  public static ItemSoundChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSoundChildBinding>inflateInternal(inflater, R.layout.item_sound_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoundChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemSoundChildBinding>inflateInternal(inflater, R.layout.item_sound_child, null, false, component);
  }

  public static ItemSoundChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSoundChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_sound_child.
    return (ItemSoundChildBinding)bind(component, view, R.layout.item_sound_child);
  }
}
