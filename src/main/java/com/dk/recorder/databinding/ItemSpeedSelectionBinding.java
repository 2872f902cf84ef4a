/*
 * Declares the typed binding for the item_speed_selection layout, whose single variable is a
 * RecordingParam kept in mRecordingParam. Callers get an instance by inflating
 * R.layout.item_speed_selection, with or without a parent, or by binding a view already inflated
 * from it. The overloads lacking a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants that take one.
 * Writes go through the abstract setRecordingParam, which the concrete subclass implements to
 * register for changes and schedule a rebind.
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

import com.dk.recorder.R;
import com.dk.recorder.models.RecordingParam;

/**
 * Binding for the item_speed_selection layout: one speed or timer option shown by its text and
 * selected state.
 */
public abstract class ItemSpeedSelectionBinding extends ViewDataBinding {
  /**
   * Null until setRecordingParam runs; getRecordingParam hands back this same reference.
   */
  @Bindable
  protected RecordingParam mRecordingParam;

  protected ItemSpeedSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecordingParam(@Nullable RecordingParam recordingParam);

  @Nullable
  public RecordingParam getRecordingParam() {
    return mRecordingParam;
  }

  @NonNull
  public static ItemSpeedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends its layout params; the view is added to
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemSpeedSelectionBinding>inflateInternal(inflater, R.layout.item_speed_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeedSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned detached and without layout params from a parent,
    // so the caller must place it.
    return ViewDataBinding.<ItemSpeedSelectionBinding>inflateInternal(inflater, R.layout.item_speed_selection, null, false, component);
  }

  public static ItemSpeedSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpeedSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_speed_selection.
    return (ItemSpeedSelectionBinding)bind(component, view, R.layout.item_speed_selection);
  }
}
