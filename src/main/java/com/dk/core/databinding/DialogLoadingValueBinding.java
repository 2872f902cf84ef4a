/*
 * Typed base for the loading dialog binding, exposing the progress bar and the bound LoaderModel.
 * Callers get it through the static inflate or bind methods with R.layout.dialog_loading_value.
 * The concrete class implements setLoaderModel, registering the model for change events and
 * scheduling a rebind, and its executeBindings reads mLoaderModel. Setting the field directly
 * therefore skips registration and the rebind.
 */
package com.dk.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.R;
import com.dk.core.utils.customviews.loadervalue.LoaderModel;

/**
 * Base binding for dialog_loading_value: a progress bar and a message driven by a LoaderModel.
 */
public abstract class DialogLoadingValueBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ProgressBar progressValue;
  @Bindable
  protected LoaderModel mLoaderModel;

  /**
   * _localFieldCount counts observable slots; the concrete class passes 1, for the model.
   */
  protected DialogLoadingValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressValue = progressValue;
  }

  /**
   * Passing null resets the bar to progress 0 in determinate mode and empties the message at the
   * next rebind.
   */
  public abstract void setLoaderModel(@Nullable LoaderModel loaderModel);

  /**
   * Null until a model has been set.
   */
  @Nullable
  public LoaderModel getLoaderModel() {
    return mLoaderModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the view is also added
   * to root.
   */
  @NonNull
  public static DialogLoadingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogLoadingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingValueBinding>inflateInternal(inflater, R.layout.dialog_loading_value, root, attachToRoot, component);
  }
  @NonNull
  public static DialogLoadingValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogLoadingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingValueBinding>inflateInternal(inflater, R.layout.dialog_loading_value, null, false, component);
  }
  /**
   * The view must be the root of dialog_loading_value, already inflated.
   */
  public static DialogLoadingValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogLoadingValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoadingValueBinding)bind(component, view, R.layout.dialog_loading_value);
  }
}
