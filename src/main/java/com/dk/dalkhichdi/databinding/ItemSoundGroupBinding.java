/*
 * Gives typed access to the heading text and nested list of the item_sound_group row layout. It
 * also holds three bindable values: an Integer type, a RecyclerItemClicked callback and an
 * AudioGroupData. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that one layout id, and uses DataBindingUtil's default component when the caller passes
 * none. The setters are abstract, so a subclass decides how a new value is stored and rebound; the
 * getters only return the protected fields it fills.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.core.data.apimodels.audio.AudioGroupData;
import com.dk.core.interfaces.RecyclerItemClicked;
import com.dk.dalkhichdi.R;

public abstract class ItemSoundGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDiscoverVideos;

  @NonNull
  public final TextView tvDiscoverHeading;

  @Bindable
  protected Integer mType;

  @Bindable
  protected RecyclerItemClicked mRecyclerItemClicked;

  @Bindable
  protected AudioGroupData mSoundGroup;

  /**
   * Receives the list and heading views the subclass has already found; _localFieldCount is the
   * number of observable values that subclass watches.
   */
  protected ItemSoundGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDiscoverVideos, TextView tvDiscoverHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDiscoverVideos = rvDiscoverVideos;
    this.tvDiscoverHeading = tvDiscoverHeading;
  }

  /**
   * Abstract so the subclass can mark the new value dirty and schedule a rebind.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setRecyclerItemClicked(@Nullable RecyclerItemClicked recyclerItemClicked);

  @Nullable
  public RecyclerItemClicked getRecyclerItemClicked() {
    return mRecyclerItemClicked;
  }

  public abstract void setSoundGroup(@Nullable AudioGroupData soundGroup);

  @Nullable
  public AudioGroupData getSoundGroup() {
    return mSoundGroup;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated row is added to
   * root straight away.
   */
  @NonNull
  public static ItemSoundGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSoundGroupBinding>inflateInternal(inflater, R.layout.item_sound_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoundGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the row itself.
    return ViewDataBinding.<ItemSoundGroupBinding>inflateInternal(inflater, R.layout.item_sound_group, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_sound_group instead of inflating a new one.
   */
  public static ItemSoundGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSoundGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSoundGroupBinding)bind(component, view, R.layout.item_sound_group);
  }
}
