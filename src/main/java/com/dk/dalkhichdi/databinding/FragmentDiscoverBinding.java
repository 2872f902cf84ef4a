/*
 * Declares the views of the discover screen (app bar, toolbar, search view, tabs, pager, a divider
 * view and an included recycler layout) and two bindable variables, mainModel and emptyDataModel.
 * A subclass provides the setters and the binding pass. The static inflate and bind overloads
 * create an instance for R.layout.fragment_discover, and the overloads without a component pass
 * the default component. The included FragmentRecyclerBinding is registered as a contained
 * binding, so it is bound along with this one.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dk.core.data.apimodels.audio.AudioGroupData;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarDiscover;

  @NonNull
  public final ViewPager pagerDiscover;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TabLayout tabDiscover;

  @NonNull
  public final MaterialToolbar toolbarDiscover;

  @NonNull
  public final View vLine;

  /**
   * Binding for the included recycler layout, kept as a child object rather than as a plain view.
   */
  @NonNull
  public final FragmentRecyclerBinding viewRecycler;

  /**
   * Set through the abstract setMainModel; getMainModel returns it unchanged, or null.
   */
  @Bindable
  protected AudioGroupData mMainModel;

  /**
   * Set through setEmptyDataModel; its getter likewise returns null until a value is assigned.
   */
  @Bindable
  protected EmptyViewData mEmptyDataModel;

  /**
   * Views arrive in the order the subclass passes them. That order must match these parameters,
   * because several share the View supertype.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarDiscover, ViewPager pagerDiscover, SearchView svSearch,
      TabLayout tabDiscover, MaterialToolbar toolbarDiscover, View vLine,
      FragmentRecyclerBinding viewRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarDiscover = appBarDiscover;
    this.pagerDiscover = pagerDiscover;
    this.svSearch = svSearch;
    this.tabDiscover = tabDiscover;
    this.toolbarDiscover = toolbarDiscover;
    this.vLine = vLine;
    this.viewRecycler = viewRecycler;
    // Registering the included binding ties it to this binding's lifecycle, so pending work in
    // viewRecycler runs when this binding executes.
    setContainedBinding(this.viewRecycler);
  }

  /**
   * Abstract so the subclass can register the value and mark it dirty; assigning mMainModel
   * directly skips that step.
   */
  public abstract void setMainModel(@Nullable AudioGroupData mainModel);

  @Nullable
  public AudioGroupData getMainModel() {
    return mMainModel;
  }

  public abstract void setEmptyDataModel(@Nullable EmptyViewData emptyDataModel);

  @Nullable
  public EmptyViewData getEmptyDataModel() {
    return mEmptyDataModel;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which keeps every overload on one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_discover and returns the typed binding. With attachToRoot false,
    // the result is not added to root.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view's layout parameters are not taken from any
    // container.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
  }

  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_discover. The cast fails for a view from
    // another layout.
    return (FragmentDiscoverBinding)bind(component, view, R.layout.fragment_discover);
  }
}
