/*
 * Implements the item_follow binding by tracking which variables changed in a bit mask,
 * mDirtyFlags, and applying only the affected view updates in executeBindings. Each setter stores
 * its value, ORs its bit into the mask under the object's lock, notifies listeners with the
 * variable's id and requests a rebind; setVariable maps the same numeric ids to those setters.
 * followData is also registered as observed field 0, so a whole-object change on it sets its bit
 * through onFieldChange. executeBindings snapshots and clears the mask, derives the picture scale
 * type, the name badge and the follow-text visibility, then pushes them to the views in a fixed
 * order.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class ItemFollowBindingImpl extends ItemFollowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the five bound views in an array indexed 0 to 4,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved because followData is the only observed variable (index 0 in
        // setFollowData). Array slot 1 is the profile picture, 4 the follow text and 2 the name;
        // slots 0 (the root) and 3 (the username) stay private.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once mapping is done so the binding tags do not stay on the views;
        // setRootTag then records this binding on the root.
        this.ivProfilePic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first bind; until that bind runs, the views keep
        // whatever the layout inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask that executeBindings tests (0x1f, 0x11, 0x17, 0x19),
                // so this single bit reruns every computation and view update, e.g. 0x10 & 0x17 =
                // 0x10, which is not 0.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so callers can tell that the layout does not declare that
        // variable; for a known id, a value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (21 == variableId) {
            setFollowData((com.dk.core.data.apimodels.videos.PostedBy) variable);
        }
        else if (79 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (44 == variableId) {
            setOwnProfile((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setCurrentUser((com.dk.core.data.apimodels.loginsignup.User.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFollowData(@Nullable com.dk.core.data.apimodels.videos.PostedBy FollowData) {
        // Registering under local field 0 moves the observation to the new object, so its changes
        // reach onFieldChange and the previous object no longer does.
        updateRegistration(0, FollowData);
        this.mFollowData = FollowData;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears it under
            // the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        // Unlike followData, type, ownProfile and currentUser are not observed, so only calling
        // their setters again refreshes the views that depend on them.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setOwnProfile(@Nullable java.lang.Boolean OwnProfile) {
        this.mOwnProfile = OwnProfile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setCurrentUser(@Nullable com.dk.core.data.apimodels.loginsignup.User.Companion CurrentUser) {
        this.mCurrentUser = CurrentUser;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFollowData((com.dk.core.data.apimodels.videos.PostedBy) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with any fieldId other than 0 returns false and sets no bit, so a change
     * reported for a single property of followData does not refresh the row.
     */
    private boolean onChangeFollowData(com.dk.core.data.apimodels.videos.PostedBy FollowData, int fieldId) {
        // field id 0 means every property of followData changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside one lock means a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every block below works from the same snapshot
        // even if a setter replaces a field during the pass.
        com.dk.core.data.apimodels.videos.PostedBy followData = mFollowData;
        java.lang.Integer type = mType;
        java.lang.Boolean ownProfile = mOwnProfile;
        com.dk.core.data.apimodels.loginsignup.User.Companion currentUser = mCurrentUser;
        boolean showFollowButton = false;
        int tvFollowVISIBLEType = 0;
        int typeUnboxed = 0;
        boolean ownProfileUnboxed = false;

        java.lang.String followDataProfilePicture = null;
        java.lang.String followDataName = null;
        java.lang.String followDataUsername = null;
        android.widget.ImageView.ScaleType ivProfilePicAndroidScaleType = null;
        java.lang.Boolean followDataYellowBadge = null;
        boolean followDataYellowBadgeAndroidDrawableNull = false;
        android.graphics.drawable.Drawable tvNameEndDrawableTvNameAndroidDrawableIcTickAuthentic = null;
        boolean followDataProfilePictureAndroidIsNull = false;
        java.lang.String followDataId = null;

        // Runs whenever any variable or the invalidate bit is dirty, but its results are applied
        // only under mask 0x11 (followData or invalidate). A null followData leaves every string
        // null, which makes the picture count as missing and the badge false.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (followData != null) {
                    // read followData.profilePicture
                    followDataProfilePicture = followData.getProfilePicture();
                    // read followData.name
                    followDataName = followData.getName();
                    // read followData.username
                    followDataUsername = followData.getUsername();
                    // read followData.yellowBadge
                    followDataYellowBadge = followData.getYellowBadge();
                }


                // read followData.profilePicture == null
                followDataProfilePictureAndroidIsNull = (followDataProfilePicture) == (null);
                // read ViewDataBinding.safeUnbox(followData.yellowBadge)
                followDataYellowBadgeAndroidDrawableNull = androidx.databinding.ViewDataBinding.safeUnbox(followDataYellowBadge);
            if((dirtyFlags & 0x11L) != 0) {
                if(followDataProfilePictureAndroidIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(followDataYellowBadgeAndroidDrawableNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // A missing picture uses CENTER, which draws the image unscaled; a present URL
                // uses CENTER_CROP, which scales it to fill the view and crops the overflow.
                if(followDataProfilePictureAndroidIsNull) {
                    ivProfilePicAndroidScaleType = android.widget.ImageView.ScaleType.CENTER;
                }
                else {
                    ivProfilePicAndroidScaleType = android.widget.ImageView.ScaleType.CENTER_CROP;
                }
                // safeUnbox has already turned a null yellowBadge into false, so only an explicit
                // true adds the ic_tick_authentic end drawable; otherwise null clears any drawable
                // set by an earlier bind.
                if(followDataYellowBadgeAndroidDrawableNull) {
                    tvNameEndDrawableTvNameAndroidDrawableIcTickAuthentic = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvName.getContext(), R.drawable.ic_tick_authentic);
                }
                else {
                    tvNameEndDrawableTvNameAndroidDrawableIcTickAuthentic = null;
                }
        }
        // safeUnbox maps a null type to 0 and a null ownProfile to false, so setFollowStatus
        // always receives primitives.
        if ((dirtyFlags & 0x17L) != 0) {

                // read ViewDataBinding.safeUnbox(type)
                typeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(type);
                // read ViewDataBinding.safeUnbox(ownProfile)
                ownProfileUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ownProfile);
        }
        // Depends on followData and currentUser. The id is read from followData, or left null when
        // followData is null, and is then passed to checkIfSameUser.
        if ((dirtyFlags & 0x19L) != 0) {


                if (followData != null) {
                    // read followData._id
                    followDataId = followData.get_id();
                }


                if (currentUser != null) {
                    // read currentUser.checkIfSameUser(followData._id)
                    showFollowButton = currentUser.checkIfSameUser(followDataId);
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(showFollowButton) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // A true result from checkIfSameUser hides tvFollow. A false result, or a null
                // currentUser, which leaves showFollowButton false, keeps it visible; for example,
                // currentUser null gives VISIBLE.
                if(showFollowButton) {
                    tvFollowVISIBLEType = android.view.View.GONE;
                }
                else {
                    tvFollowVISIBLEType = android.view.View.VISIBLE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // The scale type is set before setImageUrl so that the image it sets is drawn with it;
            // the ic_profile_unselected drawable is passed along with the URL.
            this.ivProfilePic.setScaleType(ivProfilePicAndroidScaleType);
            com.dk.core.utils.GeneralBindingAdapters.setImageUrl(this.ivProfilePic, followDataProfilePicture, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivProfilePic.getContext(), R.drawable.ic_profile_unselected));
            // mboundView3 shows the username, and tvName shows the display name with the optional
            // badge at its end.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, followDataUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvName, tvNameEndDrawableTvNameAndroidDrawableIcTickAuthentic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, followDataName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When both masks fire, visibility is applied before setFollowStatus, so anything
            // setFollowStatus does to tvFollow comes last.
            this.tvFollow.setVisibility(tvFollowVISIBLEType);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Passes the whole followData object, not just its id, together with the unboxed
            // ownProfile and type.
            com.dk.dalkhichdi.ui.follow.FollowAdapter.setFollowStatus(this.tvFollow, followData, ownProfileUnboxed, typeUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followData
        flag 1 (0x2L): type
        flag 2 (0x4L): ownProfile
        flag 3 (0x8L): currentUser
        flag 4 (0x10L): null
        flag 5 (0x20L): currentUser.checkIfSameUser(followData._id) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): currentUser.checkIfSameUser(followData._id) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): followData.yellowBadge ? @drawable/ic_tick_authentic : null
        flag 8 (0x100L): followData.yellowBadge ? @drawable/ic_tick_authentic : null
        flag 9 (0x200L): followData.profilePicture == null ? android.widget.ImageView.ScaleType.CENTER : android.widget.ImageView.ScaleType.CENTER_CROP
        flag 10 (0x400L): followData.profilePicture == null ? android.widget.ImageView.ScaleType.CENTER : android.widget.ImageView.ScaleType.CENTER_CROP
    flag mapping end*/
}
