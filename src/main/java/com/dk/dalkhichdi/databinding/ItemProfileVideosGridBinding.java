/*
 * Declares the binding API for the item_profile_videos_grid layout: one view exposed as a public
 * field, trashImageView, and four bindable values (video data, a User companion, a user and a
 * profile view model). Getters live here, while the setters are left abstract for the concrete
 * subclass. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that was already inflated.
 * The overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.data.apimodels.videos.DataVideos;
import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel;

public abstract class ItemProfileVideosGridBinding extends ViewDataBinding {
  /**
   * The only view of this layout given a public field; the subclass takes it from slot 3 of its
   * mapped bindings array.
   */
  @NonNull
  public final ImageView trashImageView;

  @Bindable
  protected DataVideos mVideosData;

  /**
   * Holds the User.Companion value rather than a User instance; the concrete setter only stores
   * it.
   */
  @Bindable
  protected User.Companion mCurrentUser;

  @Bindable
  protected User mUserData;

  @Bindable
  protected ProfileViewmodel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 2, matching the ids 0 and 1 that its onFieldChange dispatches.
   */
  protected ItemProfileVideosGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView trashImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trashImageView = trashImageView;
  }

  public abstract void setVideosData(@Nullable DataVideos videosData);

  @Nullable
  public DataVideos getVideosData() {
    return mVideosData;
  }

  public abstract void setCurrentUser(@Nullable User.Companion CurrentUser);

  @Nullable
  public User.Companion getCurrentUser() {
    return mCurrentUser;
  }

  public abstract void setUserData(@Nullable User userData);

  @Nullable
  public User getUserData() {
    return mUserData;
  }

  public abstract void setViewModel(@Nullable ProfileViewmodel viewModel);

  @Nullable
  public ProfileViewmodel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemProfileVideosGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileVideosGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root; otherwise root only informs the
    // layout.
    return ViewDataBinding.<ItemProfileVideosGridBinding>inflateInternal(inflater, R.layout.item_profile_videos_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileVideosGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileVideosGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemProfileVideosGridBinding>inflateInternal(inflater, R.layout.item_profile_videos_grid, null, false, component);
  }

  public static ItemProfileVideosGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileVideosGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_profile_videos_grid instead of inflating a new
    // one.
    return (ItemProfileVideosGridBinding)bind(component, view, R.layout.item_profile_videos_grid);
  }
}
