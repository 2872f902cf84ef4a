/*
 * Declares the typed handle for the comments dialog layout. The close and send icons and the
 * comment list are exposed as fields, while the empty-view state and the comment draft are held as
 * bindable models. The setters are abstract and implemented by the concrete subclass; the getters
 * only return the last value set, and the static factories inflate or bind the dialog layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dk.core.data.apimodels.comments.ModelPostComment;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;

public abstract class DialogCommentsBinding extends ViewDataBinding {
  /**
   * The three view fields are final and assigned once in the constructor, and they are the only
   * views of this layout exposed to callers.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView rvComments;

  @Bindable
  protected EmptyViewData mEmptyViewData;

  /**
   * This is null until setModelPostComment is called. The subclass reads it when it copies typed
   * text back into the model.
   */
  @Bindable
  protected ModelPostComment mModelPostComment;

  /**
   * Called only by the concrete subclass with the views it located; ivClose and ivSend share a
   * type, so swapped arguments would still compile.
   */
  protected DialogCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivSend,
      RecyclerView rvComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.rvComments = rvComments;
  }

  public abstract void setEmptyViewData(@Nullable EmptyViewData emptyViewData);

  @Nullable
  public EmptyViewData getEmptyViewData() {
    return mEmptyViewData;
  }

  public abstract void setModelPostComment(@Nullable ModelPostComment modelPostComment);

  @Nullable
  public ModelPostComment getModelPostComment() {
    return mModelPostComment;
  }

  /**
   * Passes the default binding component on; attachToRoot decides whether the inflated view is
   * added to root.
   */
  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentsBinding>inflateInternal(inflater, R.layout.dialog_comments, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommentsBinding>inflateInternal(inflater, R.layout.dialog_comments, null, false, component);
  }

  /**
   * Binds an already inflated dialog view instead of inflating a new one.
   */
  @NonNull
  public static DialogCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentsBinding)bind(component, view, R.layout.dialog_comments);
  }
}
