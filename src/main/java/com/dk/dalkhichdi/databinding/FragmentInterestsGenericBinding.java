/*
 * Declares the binding for layout fragment_interests_generic: a RecyclerView, a
 * SwipeRefreshLayout, three text views, and two bindable variables, EmptyViewData and
 * InterestsViewModel. Subclasses supply the setters, and each getter returns the stored field,
 * which is null until set. The static inflate and bind overloads all resolve to this layout, and
 * those without a component argument use DataBindingUtil's default component.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.ui.interestslanguages.InterestsViewModel;

public abstract class FragmentInterestsGenericBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRecycler;

  @NonNull
  public final TextView tvCreateMessage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected EmptyViewData mEmptyViewData;

  @Bindable
  protected InterestsViewModel mViewModel;

  protected FragmentInterestsGenericBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecycler, SwipeRefreshLayout swipeRecycler,
      TextView tvCreateMessage, TextView tvNext, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable slots to keep listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecycler = rvRecycler;
    this.swipeRecycler = swipeRecycler;
    this.tvCreateMessage = tvCreateMessage;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value in mEmptyViewData and schedule a rebind.
   */
  public abstract void setEmptyViewData(@Nullable EmptyViewData emptyViewData);

  @Nullable
  public EmptyViewData getEmptyViewData() {
    return mEmptyViewData;
  }

  /**
   * Implementations must store the value in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable InterestsViewModel viewModel);

  @Nullable
  public InterestsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInterestsGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInterestsGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_interests_generic and returns its binding; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<FragmentInterestsGenericBinding>inflateInternal(inflater, R.layout.fragment_interests_generic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInterestsGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInterestsGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached.
    return ViewDataBinding.<FragmentInterestsGenericBinding>inflateInternal(inflater, R.layout.fragment_interests_generic, null, false, component);
  }

  public static FragmentInterestsGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInterestsGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_interests_generic.
    return (FragmentInterestsGenericBinding)bind(component, view, R.layout.fragment_interests_generic);
  }
}
