/*
 * Declares the binding for the edit-profile-data layout. It holds a TextInputEditText inside a
 * TextInputLayout and a bindable ProfileViewmodel slot, and its static factories either inflate
 * fragment_edit_profile_data or wrap an existing view. Setting the view model is left to a
 * subclass; this class only keeps the two views and the current model.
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

import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEditProfileDataBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etData;

  @NonNull
  public final TextInputLayout tipData;

  /**
   * Null until setViewModel is called on the subclass; getViewModel returns it as stored.
   */
  @Bindable
  protected ProfileViewmodel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register.
   */
  protected FragmentEditProfileDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etData, TextInputLayout tipData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etData = etData;
    this.tipData = tipData;
  }

  public abstract void setViewModel(@Nullable ProfileViewmodel viewModel);

  @Nullable
  public ProfileViewmodel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileDataBinding>inflateInternal(inflater, R.layout.fragment_edit_profile_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned detached.
    return ViewDataBinding.<FragmentEditProfileDataBinding>inflateInternal(inflater, R.layout.fragment_edit_profile_data, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_edit_profile_data, using the default component.
   */
  public static FragmentEditProfileDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditProfileDataBinding)bind(component, view, R.layout.fragment_edit_profile_data);
  }
}
