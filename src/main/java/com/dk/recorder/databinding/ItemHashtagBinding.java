/*
 * Declares the typed binding for the item_hashtag layout and the ways to get one. The inflate
 * overloads build the view tree from R.layout.item_hashtag, either under a given ViewGroup or on
 * its own. bind wraps a view that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it. The only bound
 * variable is a DataHashTag held in mHashtagData, which the concrete subclass writes through
 * setHashtagData and reads again when it rebinds.
 */
package com.dk.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.hashtags.DataHashTag;
import com.dk.recorder.R;

/**
 * Binding for the item_hashtag layout: one hashtag suggestion row of the caption drop-down.
 */
public abstract class ItemHashtagBinding extends ViewDataBinding {
  /**
   * Set through setHashtagData. It is null until a value has been set, and getHashtagData returns
   * this same reference.
   */
  @Bindable
  protected DataHashTag mHashtagData;

  protected ItemHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHashtagData(@Nullable DataHashTag hashtagData);

  @Nullable
  public DataHashTag getHashtagData() {
    return mHashtagData;
  }

  @NonNull
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // inflated view is returned unattached.
    return ViewDataBinding.<ItemHashtagBinding>inflateInternal(inflater, R.layout.item_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHashtagBinding>inflateInternal(inflater, R.layout.item_hashtag, null, false, component);
  }

  public static ItemHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_hashtag.
    return (ItemHashtagBinding)bind(component, view, R.layout.item_hashtag);
  }
}
