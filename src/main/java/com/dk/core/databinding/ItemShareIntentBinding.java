/*
 * Data-binding base for the item_share_intent layout, which shows one share target from a
 * PackageManager and a ResolveInfo. The static inflate and bind methods create or attach the
 * generated subclass through ViewDataBinding. Callers then pass both values through the abstract
 * setters, which the subclass implements and which trigger the rebind that fills the row.
 */
package com.dk.core.databinding;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.R;

/**
 * Base binding for item_share_intent: one share target, shown as its app icon and label.
 */
public abstract class ItemShareIntentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Read by the binding together with mResolveInfo, and set only through setPackageManager.
   */
  @Bindable
  protected PackageManager mPackageManager;
  @Bindable
  protected ResolveInfo mResolveInfo;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ItemShareIntentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPackageManager(@Nullable PackageManager packageManager);

  @Nullable
  public PackageManager getPackageManager() {
    return mPackageManager;
  }

  public abstract void setResolveInfo(@Nullable ResolveInfo resolveInfo);

  @Nullable
  public ResolveInfo getResolveInfo() {
    return mResolveInfo;
  }

  /**
   * Uses the default binding component; the result is whatever subclass inflateInternal creates
   * for item_share_intent.
   */
  @NonNull
  public static ItemShareIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemShareIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareIntentBinding>inflateInternal(inflater, R.layout.item_share_intent, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemShareIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemShareIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShareIntentBinding>inflateInternal(inflater, R.layout.item_share_intent, null, false, component);
  }
  /**
   * The view must be the root of an item_share_intent layout, since the returned binding is cast
   * to this type.
   */
  public static ItemShareIntentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemShareIntentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShareIntentBinding)bind(component, view, R.layout.item_share_intent);
  }
}
