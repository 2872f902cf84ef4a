/*
 * Declares the typed handle for the fragment_foryou layout. It exposes two views, the swipe
 * container and the video pager, plus one bindable emptyDataModel variable whose setter a subclass
 * supplies. Every inflate and bind overload resolves through R.layout.fragment_foryou. The shorter
 * overloads only fill in DataBindingUtil's default component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;

/** Binding for fragment_foryou: same shape as FragmentTrendingBinding. */
public abstract class FragmentForyouBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeForYou;

  @NonNull
  public final ViewPager2 vpVideos;

  /**
   * Written by the subclass's setEmptyDataModel and returned as is by getEmptyDataModel; it is
   * null until the first set.
   */
  @Bindable
  protected EmptyViewData mEmptyDataModel;

  /**
   * Takes the views the subclass has already located and cast; _localFieldCount tells the base
   * class how many observable slots to track.
   */
  protected FragmentForyouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeForYou, ViewPager2 vpVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeForYou = swipeForYou;
    this.vpVideos = vpVideos;
  }

  public abstract void setEmptyDataModel(@Nullable EmptyViewData emptyDataModel);

  @Nullable
  public EmptyViewData getEmptyDataModel() {
    return mEmptyDataModel;
  }

  @NonNull
  public static FragmentForyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent with attachToParent false still gives the root layout params from parent,
    // but leaves adding it to the caller.
    return ViewDataBinding.<FragmentForyouBinding>inflateInternal(inflater, R.layout.fragment_foryou
    , parent, attachToParent, component);
  }

  @NonNull
  public static FragmentForyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForyouBinding>inflateInternal(inflater, R.layout.fragment_foryou
    , null, false, component);
  }

  @NonNull
  public static FragmentForyouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForyouBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class by layout id, so the cast holds only when view is a
    // fragment_foryou root.
    return (FragmentForyouBinding)bind(component, view, R.layout.fragment_foryou);
  }
}
