/*
 * Declares the typed view fields and the bindable emptyDataModel for the fullscreen empty-state
 * layout, along with the static entry points that create its binding. Every inflate overload ends
 * in inflateInternal with the view_empty_fullscreen layout, and bind passes the same layout id to
 * ViewDataBinding.bind. The overloads without a component argument pass DataBindingUtil's default
 * component. Subclasses such as ViewEmptyFullscreenBindingImpl supply setEmptyDataModel and the
 * logic that pushes the model into the views.
 */
package com.dk.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.R;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;

public abstract class ViewEmptyFullscreenBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnLogin;
  @NonNull
  public final ImageView ivBackground;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final RelativeLayout viewEmpty;
  /**
   * Holds the model that was last set; getEmptyDataModel returns it as is, which may be null.
   */
  @Bindable
  protected EmptyViewData mEmptyDataModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track, and the four views
   * are stored exactly as passed.
   */
  protected ViewEmptyFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, ImageView ivBackground, TextView tvMessage, RelativeLayout viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ivBackground = ivBackground;
    this.tvMessage = tvMessage;
    this.viewEmpty = viewEmpty;
  }

  public abstract void setEmptyDataModel(@Nullable EmptyViewData emptyDataModel);

  @Nullable
  public EmptyViewData getEmptyDataModel() {
    return mEmptyDataModel;
  }

  @NonNull
  public static ViewEmptyFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; the deprecated four-argument overload does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewEmptyFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyFullscreenBinding>inflateInternal(inflater, R.layout.view_empty_fullscreen, root, attachToRoot, component);
  }
  @NonNull
  public static ViewEmptyFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewEmptyFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.<ViewEmptyFullscreenBinding>inflateInternal(inflater, R.layout.view_empty_fullscreen, null, false, component);
  }
  public static ViewEmptyFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewEmptyFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from view_empty_fullscreen.
    return (ViewEmptyFullscreenBinding)bind(component, view, R.layout.view_empty_fullscreen);
  }
}
