/*
 * Declares the typed handle for the fragment_home layout. It exposes eight views as final fields
 * and two bindable variables, emptyViewData and viewModel, whose setters are left to a subclass.
 * The inflate and bind overloads all resolve through R.layout.fragment_home, with the shorter
 * forms supplying DataBindingUtil's default component. Callers therefore get the concrete binding
 * registered for that layout.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.core.utils.customviews.loader.CommonLoaderView;
import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Binding for fragment_home: the For You / Following switch, upload progress and the loader. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CommonLoaderView commonLoaderView;

  @NonNull
  public final ShapeableImageView ivUploading;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatRadioButton rbFollowing;

  @NonNull
  public final AppCompatRadioButton rbForYou;

  @NonNull
  public final RadioGroup rgForyou;

  @NonNull
  public final AppCompatImageView starChallengeImg;

  @NonNull
  public final View view;

  /**
   * Stored by the subclass's setEmptyViewData and returned unchanged by getEmptyViewData; it is
   * null before the first set.
   */
  @Bindable
  protected EmptyViewData mEmptyViewData;

  /**
   * Follows the same pattern for the HomeViewModel: getViewModel returns whatever the subclass's
   * setViewModel last stored.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The subclass passes the views already cast from its located-views array. The parameter order
   * here fixes the order in which it must pass them.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLoaderView commonLoaderView, ShapeableImageView ivUploading,
      LinearProgressIndicator progressIndicator, AppCompatRadioButton rbFollowing,
      AppCompatRadioButton rbForYou, RadioGroup rgForyou, AppCompatImageView starChallengeImg,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonLoaderView = commonLoaderView;
    this.ivUploading = ivUploading;
    this.progressIndicator = progressIndicator;
    this.rbFollowing = rbFollowing;
    this.rbForYou = rbForYou;
    this.rgForyou = rgForyou;
    this.starChallengeImg = starChallengeImg;
    this.view = view;
  }

  public abstract void setEmptyViewData(@Nullable EmptyViewData emptyViewData);

  @Nullable
  public EmptyViewData getEmptyViewData() {
    return mEmptyViewData;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root is used only to
    // build the new root's layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params derived from a parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds an already inflated fragment_home view using the default component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by layout id, so the cast holds only if view is a
    // fragment_home root.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
