/*
 * Declares the binding for the nav resource layout: a public handle on the included transparent
 * toolbar binding and a bindable ToolbarModel whose setter a concrete subclass supplies. The
 * static inflate and bind methods all resolve to R.layout.activity_nav_resource, and the overloads
 * without a component fill in DataBindingUtil's default component.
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

import com.dk.core.data.ToolbarModel;
import com.dk.core.databinding.ToolbarTransparentBinding;
import com.dk.dalkhichdi.R;

public abstract class ActivityNavResourceBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarTransparentBinding toolbarTrans;

  @Bindable
  protected ToolbarModel mToolbarModel;

  protected ActivityNavResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarTransparentBinding toolbarTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTrans = toolbarTrans;
    // Linking the toolbar as a contained binding lets its rebind requests pass up to this binding.
    setContainedBinding(this.toolbarTrans);
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    // Null until the subclass's setToolbarModel stores a value here.
    return mToolbarModel;
  }

  @NonNull
  public static ActivityNavResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so no overload can inflate another layout.
    return ViewDataBinding.<ActivityNavResourceBinding>inflateInternal(inflater, R.layout.activity_nav_resource, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNavResourceBinding>inflateInternal(inflater, R.layout.activity_nav_resource, null, false, component);
  }

  public static ActivityNavResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_nav_resource and casts the result to this type.
    return (ActivityNavResourceBinding)bind(component, view, R.layout.activity_nav_resource);
  }
}
