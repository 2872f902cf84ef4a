/*
 * Declares the binding for the item_videos_grid layout, with one bindable DataVideos property
 * whose setter is left to a subclass. The static inflate and bind factories pass that layout to
 * ViewDataBinding.inflateInternal or bind. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.videos.DataVideos;
import com.dk.dalkhichdi.R;

public abstract class ItemVideosGridBinding extends ViewDataBinding {
  @Bindable
  protected DataVideos mVideosData;

  /**
   * _localFieldCount is the number of observable objects the subclass can register listeners on.
   */
  protected ItemVideosGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideosData(@Nullable DataVideos videosData);

  @Nullable
  public DataVideos getVideosData() {
    return mVideosData;
  }

  @NonNull
  public static ItemVideosGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideosGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ItemVideosGridBinding>inflateInternal(inflater, R.layout.item_videos_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideosGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideosGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemVideosGridBinding>inflateInternal(inflater, R.layout.item_videos_grid, null, false, component);
  }

  @NonNull
  public static ItemVideosGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideosGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideosGridBinding)bind(component, view, R.layout.item_videos_grid);
  }
}
