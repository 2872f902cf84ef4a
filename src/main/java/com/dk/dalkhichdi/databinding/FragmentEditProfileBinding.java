/*
 * Declares the binding for the edit-profile layout. It provides typed view fields for the profile
 * picture and text rows, a bindable User slot, and static factories that either inflate
 * fragment_edit_profile or attach to an already inflated view. A subclass supplies setUserData and
 * the actual view updates; this class only stores the views handed up by its constructor.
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

import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.dalkhichdi.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Despite its name this is a TextView; the subclass fills it with the copy-link text.
   */
  @NonNull
  public final TextView ivCopyText;

  @NonNull
  public final ShapeableImageView ivProfilePic;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the current user; the subclass writes it in setUserData and getUserData reads it back,
   * null until set.
   */
  @Bindable
  protected User mUserData;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the view arguments
   * arrive already cast from its bindings array.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivCopyText, ShapeableImageView ivProfilePic, TextView tvBio, TextView tvInstagram,
      TextView tvLanguage, TextView tvName, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopyText = ivCopyText;
    this.ivProfilePic = ivProfilePic;
    this.tvBio = tvBio;
    this.tvInstagram = tvInstagram;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
  }

  public abstract void setUserData(@Nullable User userData);

  @Nullable
  public User getUserData() {
    return mUserData;
  }

  /**
   * Uses the default binding component held by DataBindingUtil.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any container.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_edit_profile, using the default component.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
