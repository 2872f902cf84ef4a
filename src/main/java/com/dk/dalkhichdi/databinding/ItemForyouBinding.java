/*
 * Defines the binding contract for the item_foryou layout, a row built around an ExoPlayer
 * PlayerView together with a thumbnail, a progress bar, a profile picture, follow text and several
 * icons and layout containers. It exposes seventeen views directly and holds three bindable
 * variables: the video data, a PlayerStateCallback and the current user. Getters return the
 * protected fields, and the setters are abstract so the concrete subclass decides how a new value
 * is stored and rebound. The static inflate and bind methods create or wrap a binding through
 * ViewDataBinding with R.layout.item_foryou.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.data.apimodels.videos.DataVideos;
import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.plugins.exoplayer.PlayerStateCallback;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemForyouBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idwatermark;

  @NonNull
  public final ProgressBar itemProgressbar;

  @NonNull
  public final PlayerView itemVideoExoplayer;

  @NonNull
  public final ImageView ivAudioDiscPic;

  @NonNull
  public final ImageView ivComments;

  @NonNull
  public final ImageView ivLikes;

  /**
   * Declared as a TextView despite the iv prefix, so code must set text on it, not an image.
   */
  @NonNull
  public final TextView ivSoundData;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ShapeableImageView ivUserPic;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout lllikes;

  @NonNull
  public final RelativeLayout rlLikes;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName1;

  /**
   * viewClickPause is a plain View while viewClickPause1 is an ImageView; code that sets an image
   * must use the latter.
   */
  @NonNull
  public final View viewClickPause;

  @NonNull
  public final ImageView viewClickPause1;

  @Bindable
  protected DataVideos mVideosData;

  @Bindable
  protected PlayerStateCallback mCallback;

  @Bindable
  protected User.Companion mCurrentUser;

  /**
   * Only assigns the view references. Several parameters share a type (ImageView, TextView,
   * LinearLayout), so the subclass must pass views in exactly this order, or two of them would be
   * swapped with no error.
   */
  protected ItemForyouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idwatermark, ProgressBar itemProgressbar, PlayerView itemVideoExoplayer,
      ImageView ivAudioDiscPic, ImageView ivComments, ImageView ivLikes, TextView ivSoundData,
      ImageView ivThumb, ShapeableImageView ivUserPic, ImageView ivWhatsapp,
      LinearLayout llComments, LinearLayout lllikes, RelativeLayout rlLikes, TextView tvFollow,
      TextView tvName1, View viewClickPause, ImageView viewClickPause1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idwatermark = idwatermark;
    this.itemProgressbar = itemProgressbar;
    this.itemVideoExoplayer = itemVideoExoplayer;
    this.ivAudioDiscPic = ivAudioDiscPic;
    this.ivComments = ivComments;
    this.ivLikes = ivLikes;
    this.ivSoundData = ivSoundData;
    this.ivThumb = ivThumb;
    this.ivUserPic = ivUserPic;
    this.ivWhatsapp = ivWhatsapp;
    this.llComments = llComments;
    this.lllikes = lllikes;
    this.rlLikes = rlLikes;
    this.tvFollow = tvFollow;
    this.tvName1 = tvName1;
    this.viewClickPause = viewClickPause;
    this.viewClickPause1 = viewClickPause1;
  }

  public abstract void setVideosData(@Nullable DataVideos videosData);

  @Nullable
  public DataVideos getVideosData() {
    return mVideosData;
  }

  public abstract void setCallback(@Nullable PlayerStateCallback callback);

  @Nullable
  public PlayerStateCallback getCallback() {
    return mCallback;
  }

  public abstract void setCurrentUser(@Nullable User.Companion currentUser);

  @Nullable
  public User.Companion getCurrentUser() {
    return mCurrentUser;
  }

  @NonNull
  public static ItemForyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the same one passed by the other
    // overloads that take no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForyouBinding>inflateInternal(inflater, R.layout.item_foryou, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view itself and
    // no parent layout params are applied.
    return ViewDataBinding.<ItemForyouBinding>inflateInternal(inflater, R.layout.item_foryou, null, false, component);
  }

  public static ItemForyouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForyouBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_foryou; no new views are created, and the cast
    // relies on that layout id resolving to this binding type.
    return (ItemForyouBinding)bind(component, view, R.layout.item_foryou);
  }
}
