/*
 * Defines the typed binding for the followers layout: a ViewPager2, a TabLayout, a nested toolbar
 * binding and one bindable toolbar model whose setter a subclass supplies. Its static inflate and
 * bind factories are all tied to R.layout.activity_followers.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dk.core.data.ToolbarModel;
import com.dk.core.databinding.ToolbarTransparentBinding;
import com.dk.dalkhichdi.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityFollowersBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned by getToolbarModel; null until a model is set.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  @NonNull
  public final ViewPager2 pagerFollowers;

  @NonNull
  public final TabLayout tabFollowers;

  /**
   * Nested binding of the included toolbar, registered as a contained binding in the constructor
   * right after assignment.
   */
  @Nullable
  public final ToolbarTransparentBinding toolbarTrans;

  protected ActivityFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pagerFollowers, TabLayout tabFollowers, ToolbarTransparentBinding toolbarTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerFollowers = pagerFollowers;
    this.tabFollowers = tabFollowers;
    this.toolbarTrans = toolbarTrans;
    setContainedBinding(this.toolbarTrans);
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Forwards with DataBindingUtil.getDefaultComponent(); the layout is inflated under root and
   * attached only when attachToRoot is true.
   */
  @NonNull
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowersBinding>inflateInternal(inflater, R.layout.activity_followers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityFollowersBinding>inflateInternal(inflater, R.layout.activity_followers, null, false, component);
  }

  public static ActivityFollowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, which assumes the view was inflated from the followers
    // layout.
    return (ActivityFollowersBinding)bind(component, view, R.layout.activity_followers);
  }
}
