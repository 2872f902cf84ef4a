/*
 * Defines the typed binding for the audio selection layout. It holds that layout's views and one
 * nested toolbar binding, keeps four bindable variables, and offers static inflate and bind
 * factories. The setters are abstract, so a subclass decides which variables reach the views; the
 * getters return the stored fields. Each factory ends in a ViewDataBinding helper tied to
 * R.layout.activity_audio_selection, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.dk.core.data.ToolbarModel;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.data.apimodels.videos.DataVideos;
import com.dk.core.databinding.ToolbarTransparentBinding;
import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.plugins.exoplayer.PlayerStateCallback;

public abstract class ActivityAudioSelectionBinding extends ViewDataBinding {
  /**
   * The four protected m-fields are written by the subclass setters and read back by the getters;
   * they stay null until set.
   */
  @Bindable
  protected User.Companion mCurrentUser;

  @Bindable
  protected ToolbarModel mToolbarModel;

  @Bindable
  protected PlayerStateCallback mCallback;

  @Bindable
  protected DataVideos mVideoData;

  @NonNull
  public final TextView artistNameTextView;

  @NonNull
  public final TextView audioNameTextView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView favouriteTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView likesTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final ToolbarTransparentBinding toolbarTrans;

  @NonNull
  public final TextView useAudioTextView;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The view arguments arrive already looked up and cast.
   */
  protected ActivityAudioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artistNameTextView, TextView audioNameTextView, LinearLayout containerLayout,
      TextView favouriteTextView, ImageView imageView, TextView likesTextView,
      RecyclerView recyclerView, ToolbarTransparentBinding toolbarTrans,
      TextView useAudioTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistNameTextView = artistNameTextView;
    this.audioNameTextView = audioNameTextView;
    this.containerLayout = containerLayout;
    this.favouriteTextView = favouriteTextView;
    this.imageView = imageView;
    this.likesTextView = likesTextView;
    this.recyclerView = recyclerView;
    this.toolbarTrans = toolbarTrans;
    // Registers the nested toolbar binding as a contained child of this one. It must follow the
    // assignment above, because it passes the field.
    setContainedBinding(this.toolbarTrans);
    this.useAudioTextView = useAudioTextView;
  }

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

  public abstract void setCallback(@Nullable PlayerStateCallback callback);

  @Nullable
  public PlayerStateCallback getCallback() {
    return mCallback;
  }

  public abstract void setVideoData(@Nullable DataVideos videoData);

  @Nullable
  public DataVideos getVideoData() {
    return mVideoData;
  }

  @NonNull
  public static ActivityAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_audio_selection under root and casts the result to this binding
    // type; root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityAudioSelectionBinding>inflateInternal(inflater, R.layout.activity_audio_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityAudioSelectionBinding>inflateInternal(inflater, R.layout.activity_audio_selection, null, false, component);
  }

  public static ActivityAudioSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from the audio selection
    // layout.
    return (ActivityAudioSelectionBinding)bind(component, view, R.layout.activity_audio_selection);
  }
}
