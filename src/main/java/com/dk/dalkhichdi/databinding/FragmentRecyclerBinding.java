/*
 * Declares a binding for the fragment_recycler layout that exposes a loader view, a RecyclerView,
 * a SwipeRefreshLayout and an included empty-state binding, plus one bindable EmptyViewData. A
 * concrete subclass supplies setEmptyDataModel. Every static inflate and bind method goes through
 * ViewDataBinding with R.layout.fragment_recycler and uses DataBindingUtil's default component
 * when none is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dk.core.databinding.ViewEmptyFullscreenBinding;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.core.utils.customviews.loader.CommonLoaderView;
import com.dk.dalkhichdi.R;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final CommonLoaderView loader;

  @NonNull
  public final RecyclerView rvGeneric;

  @NonNull
  public final SwipeRefreshLayout swipeGeneric;

  @Bindable
  protected EmptyViewData mEmptyDataModel;

  @NonNull
  public final ViewEmptyFullscreenBinding viewEmpty;

  protected FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLoaderView loader, RecyclerView rvGeneric, SwipeRefreshLayout swipeGeneric,
      ViewEmptyFullscreenBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.rvGeneric = rvGeneric;
    this.swipeGeneric = swipeGeneric;
    this.viewEmpty = viewEmpty;
    // Registering the include as contained lets this binding track and run the empty view's
    // pending bindings along with its own.
    setContainedBinding(this.viewEmpty);
  }

  public abstract void setEmptyDataModel(@Nullable EmptyViewData emptyDataModel);

  @Nullable
  public EmptyViewData getEmptyDataModel() {
    return mEmptyDataModel;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end with this fixed layout id, so the returned type always matches
    // fragment_recycler.
    return ViewDataBinding.<FragmentRecyclerBinding>inflateInternal(inflater, R.layout.fragment_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerBinding>inflateInternal(inflater, R.layout.fragment_recycler, null, false, component);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is created for the view, and the cast expects it
    // to be fragment_recycler.
    return (FragmentRecyclerBinding)bind(component, view, R.layout.fragment_recycler);
  }
}
