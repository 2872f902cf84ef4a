/*
 * Exposes the seven text views of the login/signup chooser layout and its LoginViewModel variable,
 * plus static factories that inflate fragment_login_signup or attach to a view already inflated
 * from it. Setting the view model is abstract; the bound subclass registers for changes and
 * updates the title and login prompt.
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

import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.ui.loginsignup.LoginViewModel;

public abstract class FragmentLoginSignupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCreateMessage;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvLoginText;

  @NonNull
  public final TextView tvSignupTitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUsePhone;

  /**
   * Current view model, read by getViewModel. It is assigned only through setViewModel, which
   * marks the binding dirty and schedules a rebind.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views arrive already resolved from the layout in this parameter order; _localFieldCount sizes
   * the observable slots the subclass uses.
   */
  protected FragmentLoginSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCreateMessage, TextView tvFacebook, TextView tvGoogle, TextView tvLoginText,
      TextView tvSignupTitle, TextView tvTerms, TextView tvUsePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreateMessage = tvCreateMessage;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvLoginText = tvLoginText;
    this.tvSignupTitle = tvSignupTitle;
    this.tvTerms = tvTerms;
    this.tvUsePhone = tvUsePhone;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginSignupBinding>inflateInternal(inflater, R.layout.fragment_login_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads inflate the same layout without a parent, using the given component.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginSignupBinding>inflateInternal(inflater, R.layout.fragment_login_signup, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_login_signup; the cast relies on the library returning
   * this binding type for that layout.
   */
  @NonNull
  public static FragmentLoginSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginSignupBinding)bind(component, view, R.layout.fragment_login_signup);
  }
}
