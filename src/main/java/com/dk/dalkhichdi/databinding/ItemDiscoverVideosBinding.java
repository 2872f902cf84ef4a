/*
 * Abstract data-binding type for item_discover_videos, one video thumbnail inside a discover row,
 * carrying a single Videos value. inflate creates the layout and bind wraps an existing root, each
 * through ViewDataBinding with R.layout.item_discover_videos. setVideosData is implemented by the
 * concrete subclass.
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

import com.dk.core.data.apimodels.hashtags.Videos;
import com.dk.dalkhichdi.R;

/**
 * Base type for the item_discover_videos layout (one thumbnail in a hashtag row). No views are
 * exposed by id; it only holds the videosData variable.
 */
public abstract class ItemDiscoverVideosBinding extends ViewDataBinding {
  /**
   * Backing value of the videosData variable; getVideosData returns it, and it is null until the
   * subclass stores one.
   */
  @Bindable
  protected Videos mVideosData;

  /**
   * No views are passed or kept, only the root and the observed-field count handed to
   * ViewDataBinding.
   */
  protected ItemDiscoverVideosBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideosData(@Nullable Videos videosData);

  @Nullable
  public Videos getVideosData() {
    return mVideosData;
  }

  /**
   * Default-component form; the root joins parent only when attachToParent is true.
   */
  @NonNull
  public static ItemDiscoverVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverVideosBinding>inflateInternal(inflater, R.layout.item_discover_videos
    , parent, attachToParent, component);
  }

  /**
   * Without a parent, the root is not attached and its layout_ attributes are not applied to any
   * container.
   */
  @NonNull
  public static ItemDiscoverVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverVideosBinding>inflateInternal(inflater, R.layout.item_discover_videos
    , null, false, component);
  }

  /**
   * Wraps a root view that was inflated from item_discover_videos.
   */
  @NonNull
  public static ItemDiscoverVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_discover_videos layout for this cast to hold.
    return (ItemDiscoverVideosBinding)bind(component, view, R.layout.item_discover_videos);
  }
}
