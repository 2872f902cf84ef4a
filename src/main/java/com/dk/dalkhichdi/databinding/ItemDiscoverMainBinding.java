/*
 * Abstract data-binding type for item_discover_main, one discover section with a hashtag heading
 * and a horizontal RecyclerView of videos. The concrete subclass finds the four views and hands
 * them to the constructor, so callers reach them as final fields without a lookup. inflate builds
 * the layout from R.layout.item_discover_main and bind wraps an existing root, both through
 * ViewDataBinding, and setDataVideoHashtag is left to the subclass.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.core.data.apimodels.hashtags.DataVideoHashTags;
import com.dk.dalkhichdi.R;

/**
 * Base type for the item_discover_main layout: one hashtag heading with its horizontal row of
 * videos. It holds the dataVideoHashtag variable.
 */
public abstract class ItemDiscoverMainBinding extends ViewDataBinding {
  /**
   * Horizontal list of the section's videos; like the three text views, it is final and fixed when
   * the binding is built.
   */
  @NonNull
  public final RecyclerView rvDiscoverVideos;

  @NonNull
  public final TextView tvDiscoverHeading;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvHashCount;

  /**
   * Returned by getDataVideoHashtag and written by setDataVideoHashtag.
   */
  @Bindable
  protected DataVideoHashTags mDataVideoHashtag;

  /**
   * Views arrive in the same order as the fields; swapping two arguments of the same type, such as
   * the three TextViews, would still compile but wire the wrong view to each name.
   */
  protected ItemDiscoverMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDiscoverVideos, TextView tvDiscoverHeading, TextView tvHash,
      TextView tvHashCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDiscoverVideos = rvDiscoverVideos;
    this.tvDiscoverHeading = tvDiscoverHeading;
    this.tvHash = tvHash;
    this.tvHashCount = tvHashCount;
  }

  /**
   * Abstract, so storing the value and updating the views is left to the layout's concrete
   * subclass; getDataVideoHashtag only returns mDataVideoHashtag.
   */
  public abstract void setDataVideoHashtag(@Nullable DataVideoHashTags dataVideoHashtag);

  @Nullable
  public DataVideoHashTags getDataVideoHashtag() {
    return mDataVideoHashtag;
  }

  /**
   * Uses the default component; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static ItemDiscoverMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverMainBinding>inflateInternal(inflater, R.layout.item_discover_main
    , parent, attachToParent, component);
  }

  @NonNull
  public static ItemDiscoverMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverMainBinding>inflateInternal(inflater, R.layout.item_discover_main
    , null, false, component);
  }

  /**
   * For a root view already inflated from item_discover_main.
   */
  @NonNull
  public static ItemDiscoverMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_discover_main layout for this cast to hold.
    return (ItemDiscoverMainBinding)bind(component, view, R.layout.item_discover_main);
  }
}
