/*
 * Typed view references for the share dialog, so callers need no findViewById. Instances come only
 * through the static inflate and bind methods, which pass R.layout.dialog_custom_share_intent to
 * ViewDataBinding. That library resolves the layout id to the concrete subclass. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.dk.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.core.R;

/**
 * Base binding for dialog_custom_share_intent: the app list and the four action texts. No
 * variables.
 */
public abstract class DialogCustomShareIntentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each field is set once in the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final RecyclerView rvIntents;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvDownload;
  @NonNull
  public final TextView tvDuet;
  @NonNull
  public final TextView tvReport;

  /**
   * _localFieldCount is the number of observable slots; the concrete class passes 0 because the
   * dialog binds no data.
   */
  protected DialogCustomShareIntentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvIntents, TextView tvCancel, TextView tvDownload,
      TextView tvDuet, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvIntents = rvIntents;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvDuet = tvDuet;
    this.tvReport = tvReport;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated view; with true,
   * the view is also added to root.
   */
  @NonNull
  public static DialogCustomShareIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogCustomShareIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomShareIntentBinding>inflateInternal(inflater, R.layout.dialog_custom_share_intent, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the layout_ attributes of the root element take effect only once
   * the view is attached somewhere.
   */
  @NonNull
  public static DialogCustomShareIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogCustomShareIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCustomShareIntentBinding>inflateInternal(inflater, R.layout.dialog_custom_share_intent, null, false, component);
  }
  /**
   * The view must be the root of dialog_custom_share_intent, already inflated.
   */
  public static DialogCustomShareIntentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogCustomShareIntentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCustomShareIntentBinding)bind(component, view, R.layout.dialog_custom_share_intent);
  }
}
