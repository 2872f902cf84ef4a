/*
 * Declares the binding for the rising star challenge layout: ten view handles (two ImageViews, one
 * RecyclerView and seven TextViews) plus a bindable ToolbarModel whose setter a subclass supplies.
 * The constructor only stores the views it is given. The inflate and bind overloads all resolve to
 * R.layout.activity_rising_star_challenge, and those without a component use DataBindingUtil's
 * default.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.core.data.ToolbarModel;
import com.dk.dalkhichdi.R;

public abstract class ActivityRisingStarChallengeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leaderBoardImg;

  @NonNull
  public final ImageView playSound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContest;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDescp;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Arguments come in field-name order, not layout order, and each must be the view for the
   * matching field; no included binding is exposed as a field here.
   */
  protected ActivityRisingStarChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leaderBoardImg,
      ImageView playSound,
      RecyclerView recyclerView,
      TextView tvContest,
      TextView tvDays,
      TextView tvDescp,
      TextView tvHour,
      TextView tvMin,
      TextView tvSec,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderBoardImg = leaderBoardImg;
    this.playSound = playSound;
    this.recyclerView = recyclerView;
    this.tvContest = tvContest;
    this.tvDays = tvDays;
    this.tvDescp = tvDescp;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
    this.tvTitle = tvTitle;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    // Returns whatever setToolbarModel last stored, or null before any call.
    return mToolbarModel;
  }

  @NonNull
  public static ActivityRisingStarChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRisingStarChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so these overloads cannot inflate another layout.
    return ViewDataBinding.<ActivityRisingStarChallengeBinding>inflateInternal(inflater, R.layout.activity_rising_star_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRisingStarChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRisingStarChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root is detached.
    return ViewDataBinding.<ActivityRisingStarChallengeBinding>inflateInternal(inflater, R.layout.activity_rising_star_challenge, null, false, component);
  }

  @NonNull
  public static ActivityRisingStarChallengeBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_rising_star_challenge.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRisingStarChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRisingStarChallengeBinding)bind(component, view, R.layout.activity_rising_star_challenge);
  }
}
