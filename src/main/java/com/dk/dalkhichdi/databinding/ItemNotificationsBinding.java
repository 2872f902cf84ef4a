/*
 * Declares the binding for the item_notifications layout, exposing five views and a
 * NotificationData variable. The constructor stores the views passed in by
 * ItemNotificationsBindingImpl, which fills them from its bindings array and writes the
 * notification values into them. The static inflate and bind methods all resolve
 * R.layout.item_notifications through ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.notifications.NotificationData;
import com.dk.dalkhichdi.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemNotificationsBinding extends ViewDataBinding {
  /**
   * The subclass fills these views from its bindings array: the root is slot 0, ivProfilePic slot
   * 2, tvDate slot 4, tvNewText slot 1 and tvTitle slot 3.
   */
  protected ItemNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNotificationRoot, ShapeableImageView ivProfilePic, TextView tvDate,
      TextView tvNewText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNotificationRoot = clNotificationRoot;
    this.ivProfilePic = ivProfilePic;
    this.tvDate = tvDate;
    this.tvNewText = tvNewText;
    this.tvTitle = tvTitle;
  }

  /**
   * Set through setNotificationData in the subclass; getNotificationData returns it as last set,
   * possibly null.
   */
  @Bindable
  protected NotificationData mNotificationData;

  public abstract void setNotificationData(@Nullable NotificationData NotificationData);

  @Nullable
  public NotificationData getNotificationData() {
    return mNotificationData;
  }

  /**
   * Filled from slot 0 of the bindings array, so this is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout clNotificationRoot;

  @NonNull
  public final ShapeableImageView ivProfilePic;

  @NonNull
  public final TextView tvDate;

  /**
   * Shows a label the subclass picks from the read flag, R.string.earlier or R.string.new_text.
   */
  @NonNull
  public final TextView tvNewText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<ItemNotificationsBinding>inflateInternal(inflater, R.layout.item_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationsBinding>inflateInternal(inflater, R.layout.item_notifications, null, false, component);
  }

  public static ItemNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_notifications layout for the cast to hold.
    return (ItemNotificationsBinding)bind(component, view, R.layout.item_notifications);
  }
}
