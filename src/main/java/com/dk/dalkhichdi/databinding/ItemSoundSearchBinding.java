/*
 * Gives typed access to the six views of the item_sound_search row layout, two image views, a
 * ShapeableImageView and three text views, and holds one bindable AudioData. Every inflate and
 * bind overload resolves to ViewDataBinding.inflateInternal or bind with that layout id, filling
 * in DataBindingUtil's default component when none is passed. setAudioData is abstract, so a
 * subclass decides how a new value is stored and shown; getAudioData only returns the field it
 * fills.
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

public abstract class ItemSoundSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecordAudio;

  @NonNull
  public final ShapeableImageView ivSoundPic;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSoundTitle;

  @Bindable
  protected AudioData mAudioData;

  /**
   * Stores the view references the subclass located; the count argument is how many observable
   * values that subclass watches.
   */
  protected ItemSoundSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView ivRecordAudio, ShapeableImageView ivSoundPic, TextView tvArtistName,
      TextView tvDuration, TextView tvSoundTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivRecordAudio = ivRecordAudio;
    this.ivSoundPic = ivSoundPic;
    this.tvArtistName = tvArtistName;
    this.tvDuration = tvDuration;
    this.tvSoundTitle = tvSoundTitle;
  }

  /**
   * Abstract so the subclass can mark the value dirty and schedule a rebind when it changes.
   */
  public abstract void setAudioData(@Nullable AudioData audioData);

  @Nullable
  public AudioData getAudioData() {
    return mAudioData;
  }

  @NonNull
  public static ItemSoundSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSoundSearchBinding>inflateInternal(inflater, R.layout.item_sound_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoundSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the row itself.
    return ViewDataBinding.<ItemSoundSearchBinding>inflateInternal(inflater, R.layout.item_sound_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_sound_search using the default component.
   */
  public static ItemSoundSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSoundSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSoundSearchBinding)bind(component, view, R.layout.item_sound_search);
  }
}
