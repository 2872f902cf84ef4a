/*
 * Gives typed access to sixteen views of the item_trending layout, among them an ExoPlayer
 * PlayerView, a ProgressBar, several image views, two layouts and two text views. It also holds
 * three bindable values: the User companion object, a PlayerStateCallback and a DataVideos item.
 * Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with that
 * layout id, filling in DataBindingUtil's default component when none is passed. The setters are
 * abstract, so a subclass decides how values are stored and applied; the getters only return the
 * protected fields it fills.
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

public abstract class ItemTrendingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView heartAnim;

  @NonNull
  public final ImageView idwatermark;

  @NonNull
  public final ProgressBar itemProgressbar;

  /**
   * ExoPlayer's PlayerView, the view that displays a player's video output.
   */
  @NonNull
  public final PlayerView itemVideoExoplayer;

  @NonNull
  public final ImageView ivAudioDiscPic;

  @NonNull
  public final ImageView ivComments;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ShapeableImageView ivUserPic;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final RelativeLayout rlLikes;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName1;

  /**
   * Declared as a plain View, unlike viewClickPause1, which is an ImageView.
   */
  @NonNull
  public final View viewClickPause;

  @NonNull
  public final ImageView viewClickPause1;

  /**
   * Holds the Kotlin companion object of User, not a User instance.
   */
  @Bindable
  protected User.Companion mCurrentUser;

  @Bindable
  protected PlayerStateCallback mCallback;

  @Bindable
  protected DataVideos mVideosData;

  /**
   * Receives every view already located by the subclass, in the same order as the fields, plus the
   * count of observable values it watches.
   */
  protected ItemTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heartAnim, ImageView idwatermark, ProgressBar itemProgressbar,
      PlayerView itemVideoExoplayer, ImageView ivAudioDiscPic, ImageView ivComments,
      ImageView ivLikes, ImageView ivThumb, ShapeableImageView ivUserPic, ImageView ivWhatsapp,
      LinearLayout llComments, RelativeLayout rlLikes, TextView tvFollow, TextView tvName1,
      View viewClickPause, ImageView viewClickPause1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartAnim = heartAnim;
    this.idwatermark = idwatermark;
    this.itemProgressbar = itemProgressbar;
    this.itemVideoExoplayer = itemVideoExoplayer;
    this.ivAudioDiscPic = ivAudioDiscPic;
    this.ivComments = ivComments;
    this.ivLikes = ivLikes;
    this.ivThumb = ivThumb;
    this.ivUserPic = ivUserPic;
    this.ivWhatsapp = ivWhatsapp;
    this.llComments = llComments;
    this.rlLikes = rlLikes;
    this.tvFollow = tvFollow;
    this.tvName1 = tvName1;
    this.viewClickPause = viewClickPause;
    this.viewClickPause1 = viewClickPause1;
  }

  /**
   * Abstract, like the other two setters, so the subclass controls dirty marking and rebinding.
   */
  public abstract void setCurrentUser(@Nullable User.Companion currentUser);

  @Nullable
  public User.Companion getCurrentUser() {
    return mCurrentUser;
  }

  public abstract void setCallback(@Nullable PlayerStateCallback callback);

  @Nullable
  public PlayerStateCallback getCallback() {
    return mCallback;
  }

  public abstract void setVideosData(@Nullable DataVideos videosData);

  @Nullable
  public DataVideos getVideosData() {
    return mVideosData;
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root straight away.
    return ViewDataBinding.<ItemTrendingBinding>inflateInternal(inflater, R.layout.item_trending, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the row itself.
    return ViewDataBinding.<ItemTrendingBinding>inflateInternal(inflater, R.layout.item_trending, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_trending using the default component.
   */
  public static ItemTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrendingBinding)bind(component, view, R.layout.item_trending);
  }
}
