/*
 * Abstract binding for the item_duration_pager layout that exposes its root ConstraintLayout and a
 * bindable RecordingParam; setParam is left abstract. The static inflate and bind factories fall
 * back to the default DataBindingComponent and hand off to ViewDataBinding with
 * R.layout.item_duration_pager.
 */
package com.dk.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.recorder.R;
import com.dk.recorder.models.RecordingParam;

public abstract class ItemDurationPagerBinding extends ViewDataBinding {
  public final ConstraintLayout flTimerRoot;

  @Bindable
  protected RecordingParam mParam;

  protected ItemDurationPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout flTimerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTimerRoot = flTimerRoot;
  }

  public abstract void setParam(RecordingParam param);

  public RecordingParam getParam() {
    return mParam;
  }

  public static ItemDurationPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDurationPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemDurationPagerBinding>inflateInternal(inflater, R.layout.item_duration_pager, root, attachToRoot, component);
  }

  public static ItemDurationPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDurationPagerBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemDurationPagerBinding>inflateInternal(inflater, R.layout.item_duration_pager, null, false, component);
  }

  public static ItemDurationPagerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDurationPagerBinding bind(View view, Object component) {
    // Attaches a binding to a view that was already inflated from this layout.
    return (ItemDurationPagerBinding)bind(component, view, R.layout.item_duration_pager);
  }
}
