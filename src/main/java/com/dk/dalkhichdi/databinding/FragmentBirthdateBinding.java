/*
 * Declares the date picker and two text views of the fragment_birthdate layout, and offers static
 * factory methods that inflate that layout or attach to an existing view of it. The layout has no
 * bindable variables, so callers use this binding only to reach its views. The inflate and bind
 * overloads without a component fall through to the component variants with the default component.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

/**
 * Has no variables or setters; the subclass supplies only the view lookup and the bookkeeping for
 * the binding pass.
 */
public abstract class FragmentBirthdateBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker dpBirthDate;

  @NonNull
  public final TextView tvOtpHeading;

  @NonNull
  public final TextView tvVerify;

  /**
   * The three views are stored once as final fields and cannot be reassigned.
   */
  protected FragmentBirthdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker dpBirthDate, TextView tvOtpHeading, TextView tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpBirthDate = dpBirthDate;
    this.tvOtpHeading = tvOtpHeading;
    this.tvVerify = tvVerify;
  }

  @NonNull
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBirthdateBinding>inflateInternal(inflater, R.layout.fragment_birthdate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentBirthdateBinding>inflateInternal(inflater, R.layout.fragment_birthdate, null, false, component);
  }

  public static FragmentBirthdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirthdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated fragment_birthdate for the cast to
    // succeed.
    return (FragmentBirthdateBinding)bind(component, view, R.layout.fragment_birthdate);
  }
}
