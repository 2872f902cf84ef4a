/*
 * Defines the binding type for the item_comments layout. It exposes the profile image and name
 * text views as fields and holds a DataComments model for a subclass to set. Every static factory
 * resolves the layout id and passes it to ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.dk.core.data.apimodels.comments.DataComments;
import com.dk.dalkhichdi.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemCommentsBinding extends ViewDataBinding {
  /**
   * Located by the subclass when mapping the layout, and never null once constructed.
   */
  @NonNull
  public final ShapeableImageView ivProfilePic;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected DataComments mCommentData;

  /**
   * Stores the views handed over by the subclass after mapping. _localFieldCount sets how many
   * observed objects it tracks.
   */
  protected ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivProfilePic, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfilePic = ivProfilePic;
    this.tvName = tvName;
  }

  /**
   * The implementation is expected to store the model and schedule a rebind.
   */
  public abstract void setCommentData(@Nullable DataComments commentData);

  @Nullable
  public DataComments getCommentData() {
    return mCommentData;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. attachToParent decides whether the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments
    , parent, attachToParent, component);
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is returned on its own.
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments
    , null, false, component);
  }

  @NonNull
  public static ItemCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_comments; the result is cast to this type.
    return (ItemCommentsBinding)bind(component, view, R.layout.item_comments);
  }
}
