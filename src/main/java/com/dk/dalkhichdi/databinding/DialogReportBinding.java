/*
 * Declares the typed handle for the report dialog layout. It exposes the reason input, the close
 * icon, the heading and report texts, a radio group and four radio buttons, and it holds one
 * bindable report model. setReportModel is abstract and left to the concrete subclass, while
 * getReportModel only returns the last value set. Static inflate and bind factories create or wrap
 * the dialog layout, and the overloads without a component pass the default one.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.videos.ReportModel;
import com.dk.dalkhichdi.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogReportBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etReportReason;

  @NonNull
  public final ImageView ivClose;

  /**
   * The four radio buttons are exposed as separate fields in addition to rgReport, so each option
   * can be reached directly.
   */
  @NonNull
  public final AppCompatRadioButton rbFraud;

  @NonNull
  public final AppCompatRadioButton rbInternet;

  @NonNull
  public final AppCompatRadioButton rbLike;

  @NonNull
  public final AppCompatRadioButton rbOriginal;

  @NonNull
  public final RadioGroup rgReport;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvReport;

  /**
   * This is null until setReportModel is called.
   */
  @Bindable
  protected ReportModel mReportModel;

  /**
   * Called only by the concrete subclass. Several parameters share a type, four radio buttons and
   * two text views, so a wrong argument order would compile and silently swap views.
   */
  protected DialogReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etReportReason,
      ImageView ivClose,
      AppCompatRadioButton rbFraud,
      AppCompatRadioButton rbInternet,
      AppCompatRadioButton rbLike,
      AppCompatRadioButton rbOriginal,
      RadioGroup rgReport,
      TextView tvHeading,
      TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReportReason = etReportReason;
    this.ivClose = ivClose;
    this.rbFraud = rbFraud;
    this.rbInternet = rbInternet;
    this.rbLike = rbLike;
    this.rbOriginal = rbOriginal;
    this.rgReport = rgReport;
    this.tvHeading = tvHeading;
    this.tvReport = tvReport;
  }

  public abstract void setReportModel(@Nullable ReportModel reportModel);

  @Nullable
  public ReportModel getReportModel() {
    return mReportModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, null, false, component);
  }

  /**
   * Wraps an already inflated report dialog view instead of inflating a new one.
   */
  @NonNull
  public static DialogReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReportBinding)bind(component, view, R.layout.dialog_report);
  }
}
