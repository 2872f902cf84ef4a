/*
 * Declares the binding for the item_leader_board layout, exposing seven views as fields and a
 * ChallengeData variable named videosData. The constructor stores each view passed in by
 * ItemLeaderBoardBindingImpl, which takes them from its mapped bindings array. The inflate
 * overloads differ only in parent, attach flag and component, and all end in
 * ViewDataBinding.inflateInternal with R.layout.item_leader_board. bind returns the binding for an
 * existing view of that layout, cast to this type.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.challenge.ChallengeData;
import com.dk.dalkhichdi.R;

public abstract class ItemLeaderBoardBinding extends ViewDataBinding {
  /**
   * Views arrive in alphabetical order of field name, not in layout order. The subclass passes 0
   * for _localFieldCount, so no object is observed.
   */
  protected ItemLeaderBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView likeCount, View lineView, TextView nameTextView, ImageView profileImgView,
      RelativeLayout relativeLayout2, ImageView videoImgView, LinearLayout videoLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeCount = likeCount;
    this.lineView = lineView;
    this.nameTextView = nameTextView;
    this.profileImgView = profileImgView;
    this.relativeLayout2 = relativeLayout2;
    this.videoImgView = videoImgView;
    this.videoLinearLayout = videoLinearLayout;
  }

  /**
   * Holds the last value given to setVideosData; no code here registers it for change notices.
   */
  @Bindable
  protected ChallengeData mVideosData;

  public abstract void setVideosData(@Nullable ChallengeData VideosData);

  @Nullable
  public ChallengeData getVideosData() {
    return mVideosData;
  }

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView profileImgView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageView videoImgView;

  @NonNull
  public final LinearLayout videoLinearLayout;

  @NonNull
  public static ItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result is the same as calling the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderBoardBinding>inflateInternal(inflater, R.layout.item_leader_board, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderBoardBinding>inflateInternal(inflater, R.layout.item_leader_board, null, false, component);
  }

  /**
   * The view must come from an item_leader_board layout for the lookup by layout id to match.
   */
  public static ItemLeaderBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeaderBoardBinding)bind(component, view, R.layout.item_leader_board);
  }
}
