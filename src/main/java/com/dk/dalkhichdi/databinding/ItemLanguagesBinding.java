/*
 * Declares the binding for the item_languages layout: one MaterialRadioButton field named
 * cbInterest and the LanguageData variable that drives it. Each static inflate and bind method
 * routes to ViewDataBinding.inflateInternal or bind with R.layout.item_languages. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). ItemLanguagesBindingImpl
 * supplies setLanguageData and the view updates.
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

import com.dk.core.data.apimodels.language.LanguageData;
import com.dk.dalkhichdi.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class ItemLanguagesBinding extends ViewDataBinding {
  protected ItemLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton cbInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbInterest = cbInterest;
  }

  /**
   * Written by the subclass's setter; getLanguageData returns whatever was last set, which may be
   * null.
   */
  @Bindable
  protected LanguageData mLanguageData;

  public abstract void setLanguageData(@Nullable LanguageData LanguageData);

  @Nullable
  public LanguageData getLanguageData() {
    return mLanguageData;
  }

  @NonNull
  public final MaterialRadioButton cbInterest;

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemLanguagesBinding>inflateInternal(inflater, R.layout.item_languages, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemLanguagesBinding>inflateInternal(inflater, R.layout.item_languages, null, false, component);
  }

  public static ItemLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_languages layout for the lookup to match this
    // layout id.
    return (ItemLanguagesBinding)bind(component, view, R.layout.item_languages);
  }
}
