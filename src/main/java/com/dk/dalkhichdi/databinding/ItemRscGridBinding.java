/*
 * Declares the binding API for the item_rsc_grid layout: three views exposed as public fields (a
 * like-count label, a profile image and a relative layout) and one bindable ChallengeData value,
 * whose setter the concrete subclass supplies. The static inflate overloads build the view tree
 * from the layout, and the bind overloads wrap an existing view. The overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.challenge.ChallengeData;
import com.dk.dalkhichdi.R;

public abstract class ItemRscGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView profileImgView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Holds challenge data despite its field name; the subclass reads its cover URL and like count.
   */
  @Bindable
  protected ChallengeData mVideosData;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable slot is reserved and the
   * challenge data is never watched for property changes.
   */
  protected ItemRscGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView likeCount, ImageView profileImgView, RelativeLayout relativeLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeCount = likeCount;
    this.profileImgView = profileImgView;
    this.relativeLayout2 = relativeLayout2;
  }

  public abstract void setVideosData(@Nullable ChallengeData videosData);

  @Nullable
  public ChallengeData getVideosData() {
    return mVideosData;
  }

  @NonNull
  public static ItemRscGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot decides whether the new root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRscGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRscGridBinding>inflateInternal(inflater, R.layout.item_rsc_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRscGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRscGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root is unattached.
    return ViewDataBinding.<ItemRscGridBinding>inflateInternal(inflater, R.layout.item_rsc_grid, null, false, component);
  }

  public static ItemRscGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRscGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_rsc_grid instead of inflating a new one.
    return (ItemRscGridBinding)bind(component, view, R.layout.item_rsc_grid);
  }
}
