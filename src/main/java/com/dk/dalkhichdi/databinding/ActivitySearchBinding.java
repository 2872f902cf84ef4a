/*
 * Declares the binding for the search layout: three radio buttons, a SearchView, a MaterialToolbar
 * and the included recycler layout's binding, plus a bindable ModelSearch whose setter a subclass
 * supplies. The constructor stores those handles and links the recycler binding as contained. The
 * inflate and bind overloads all resolve to R.layout.activity_search, and those without a
 * component use DataBindingUtil's default.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.ModelSearch;
import com.dk.dalkhichdi.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton rbAudio;

  @NonNull
  public final AppCompatRadioButton rbUser;

  @NonNull
  public final AppCompatRadioButton rbVideo;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final MaterialToolbar toolbarDiscover;

  /**
   * A nested binding, not a view; once linked in the constructor, its pending work runs through
   * this binding.
   */
  @NonNull
  public final FragmentRecyclerBinding viewRecycler;

  @Bindable
  protected ModelSearch mModelSearch;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton rbAudio,
      AppCompatRadioButton rbUser,
      AppCompatRadioButton rbVideo,
      SearchView svSearch,
      MaterialToolbar toolbarDiscover,
      FragmentRecyclerBinding viewRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAudio = rbAudio;
    this.rbUser = rbUser;
    this.rbVideo = rbVideo;
    this.svSearch = svSearch;
    this.toolbarDiscover = toolbarDiscover;
    this.viewRecycler = viewRecycler;
    // Links the recycler binding so its rebind requests pass up to this binding.
    setContainedBinding(this.viewRecycler);
  }

  public abstract void setModelSearch(@Nullable ModelSearch modelSearch);

  @Nullable
  public ModelSearch getModelSearch() {
    // Null until setModelSearch stores a model.
    return mModelSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_search for every inflate overload.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view) {
    // For a view already inflated from activity_search; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
