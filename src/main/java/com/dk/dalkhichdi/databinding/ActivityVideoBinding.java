/*
 * Declares the typed handle for the single-video layout: eight views that callers reach directly,
 * among them the player, and three bindable variables for the current user, the toolbar model and
 * the video data. The setters are abstract, so ActivityVideoBindingImpl can register observers and
 * mark dirty bits when a variable changes. The getters here just return the stored fields. As in
 * the splash binding, the inflate and bind overloads without a component delegate to the
 * deprecated ones, passing DataBindingUtil's default component. The layout is
 * R.layout.activity_video.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.ToolbarModel;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.data.apimodels.videos.DataVideos;
import com.dk.dalkhichdi.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserPic;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout rlLikes;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final View viewClickPause;

  /**
   * Holds the User.Companion object itself, not a User instance; the Impl calls checkIfSameUser on
   * it to decide whether the follow button is shown.
   */
  @Bindable
  protected User.Companion mCurrentUser;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Null is allowed. The Impl then shows the name placeholder and counts formatted from 0, and it
   * hides the cover, the pause icon and the follow button.
   */
  @Bindable
  protected DataVideos mVideoData;

  /**
   * The subclass passes 4 as _localFieldCount, one slot each for the toolbar include, the video,
   * the video's poster and the toolbar model.
   */
  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserPic,
      ImageView ivWhatsapp,
      LinearLayout llComments,
      LinearLayout rlLikes,
      TextView tvFollow,
      TextView tvName1,
      PlayerView videoPlayer,
      View viewClickPause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserPic = ivUserPic;
    this.ivWhatsapp = ivWhatsapp;
    this.llComments = llComments;
    this.rlLikes = rlLikes;
    this.tvFollow = tvFollow;
    this.tvName1 = tvName1;
    this.videoPlayer = videoPlayer;
    this.viewClickPause = viewClickPause;
  }

  /**
   * Besides storing the value, the Impl's setter marks the follow-visibility bit and requests a
   * rebind.
   */
  public abstract void setCurrentUser(@Nullable User.Companion currentUser);

  @Nullable
  public User.Companion getCurrentUser() {
    return mCurrentUser;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * The Impl's setter also moves the slot-1 observer to the new object, so property changes inside
   * it trigger partial rebinds.
   */
  public abstract void setVideoData(@Nullable DataVideos videoData);

  @Nullable
  public DataVideos getVideoData() {
    return mVideoData;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_video layout.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
