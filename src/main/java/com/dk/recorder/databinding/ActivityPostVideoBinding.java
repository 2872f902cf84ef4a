/*
 * Wraps the post-video layout in a typed view handle. Final fields expose the description and
 * privacy containers, the cover card and image, the caption field, the save-to-album switch, the
 * access label, the layout groups and an included transparent toolbar binding. The class holds
 * three bound models, a FilterModel, a ModelPostVideo and a ToolbarModel, and leaves their setters
 * to a subclass that does the binding. Every inflate and bind factory resolves to the
 * activity_post_video layout, either inflating it or wrapping an existing view from it.
 */
package com.dk.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.ToolbarModel;
import com.dk.core.data.apimodels.postvideo.ModelPostVideo;
import com.dk.core.databinding.ToolbarTransparentBinding;
import com.dk.recorder.R;
import com.dk.recorder.models.FilterModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ActivityPostVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clSaveToAlbum;

  @NonNull
  public final MaterialCardView cvCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHash;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final MultiAutoCompleteTextView mtvDescription;

  @NonNull
  public final SwitchMaterial switchSave;

  /**
   * The included toolbar layout is held as its own binding object rather than as a plain view, so
   * its views and its ToolbarModel are reached through this field.
   */
  @NonNull
  public final ToolbarTransparentBinding toolbarTrans;

  @NonNull
  public final TextView tvAccess;

  /**
   * Each model is set only through its abstract setter; the subclass decides which models are
   * observed and which views they drive.
   */
  @Bindable
  protected FilterModel mFilterModel;

  @Bindable
  protected ModelPostVideo mModelPostVideo;

  @Bindable
  protected ToolbarModel mToolbarModel;

  protected ActivityPostVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDescription, ConstraintLayout clPrivacy, ConstraintLayout clSaveToAlbum,
      MaterialCardView cvCover, ImageView ivCover, LinearLayout llBottom, LinearLayout llHash,
      LinearLayout llSocial, MultiAutoCompleteTextView mtvDescription, SwitchMaterial switchSave,
      ToolbarTransparentBinding toolbarTrans, TextView tvAccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDescription = clDescription;
    this.clPrivacy = clPrivacy;
    this.clSaveToAlbum = clSaveToAlbum;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.llBottom = llBottom;
    this.llHash = llHash;
    this.llSocial = llSocial;
    this.mtvDescription = mtvDescription;
    this.switchSave = switchSave;
    this.toolbarTrans = toolbarTrans;
    // Registers the included binding as a child of this one so it takes part in this binding's
    // rebinds. The call must come after the field is assigned, because it passes that field.
    setContainedBinding(this.toolbarTrans);
    this.tvAccess = tvAccess;
  }

  public abstract void setFilterModel(@Nullable FilterModel filterModel);

  public abstract void setModelPostVideo(@Nullable ModelPostVideo modelPostVideo);

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @Nullable
  public ModelPostVideo getModelPostVideo() {
    return mModelPostVideo;
  }

  @Nullable
  public FilterModel getFilterModel() {
    return mFilterModel;
  }

  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so adapters supplied through it apply to this layout and
    // its included toolbar.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_post_video; when attachToRoot is true the new hierarchy is added to root.
    return ViewDataBinding.<ActivityPostVideoBinding>inflateInternal(inflater, R.layout.activity_post_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return ViewDataBinding.<ActivityPostVideoBinding>inflateInternal(inflater, R.layout.activity_post_video, null, false, component);
  }

  public static ActivityPostVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_post_video.
    return (ActivityPostVideoBinding)bind(component, view, R.layout.activity_post_video);
  }
}
