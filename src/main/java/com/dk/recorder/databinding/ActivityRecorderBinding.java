/*
 * Gives typed access to the recorder activity's layout, R.layout.activity_recorder: eleven final
 * view references, three bindable variables and static factories that inflate or bind that layout.
 * Callers get an instance from inflate or bind, which go through ViewDataBinding and return an
 * ActivityRecorderBinding. They then supply the variables through the abstract setters, which a
 * concrete subclass implements.
 */
package com.dk.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dk.recorder.R;
import com.dk.recorder.models.RecorderModel;
import com.dk.recorder.plugins.AutoFitTextureView;

public abstract class ActivityRecorderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRecording;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDiscardVideo;

  /**
   * Typed as TextView despite its prefix, so image-specific calls are unavailable here.
   */
  @NonNull
  public final TextView ivRecording;

  @NonNull
  public final ImageView ivSaveVideo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final AutoFitTextureView mTextureView;

  @NonNull
  public final TextSwitcher tsTimer;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final ViewPager vpTime;

  /**
   * Bindable variables are protected; the getters below return them and stay null until the
   * matching setter stores a value.
   */
  @Bindable
  protected ObservableBoolean mShowingTimer;

  @Bindable
  protected RecorderModel mRecorderModel;

  @Bindable
  protected ObservableBoolean mVideoRecording;

  /**
   * Hands the component, root view and field count to ViewDataBinding first, then keeps each
   * already-inflated view in its final field.
   */
  protected ActivityRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRecording, ImageView ivClose, ImageView ivDiscardVideo, TextView ivRecording,
      ImageView ivSaveVideo, LinearLayout llBottom, LinearLayout llTimer,
      AutoFitTextureView mTextureView, TextSwitcher tsTimer, TextView tvAudio, ViewPager vpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRecording = flRecording;
    this.ivClose = ivClose;
    this.ivDiscardVideo = ivDiscardVideo;
    this.ivRecording = ivRecording;
    this.ivSaveVideo = ivSaveVideo;
    this.llBottom = llBottom;
    this.llTimer = llTimer;
    this.mTextureView = mTextureView;
    this.tsTimer = tsTimer;
    this.tvAudio = tvAudio;
    this.vpTime = vpTime;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the value that getShowingTimer
   * later returns.
   */
  public abstract void setShowingTimer(@Nullable ObservableBoolean showingTimer);

  @Nullable
  public ObservableBoolean getShowingTimer() {
    return mShowingTimer;
  }

  public abstract void setRecorderModel(@Nullable RecorderModel recorderModel);

  @Nullable
  public RecorderModel getRecorderModel() {
    return mRecorderModel;
  }

  public abstract void setVideoRecording(@Nullable ObservableBoolean videoRecording);

  @Nullable
  public ObservableBoolean getVideoRecording() {
    return mVideoRecording;
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so most callers need only this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed activity_recorder layout; attachToRoot follows LayoutInflater rules,
    // attaching to root only when it is true and root is non-null.
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned binding's root view is not
    // attached to any parent.
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, null, false, component);
  }

  public static ActivityRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout and casts the generic result to this type.
    return (ActivityRecorderBinding)bind(component, view, R.layout.activity_recorder);
  }
}
