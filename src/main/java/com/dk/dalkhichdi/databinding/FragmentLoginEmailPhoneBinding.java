/*
 * Declares the view references and the signupModel variable for the email-or-phone login layout,
 * and offers static factories that inflate fragment_login_email_phone or attach to a view already
 * inflated from it. Setting the model is abstract; the instance the factories return is built by
 * the data binding library for this layout and does the change tracking.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.loginsignup.SignupApiModel;
import com.dk.dalkhichdi.R;
import com.google.android.material.tabs.TabLayout;
import com.hbb20.CountryCodePicker;

public abstract class FragmentLoginEmailPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etEmailPhone;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final TabLayout tabPhoneEmail;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTerms;

  /**
   * Holds the current model, read back by getSignupModel. It is assigned only through
   * setSignupModel, which also registers it for change notices and schedules a rebind.
   */
  @Bindable
  protected SignupApiModel mSignupModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The views arrive already
   * resolved from the layout, in this parameter order.
   */
  protected FragmentLoginEmailPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp, EditText etEmailPhone, RelativeLayout rlData, TabLayout tabPhoneEmail,
      TextView tvSendCode, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.etEmailPhone = etEmailPhone;
    this.rlData = rlData;
    this.tabPhoneEmail = tabPhoneEmail;
    this.tvSendCode = tvSendCode;
    this.tvTerms = tvTerms;
  }

  public abstract void setSignupModel(@Nullable SignupApiModel signupModel);

  @Nullable
  public SignupApiModel getSignupModel() {
    return mSignupModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentLoginEmailPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take an explicit component are deprecated; they inflate the same layout
   * through inflateInternal with that component.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginEmailPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginEmailPhoneBinding>inflateInternal(inflater, R.layout.fragment_login_email_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginEmailPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginEmailPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginEmailPhoneBinding>inflateInternal(inflater, R.layout.fragment_login_email_phone, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_login_email_phone; the cast relies on the library
   * returning this binding type for that layout.
   */
  @NonNull
  public static FragmentLoginEmailPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginEmailPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginEmailPhoneBinding)bind(component, view, R.layout.fragment_login_email_phone);
  }
}
