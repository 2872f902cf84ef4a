/*
 * Tracks which of the sound-group row's inputs changed as bits and applies them to the views in
 * one pass. Each setter stores its value, sets its own bit (0x1 group, 0x2 type, 0x4 callback) and
 * requests a rebind, while 0x8 marks everything. executeBindings takes and clears the bits under
 * the object lock. It sends the audio list, unboxed type and callback to
 * SoundMainAdapter.updateSoundChilddata, and writes the title only when the group or everything is
 * dirty.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSoundGroupBindingImpl extends ItemSoundGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemSoundGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three views into an array, with index 0 the root, 1 the heading and 2 the list; no
    // includes or id-only views take part.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSoundGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed value slot, used by setSoundGroup.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvDiscoverVideos.setTag(null);
    this.tvDiscoverHeading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 passes both the 0xf and 0x9 masks in executeBindings, so a full pass redraws both
        // the list and the heading.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes a variable id to its setter: 71 the sound group, 79 the type, 55 the callback; any
    // other id returns false and changes nothing.
    if (71 == variableId) {
      setSoundGroup((com.dk.core.data.apimodels.audio.AudioGroupData) variable);
    }
    else if (79 == variableId) {
      setType((java.lang.Integer) variable);
    }
    else if (55 == variableId) {
      setRecyclerItemClicked((com.dk.core.interfaces.RecyclerItemClicked) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSoundGroup(@Nullable com.dk.core.data.apimodels.audio.AudioGroupData SoundGroup) {
    // Moves observation in slot 0 to the new group so its later change notices reach
    // onFieldChange.
    updateRegistration(0, SoundGroup);
    this.mSoundGroup = SoundGroup;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setType(@Nullable java.lang.Integer Type) {
    // Type is stored without observation, so it only refreshes the row when set again.
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  @Override
  public void setRecyclerItemClicked(@Nullable com.dk.core.interfaces.RecyclerItemClicked RecyclerItemClicked) {
    this.mRecyclerItemClicked = RecyclerItemClicked;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSoundGroup((com.dk.core.data.apimodels.audio.AudioGroupData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSoundGroup(com.dk.core.data.apimodels.audio.AudioGroupData SoundGroup, int fieldId) {
    switch (fieldId) {
      // Only field id 0, the id a whole-object change carries, re-marks the group dirty; a notice
      // for a single property returns false and causes no rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a setter running during this pass sets a fresh
    // bit and triggers another bind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dk.core.data.apimodels.audio.AudioGroupData soundGroup = mSoundGroup;
    java.lang.String soundGroupTitle = null;
    java.util.List<com.dk.core.data.apimodels.audio.AudioData> soundGroupAudios = null;
    java.lang.Integer type = mType;
    int typeUnboxed = 0;
    com.dk.core.interfaces.RecyclerItemClicked recyclerItemClicked = mRecyclerItemClicked;

    if ((dirtyFlags & 0xfL) != 0) {



                    // read soundGroup.title
                    soundGroupTitle = ((dirtyFlags & 0x9L) != 0 && (soundGroup) != null) ? soundGroup.getTitle() : null;
                    // read soundGroup.audios
                    soundGroupAudios = ((soundGroup) != null) ? soundGroup.getAudios() : null;


                        // read safeUnbox(type)
                        typeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(type);
                }
    if ((dirtyFlags & 0xfL) != 0) {
        // Runs on any dirty bit, so changing only the callback still passes the current audio list
        // and type again.
        com.dk.dalkhichdi.ui.sound.adapters.SoundMainAdapter.updateSoundChilddata(this.rvDiscoverVideos, soundGroupAudios, typeUnboxed, recyclerItemClicked);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscoverHeading, soundGroupTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): soundGroup
      flag 1 (0x2L): type
      flag 2 (0x4L): recyclerItemClicked
      flag 3 (0x8L): null
    flag mapping end*/
}
