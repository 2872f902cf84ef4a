/*
 * Declares the binding for the item_interests layout: it exposes the layout's MaterialCheckBox and
 * an InterestsData variable whose setter a concrete subclass provides. Every static inflate and
 * bind factory ends in ViewDataBinding's inflateInternal or bind with R.layout.item_interests, and
 * the shorter forms pass DataBindingUtil's default component.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.interests.InterestsData;
import com.dk.dalkhichdi.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemInterestsBinding extends ViewDataBinding {
  /**
   * Holds the bound interest; getInterestData returns it, while setting it is left to the
   * subclass.
   */
  @Bindable
  protected InterestsData mInterestData;

  public final MaterialCheckBox cbInterest;

  protected ItemInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox cbInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbInterest = cbInterest;
  }

  public abstract void setInterestData(InterestsData interestData);

  public InterestsData getInterestData() {
    return mInterestData;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  public static ItemInterestsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInterestsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemInterestsBinding>inflateInternal(inflater, R.layout.item_interests, root, attachToRoot, bindingComponent);
  }

  public static ItemInterestsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInterestsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent is passed, so the new root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemInterestsBinding>inflateInternal(inflater, R.layout.item_interests, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated item_interests view instead of inflating a new one.
   */
  public static ItemInterestsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInterestsBinding bind(View view, Object bindingComponent) {
    return (ItemInterestsBinding)bind(bindingComponent, view, R.layout.item_interests);
  }
}
