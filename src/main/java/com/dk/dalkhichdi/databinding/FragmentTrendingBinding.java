/*
 * Defines the binding type for the fragment_trending layout. It exposes the swipe container and
 * the ViewPager2 as fields and holds the EmptyViewData model that a subclass sets. Every static
 * factory resolves the layout id and hands off to ViewDataBinding.inflateInternal or bind; the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentTrendingBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeForYou;

  @NonNull
  public final ViewPager2 vpVideos;

  @Bindable
  protected EmptyViewData mEmptyDataModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount sets how many observed
   * objects the binding can track.
   */
  protected FragmentTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeForYou, ViewPager2 vpVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeForYou = swipeForYou;
    this.vpVideos = vpVideos;
  }

  /**
   * The implementation must register the model for change notices and schedule a rebind.
   */
  public abstract void setEmptyDataModel(@Nullable EmptyViewData emptyDataModel);

  @Nullable
  public EmptyViewData getEmptyDataModel() {
    return mEmptyDataModel;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrendingBinding>inflateInternal(inflater, R.layout.fragment_trending
    , parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is returned standalone.
    return ViewDataBinding.<FragmentTrendingBinding>inflateInternal(inflater, R.layout.fragment_trending
    , null, false, component);
  }

  @NonNull
  public static FragmentTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_trending; the result of bind is cast to this type.
    return (FragmentTrendingBinding)bind(component, view, R.layout.fragment_trending);
  }
}
