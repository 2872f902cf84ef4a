/*
 * Declares the inbox screen binding: a toolbar, an included FragmentRecyclerBinding and a bindable
 * EmptyViewData whose setter a subclass provides. Static inflate and bind helpers all resolve to
 * layout fragment_inbox, and the overloads without a component use DataBindingUtil's default
 * component.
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

import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentInboxBinding extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public final FragmentRecyclerBinding viewRecycler;

  @Bindable
  protected EmptyViewData mEmptyData;

  protected FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, FragmentRecyclerBinding viewRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.viewRecycler = viewRecycler;
    // Marking viewRecycler as contained routes its rebind requests through this binding, which
    // runs it from its own executeBindings.
    setContainedBinding(this.viewRecycler);
  }

  /**
   * Implementations must store the value and schedule a rebind.
   */
  public abstract void setEmptyData(@Nullable EmptyViewData emptyData);

  @Nullable
  public EmptyViewData getEmptyData() {
    return mEmptyData;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_inbox and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, null, false, component);
  }

  public static FragmentInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_inbox.
    return (FragmentInboxBinding)bind(component, view, R.layout.fragment_inbox);
  }
}
