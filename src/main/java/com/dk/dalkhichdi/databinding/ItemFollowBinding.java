/*
 * Defines the binding contract for the item_follow layout. It holds the three views that code
 * reaches directly and four bindable variables: the followed account, a type number, an
 * own-profile flag and the current user. Getters read the protected fields. Every setter is
 * abstract, so the concrete subclass can store the value, mark it dirty and schedule a rebind. The
 * static inflate and bind methods are the entry points that create a binding or attach one to
 * existing views, and they all route through ViewDataBinding with R.layout.item_follow.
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
import com.dk.core.data.apimodels.videos.PostedBy;
import com.dk.dalkhichdi.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemFollowBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivProfilePic;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected PostedBy mFollowData;

  @Bindable
  protected Integer mType;

  @Bindable
  protected Boolean mOwnProfile;

  @Bindable
  protected User.Companion mCurrentUser;

  /**
   * Only stores the view references. _localFieldCount is the number of observable variables the
   * subclass registers for change callbacks; the concrete class passes 1, for followData.
   */
  protected ItemFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivProfilePic, TextView tvFollow, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfilePic = ivProfilePic;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  /**
   * Abstract so that the subclass can also register followData for change notifications before it
   * requests a rebind.
   */
  public abstract void setFollowData(@Nullable PostedBy followData);

  @Nullable
  public PostedBy getFollowData() {
    return mFollowData;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setOwnProfile(@Nullable Boolean ownProfile);

  @Nullable
  public Boolean getOwnProfile() {
    return mOwnProfile;
  }

  public abstract void setCurrentUser(@Nullable User.Companion currentUser);

  @Nullable
  public User.Companion getCurrentUser() {
    return mCurrentUser;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the same one passed by the other
    // overloads that take no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself and no parent layout params are applied.
    return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, null, false, component);
  }

  public static ItemFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_follow instead of inflating new views; the cast
    // relies on that layout id resolving to this binding type.
    return (ItemFollowBinding)bind(component, view, R.layout.item_follow);
  }
}
