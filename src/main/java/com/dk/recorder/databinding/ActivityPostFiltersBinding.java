/*
 * Wraps the post-filters screen layout in a typed view handle. Final fields expose the play icon,
 * the video player and the cancel and save labels, and the class holds the bound FilterModel,
 * while a subclass supplies setFilterModel and the binding work. Every inflate and bind factory
 * resolves to the same layout resource, so a caller either inflates that layout fresh or wraps a
 * view already inflated from it.
 */
package com.dk.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.recorder.R;
import com.dk.recorder.models.FilterModel;

public abstract class ActivityPostFiltersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final VideoView playerFilter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Set only through setFilterModel in the subclass, which also requests the rebind; assigning it
   * directly would leave the views showing old values.
   */
  @Bindable
  protected FilterModel mFilterModel;

  protected ActivityPostFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, VideoView playerFilter, TextView tvCancel, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.playerFilter = playerFilter;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  public abstract void setFilterModel(@Nullable FilterModel filterModel);

  @Nullable
  public FilterModel getFilterModel() {
    return mFilterModel;
  }

  @NonNull
  public static ActivityPostFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any binding adapters supplied through that component
    // apply to this layout too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivityPostFiltersBinding>inflateInternal(inflater, R.layout.activity_post_filters, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityPostFiltersBinding>inflateInternal(inflater, R.layout.activity_post_filters, null, false, component);
  }

  public static ActivityPostFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_post_filters, the layout that maps to
    // this binding type.
    return (ActivityPostFiltersBinding)bind(component, view, R.layout.activity_post_filters);
  }
}
