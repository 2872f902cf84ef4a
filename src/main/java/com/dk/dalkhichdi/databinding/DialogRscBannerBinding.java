/*
 * Declares the view fields and the ReportModel variable for the dialog_rsc_banner layout, along
 * with the static factory methods that create a binding for it. The inflate overloads inflate the
 * layout, and the bind overloads attach to an already inflated view. The overloads without a
 * component pass the default component, and all of them end in a single call that names
 * R.layout.dialog_rsc_banner.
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

import com.dk.core.data.apimodels.videos.ReportModel;
import com.dk.dalkhichdi.R;

/**
 * A subclass fills in setReportModel and the binding work; this class only holds references to the
 * views and the variable.
 */
public abstract class DialogRscBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView tvContest;

  /**
   * Stores the variable that setReportModel assigns. getReportModel returns it unchanged, or null
   * if none was set.
   */
  @Bindable
  protected ReportModel mReportModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The four views are
   * stored once and never reassigned.
   */
  protected DialogRscBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBannerBg, ImageView ivClose, RelativeLayout linearLayout, TextView tvContest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBannerBg = ivBannerBg;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.tvContest = tvContest;
  }

  public abstract void setReportModel(@Nullable ReportModel reportModel);

  @Nullable
  public ReportModel getReportModel() {
    return mReportModel;
  }

  @NonNull
  public static DialogRscBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a call site with no custom component should pick this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRscBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when false, root only provides layout
    // parameters.
    return ViewDataBinding.<DialogRscBannerBinding>inflateInternal(inflater, R.layout.dialog_rsc_banner, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRscBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRscBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRscBannerBinding>inflateInternal(inflater, R.layout.dialog_rsc_banner, null, false, component);
  }

  public static DialogRscBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRscBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The view must come from dialog_rsc_banner for the
    // cast to hold.
    return (DialogRscBannerBinding)bind(component, view, R.layout.dialog_rsc_banner);
  }
}
