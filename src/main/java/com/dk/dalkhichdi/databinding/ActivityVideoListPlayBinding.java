/*
 * Declares the typed handle for the video list screen layout. It exposes the swipe-to-refresh
 * container and the video pager as fields, holds the empty-view and toolbar models, and offers
 * static inflate and bind factories. The setters are abstract and the concrete subclass implements
 * them to push the models into the layout; the getters only return the last value set.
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

import com.dk.core.data.ToolbarModel;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;

public abstract class ActivityVideoListPlayBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeForYou;

  /**
   * Both view fields are final and assigned once in the constructor from the views found in the
   * inflated layout.
   */
  @NonNull
  public final ViewPager2 vpVideos;

  /**
   * Holds the last value passed to setEmptyDataModel; it is null until a value is set, and
   * getEmptyDataModel returns it as is.
   */
  @Bindable
  protected EmptyViewData mEmptyDataModel;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Called only by the concrete subclass, which passes the views it located and its count of
   * observed local fields.
   */
  protected ActivityVideoListPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeForYou,
      ViewPager2 vpVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeForYou = swipeForYou;
    this.vpVideos = vpVideos;
  }

  public abstract void setEmptyDataModel(@Nullable EmptyViewData emptyDataModel);

  @Nullable
  public EmptyViewData getEmptyDataModel() {
    return mEmptyDataModel;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Passes the app-wide default binding component on to the four-argument overload, which inflates
   * through the shared ViewDataBinding path for this layout.
   */
  @NonNull
  public static ActivityVideoListPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoListPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoListPlayBinding>inflateInternal(inflater, R.layout.activity_video_list_play, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params apply and the view is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityVideoListPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoListPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoListPlayBinding>inflateInternal(inflater, R.layout.activity_video_list_play, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityVideoListPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoListPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoListPlayBinding)bind(component, view, R.layout.activity_video_list_play);
  }
}
