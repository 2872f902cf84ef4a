/*
 * Abstract data-binding type for the item_discover_header layout, holding one AudioData for a page
 * of the sound banner. The static inflate methods create the views from
 * R.layout.item_discover_header, and bind attaches to views that already exist. Both go through
 * ViewDataBinding, which builds the concrete subclass that implements setAudioData.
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

import com.dk.core.data.apimodels.audio.AudioData;
import com.dk.dalkhichdi.R;

/**
 * Base type for the item_discover_header layout (one page of the sound banner). No views are
 * exposed by id; it only holds the audioData variable.
 */
public abstract class ItemDiscoverHeaderBinding extends ViewDataBinding {
  /**
   * Returned by getAudioData and written by setAudioData.
   */
  @Bindable
  protected AudioData mAudioData;

  /**
   * The root view and field count go straight to ViewDataBinding; no view references are kept
   * here, matching a layout with no ids exposed.
   */
  protected ItemDiscoverHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so storing the value and updating the views is left to the layout's concrete
   * subclass; getAudioData only reads mAudioData.
   */
  public abstract void setAudioData(@Nullable AudioData audioData);

  @Nullable
  public AudioData getAudioData() {
    return mAudioData;
  }

  /**
   * Uses the app's default binding component; with attachToParent true the root is added to
   * parent, otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static ItemDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverHeaderBinding>inflateInternal(inflater, R.layout.item_discover_header
    , parent, attachToParent, component);
  }

  /**
   * No parent is given, so the layout root is not attached and its layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ItemDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverHeaderBinding>inflateInternal(inflater, R.layout.item_discover_header
    , null, false, component);
  }

  @NonNull
  public static ItemDiscoverHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_discover_header layout for this cast to hold.
    return (ItemDiscoverHeaderBinding)bind(component, view, R.layout.item_discover_header);
  }
}
