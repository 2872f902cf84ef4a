/*
 * Data-binding base for the toolbar_transparent layout, holding its close icon, its toolbar and an
 * info text view, plus a ToolbarModel variable. The static inflate and bind methods create or
 * attach the generated subclass through ViewDataBinding. The subclass passes the three views to
 * the constructor and implements setToolbarModel, which is how the model reaches the layout.
 */
package com.dk.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.R;
import com.dk.core.data.ToolbarModel;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding for toolbar_transparent. The root is the MaterialToolbar itself (toolbarTrans).
 */
public abstract class ToolbarTransparentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The view fields are final and filled once in the constructor from the mapped layout, so they
   * stay non-null for the life of the binding.
   */
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final MaterialToolbar toolbarTrans;
  @NonNull
  public final TextView tvInfo;
  /**
   * Set only through setToolbarModel; null until a model is given.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  protected ToolbarTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, MaterialToolbar toolbarTrans, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.toolbarTrans = toolbarTrans;
    this.tvInfo = tvInfo;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Inflates through the default binding component; attachToRoot decides whether the toolbar is
   * added to root.
   */
  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarTransparentBinding>inflateInternal(inflater, R.layout.toolbar_transparent, root, attachToRoot, component);
  }
  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarTransparentBinding>inflateInternal(inflater, R.layout.toolbar_transparent, null, false, component);
  }
  /**
   * The view must come from a toolbar_transparent layout, since the result is cast to this type.
   */
  public static ToolbarTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ToolbarTransparentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarTransparentBinding)bind(component, view, R.layout.toolbar_transparent);
  }
}
