/*
 * Fills the edit-profile views from a User, substituting prompt strings when a field is missing.
 * setUserData and the User's property callbacks only set dirty bits. executeBindings snapshots
 * those bits, reads only the User getters whose bits are set, and picks either the real value or a
 * resource string. It then writes the name, username, copy-link, bio and Instagram text and the
 * profile image. Each tracked property has its own bit, so one changed field touches only its own
 * view.
 */
package com.dk.dalkhichdi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.utils.GeneralBindingAdapters;
import com.dk.dalkhichdi.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only tvLanguage is located by id (slot 7), and the other
        // views are found by tags in slots 0 to 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLanguage, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearContainer;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root LinearLayout, and 1 to 7 are the views passed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the User, at id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // tvLanguage is absent here because it was found by id, not by a tag.
        this.ivCopyText.setTag(null);
        this.ivProfilePic.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.tvBio.setTag(null);
        this.tvInstagram.setTag(null);
        this.tvName.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks full invalidation; like 0x1 it falls inside every mask in
                // executeBindings, so all views refresh.
                mDirtyFlags = 0x10L;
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
        // 81 is the id of userData; any other id returns false.
        if (81 == variableId) {
            setUserData((com.dk.core.data.apimodels.loginsignup.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserData(@Nullable com.dk.core.data.apimodels.loginsignup.User UserData) {
        // Moves the property listener to the new User so its changes reach onChangeUserData.
        updateRegistration(0, UserData);
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserData((com.dk.core.data.apimodels.loginsignup.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserData(com.dk.core.data.apimodels.loginsignup.User UserData, int fieldId) {
        // The bits map as follows: field 0 to 0x1, field 51 to 0x2 (profile picture), field 4 to
        // 0x4 (bio), field 28 to 0x8 (Instagram), as the masks in executeBindings show. Other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == 51) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == 4) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 28) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        User userData = mUserData;
        java.lang.String userDataName = null;
        java.lang.String userDataUsername = null;
        java.lang.String userDataInstagramProfile = null;
        java.lang.String userDataProfilePicture = null;
        java.lang.String userDataBio = null;
        boolean userDataNameIsEmpty = false;
        boolean userDataUsernameIsNull = false;
        boolean userDataInstagramProfileIsNull = false;
        boolean userDataBioIsNull = false;
        java.lang.String bioText = null;
        java.lang.String nameText = null;
        java.lang.String userNameText = null;
        java.lang.String copyLinkText = null;
        java.lang.String instagramText = null;

        // 0x1f is any of the five causes; each inner block then tests its own narrower mask.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Name and username have no property bit of their own, so they refresh only on a new
            // User or full invalidation.
            if ((dirtyFlags & 0x11L) != 0) {

                if (userData != null) {
                    // read userData.name
                    userDataName = userData.getName();
                    // read userData.username
                    userDataUsername = userData.getUsername();
                }

                // A null name leaves userDataNameIsEmpty false, so nameText becomes null rather
                // than the prompt; only "" gets tap_to_add_name.
                if (userDataName != null) {
                    // read userData.name.isEmpty()
                    userDataNameIsEmpty = userDataName.isEmpty();
                }
                if(userDataNameIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read userData.username == null
                userDataUsernameIsNull = userDataUsername == null;
                if(userDataUsernameIsNull) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (userData != null) {
                    // read userData.instagramProfile
                    userDataInstagramProfile = userData.getInstagramProfile();
                }

                userDataInstagramProfileIsNull = userDataInstagramProfile == null;
                if(userDataInstagramProfileIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x13 is a new User, property 51 or invalidation.
            if ((dirtyFlags & 0x13L) != 0) {

                if (userData != null) {
                    // read userData.profilePicture
                    userDataProfilePicture = userData.getProfilePicture();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (userData != null) {
                    // read userData.bio
                    userDataBio = userData.getBio();
                }

                userDataBioIsNull = userDataBio == null;
                if(userDataBioIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null bio shows tap_to_add_bio; an empty bio is shown as is, leaving the view
            // blank.
            bioText = userDataBioIsNull ? this.tvBio.getResources().getString(R.string.tap_to_add_bio) : userDataBio;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            nameText = userDataNameIsEmpty ? this.tvName.getResources().getString(R.string.tap_to_add_name) : userDataName;
            // Example: username "abc" puts "abc" in tvUserName and formats link_copy_username with
            // "abc"; a null username shows tap_to_set_username and fills the format with
            // user_name_lower.
            userNameText = userDataUsernameIsNull ? this.tvUserName.getResources().getString(R.string.tap_to_set_username) : userDataUsername;
            java.lang.String copyLinkUsername = userDataUsernameIsNull ? this.ivCopyText.getResources().getString(R.string.user_name_lower) : userDataUsername;
            copyLinkText = this.ivCopyText.getResources().getString(R.string.link_copy_username, copyLinkUsername);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null Instagram profile shows add_instagram_to_profile instead.
            instagramText = userDataInstagramProfileIsNull ? this.tvInstagram.getResources().getString(R.string.add_instagram_to_profile) : userDataInstagramProfile;
        }
        // Views are written only after all values are computed, grouped by the same masks used to
        // read them.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.ivCopyText, copyLinkText);
            TextViewBindingAdapter.setText(this.tvName, nameText);
            TextViewBindingAdapter.setText(this.tvUserName, userNameText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Passes a null placeholder drawable; a null URL is handed through unchanged.
            GeneralBindingAdapters.setImageUrl(this.ivProfilePic, userDataProfilePicture, (Drawable) null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvBio, bioText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvInstagram, instagramText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
