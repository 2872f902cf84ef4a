/*
 * Binds a User, an EmptyViewData and a ProfileViewmodel onto a profile screen: name, @username
 * with an optional badge, avatar, three counts, a bio, and one text view that reads "edit profile"
 * on one's own profile or follow/unfollow on another's. Setters and property-change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, computes just the values whose inputs changed, and writes only the affected views. The
 * included empty-state layout receives the same EmptyViewData, and the coordinator content is
 * hidden while that data asks for the empty view. The view model is not observed, so a change to
 * its ownProfile reaches the views only through setViewModel or invalidateAll.
 */
package com.dk.dalkhichdi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.databinding.ViewEmptyFullscreenBinding;
import com.dk.core.utils.GeneralBindingAdapters;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the number of view slots mapBindings fills; the empty-state layout is included
        // inside the view at index 0 and lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_fullscreen"},
            new int[] {11},
            new int[] {R.layout.view_empty_fullscreen});
        // Views that have ids but no expressions take slots 12 to 20, and the base-class fields
        // are cast from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 12);
        sViewsWithIds.put(R.id.llHeader, 13);
        sViewsWithIds.put(R.id.llFollowing, 14);
        sViewsWithIds.put(R.id.llFollowers, 15);
        sViewsWithIds.put(R.id.ivShare, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.ivInviteUser, 18);
        sViewsWithIds.put(R.id.tabProfile, 19);
        sViewsWithIds.put(R.id.vpProfile, 20);
    }
    @NonNull
    private final ViewEmptyFullscreenBinding mboundView0;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ShapeableImageView ivProfile;
    @NonNull
    private final TextView tvFollowersCount;
    @NonNull
    private final TextView tvFollowingCount;
    @NonNull
    private final TextView tvLikesCount;
    @NonNull
    private final TextView tvName;

    /**
     * Bits 0x1 to 0x400 each mark a changed variable or observed property, and 0x800 marks a full
     * refresh; starting at -1 sets every bit before invalidateAll runs. Higher bits are only ever
     * added to the local copy in executeBindings, to record which side of each condition was
     * taken.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts its fields from the array mapBindings returns, so every
        // index it reads must match the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields, matching registration slots 0 (emptyData) and
        // 1 (userData).
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (TabLayout) bindings[19]
            , (MaterialToolbar) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ViewPager) bindings[20]
            );
        // The layout tags used to locate bound views are cleared once each view has been captured.
        this.ivFavorite.setTag(null);
        this.mboundView0 = (ViewEmptyFullscreenBinding) bindings[11];
        // Registering the include as contained ties it to this binding's rebind cycle.
        setContainedBinding(this.mboundView0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.tvName = (TextView) bindings[10];
        this.tvName.setTag(null);
        this.ivProfile = (ShapeableImageView) bindings[2];
        this.ivProfile.setTag(null);
        this.tvFollowingCount = (TextView) bindings[4];
        this.tvFollowingCount.setTag(null);
        this.tvFollowersCount = (TextView) bindings[5];
        this.tvFollowersCount.setTag(null);
        this.tvLikesCount = (TextView) bindings[6];
        this.tvLikesCount.setTag(null);
        this.tvBio.setTag(null);
        this.tvEditProfile.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings fill every view, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x800 is part of every change
                // mask executeBindings tests, so it forces every value to be recomputed and every
                // view to be written.
                mDirtyFlags = 0x800L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings ends by running
        // it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell that this layout has no such variable.
        boolean variableSet = true;
        // 15: emptyData
        if (15 == variableId) {
            setEmptyData((EmptyViewData) variable);
        }
        // 81: userData
        else if (81 == variableId) {
            setUserData((User) variable);
        }
        // 88: viewModel
        else if (88 == variableId) {
            setViewModel((ProfileViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyData(@Nullable EmptyViewData EmptyData) {
        // Slot 0 moves the property-change listener from the old EmptyViewData to the new one, or
        // to none when it is null, which routes its later changes to onChangeEmptyData.
        updateRegistration(0, EmptyData);
        this.mEmptyData = EmptyData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding's own bindable variable;
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setUserData(@Nullable User UserData) {
        updateRegistration(1, UserData);
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ProfileViewmodel ViewModel) {
        // There is no updateRegistration here: the view model's properties are never listened to,
        // so only another call to this setter or invalidateAll refreshes the views that depend on
        // ownProfile.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include has its own lifecycle owner, so the owner is passed down to it explicitly.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; returning true tells the
        // base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyData((EmptyViewData) object, fieldId);
            case 1 :
                return onChangeUserData((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyData(EmptyViewData EmptyData, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 65: showEmpty
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other EmptyViewData properties return false and cause no rebind.
        return false;
    }
    private boolean onChangeUserData(User UserData, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 51: profilePicture
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 24: followingCount
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 23: followersCount
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // 78: totalLikes
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // 22: followed
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // 28: instagramProfile
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // 4: bio
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyViewData emptyData = mEmptyData;
        User userData = mUserData;
        ProfileViewmodel viewModel = mViewModel;
        // Each local is computed under the same mask as the view write that uses it, so the
        // defaults here are placeholders for skipped branches.
        int coordinatorLayoutVisibility = 0;
        Integer userDataTotalLikes = null;
        Drawable yellowBadgeDrawable = null;
        int ivFavoriteVisibility = 0;
        String userDataName = null;
        String userDataUsername = null;
        boolean userDataUsernameNotNull = false;
        String userDataBio = null;
        boolean userDataBioNull = false;
        Integer userDataFollowersCount = null;
        Integer userDataFollowingCount = null;
        String userDataProfilePicture = null;
        ImageView.ScaleType profileScaleType = null;
        boolean viewModelOwnProfile = false;
        String tapToSetUsername = null;
        String usernameAt = null;
        Drawable followBackground = null;
        int followTextColor = 0;
        String followText = null;
        int bioVisibility = 0;
        String userNameText = null;
        int tvBioVisibility = 0;
        String bioHint = null;
        Drawable editProfileBackground = null;
        int editProfileTextColor = 0;
        String editProfileText = null;

        // Example: showEmpty true gives notShowEmpty false, and the coordinator becomes GONE. A
        // null emptyData or a null showEmpty unboxes to false, which keeps it VISIBLE.
        if ((dirtyFlags & 0x809L) != 0) {
                // read !ViewDataBinding.safeUnbox(emptyData.showEmpty)
                boolean notShowEmpty = !ViewDataBinding.safeUnbox(emptyData != null ? emptyData.getShowEmpty() : null);
                if (notShowEmpty) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }

                coordinatorLayoutVisibility = notShowEmpty ? View.VISIBLE : View.GONE;
        }
        // 0xef6 is the union of all the userData-derived masks below. 0x100 (followed) is absent
        // because followed is read later, directly from userData.
        if ((dirtyFlags & 0xef6L) != 0) {

            // A null userData leaves the count null, and that null is what setNumberAb receives.
            if ((dirtyFlags & 0x882L) != 0) {
                    if (userData != null) {
                        // read userData.totalLikes
                        userDataTotalLikes = userData.getTotalLikes();
                    }
            }

            if ((dirtyFlags & 0x802L) != 0) {
                    Boolean userDataYellowBadge = null;
                    if (userData != null) {
                        // read userData.name
                        userDataName = userData.getName();
                        // read userData.yellowBadge
                        userDataYellowBadge = userData.getYellowBadge();
                    }

                    // safeUnbox turns a null yellowBadge into false, so no end drawable is set.
                    boolean hasYellowBadge = ViewDataBinding.safeUnbox(userDataYellowBadge);
                    if (hasYellowBadge) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }

                    yellowBadgeDrawable = hasYellowBadge ? AppCompatResources.getDrawable(tvUserName.getContext(), R.drawable.ic_tick_authentic) : null;
            }

            // Bit 0x4 (viewModel) is in this mask because the username text depends on ownProfile
            // when the username is missing. The bits 0x2000 (present) and 0x1000 (missing) choose
            // which of the two texts is built below.
            if ((dirtyFlags & 0x806L) != 0) {
                    if (userData != null) {
                        // read userData.username
                        userDataUsername = userData.getUsername();
                    }

                    userDataUsernameNotNull = userDataUsername != null;
                    if (userDataUsernameNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }

            if ((dirtyFlags & 0xa02L) != 0) {
                    Object userDataInstagramProfile = null;
                    if (userData != null) {
                        // read userData.instagramProfile
                        userDataInstagramProfile = userData.getInstagramProfile();
                    }

                    // Only null-ness matters here: any non-null instagramProfile shows ivFavorite.
                    boolean instagramProfileNull = userDataInstagramProfile == null;
                    if (instagramProfileNull) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }

                    // read userData.instagramProfile == null ? View.GONE : View.VISIBLE
                    ivFavoriteVisibility = instagramProfileNull ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x842L) != 0) {
                    if (userData != null) {
                        // read userData.followersCount
                        userDataFollowersCount = userData.getFollowersCount();
                    }
            }

            if ((dirtyFlags & 0x822L) != 0) {
                    if (userData != null) {
                        // read userData.followingCount
                        userDataFollowingCount = userData.getFollowingCount();
                    }
            }

            if ((dirtyFlags & 0x812L) != 0) {
                    if (userData != null) {
                        // read userData.profilePicture
                        userDataProfilePicture = userData.getProfilePicture();
                    }

                    // Example: a null picture URL gives CENTER, which leaves the
                    // ic_profile_unselected drawable unscaled in the middle, while a URL gives
                    // CENTER_CROP so the image fills the view.
                    boolean profilePictureNull = userDataProfilePicture == null;
                    if (profilePictureNull) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }

                    // read userData.profilePicture == null ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_CROP
                    profileScaleType = profilePictureNull ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_CROP;
            }

            // Whether bio is null is kept for the hint text below, and 0x100000 (bio present) is
            // also one of the bits that starts the later bio re-read.
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (userData != null) {
                        // read userData.bio
                        userDataBio = userData.getBio();
                    }

                    // read userData.bio == null
                    userDataBioNull = userDataBio == null;
                    if (userDataBioNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
            }
        }
        // 0xd06 includes 0x100, so a followed change re-reads ownProfile before it chooses between
        // follow and unfollow. A null viewModel counts as not one's own profile.
        if ((dirtyFlags & 0xd06L) != 0) {
            if (viewModel != null) {
                // read viewModel.ownProfile
                viewModelOwnProfile = viewModel.getOwnProfile();
            }

            if ((dirtyFlags & 0xc06L) != 0) {
                if (viewModelOwnProfile) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // 0x1000 is set only when the username is null, so this own-profile check for the hint
            // runs only in that case.
            if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModelOwnProfile) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // For the button, one's own profile sets the edit-profile bits. Otherwise the code
            // sets the three follow bits (0x400000 background, 0x1000000 text color, 0x10000000000
            // text) that gate the follow work below.
            if ((dirtyFlags & 0x906L) != 0) {
                if (viewModelOwnProfile) {
                        dirtyFlags |= 0x800000L | 0x2000000L | 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L | 0x1000000L | 0x10000000000L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x1000L) != 0) {
            // username missing: hint only on the user's own profile
            tapToSetUsername = viewModelOwnProfile ? tvUserName.getResources().getString(R.string.tap_to_set_username) : "";
        }
        // Example: username "Cook42" becomes "@cook42"; lowercasing with Locale.ENGLISH keeps the
        // result independent of the device language.
        if ((dirtyFlags & 0x2000L) != 0) {
            usernameAt = "@" + ((userDataUsername != null) ? (userDataUsername.toLowerCase(Locale.ENGLISH)) : (null));
        }
        // This mask joins the three follow bits with 0x10000 (not one's own profile) and 0x100000
        // (bio present).
        if ((dirtyFlags & 0x10001510000L) != 0) {

            if ((dirtyFlags & 0x10001400000L) != 0) {
                // read ViewDataBinding.safeUnbox(userData.followed)
                boolean userDataFollowed = ViewDataBinding.safeUnbox(userData != null ? userData.getFollowed() : null);
                if ((dirtyFlags & 0x10000000000L) != 0) {
                    if (userDataFollowed) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    if (userDataFollowed) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (userDataFollowed) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                if ((dirtyFlags & 0x10000000000L) != 0) {
                    // Example: followed true shows the unfollow string on the button_disabled
                    // background with white text; false shows follow on the yellow background with
                    // grey text.
                    followText = tvEditProfile.getResources().getString(userDataFollowed ? R.string.unfollow : R.string.follow);
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    followBackground = userDataFollowed
                            ? AppCompatResources.getDrawable(tvEditProfile.getContext(), R.drawable.button_disabled)
                            : AppCompatResources.getDrawable(tvEditProfile.getContext(), R.drawable.yellow_button_back_enabled);
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    followTextColor = getColorFromResource(tvEditProfile, userDataFollowed ? R.color.white : R.color.grey_text);
                }
            }

            // bio is read again here because a change to the viewModel alone reaches this point
            // without the earlier read under 0xc02.
            if ((dirtyFlags & 0x110000L) != 0) {
                if (userData != null) {
                    // read userData.bio
                    userDataBio = userData.getBio();
                }

                // On another user's profile, the bio view is shown only when a bio exists.
                if ((dirtyFlags & 0x10000L) != 0) {
                    boolean bioNotNull = userDataBio != null;
                    if (bioNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }

                    bioVisibility = bioNotNull ? View.VISIBLE : View.GONE;
                }
            }
        }

        if ((dirtyFlags & 0x806L) != 0) {
            // Example: a null username gives an empty string on another user's profile, while on
            // one's own profile it gives the tap_to_set_username prompt.
            userNameText = userDataUsernameNotNull ? usernameAt : tapToSetUsername;
        }
        if ((dirtyFlags & 0xc06L) != 0) {
            // One's own profile always shows the bio view, so a missing bio appears there as the
            // tap_to_add_bio hint.
            tvBioVisibility = viewModelOwnProfile ? View.VISIBLE : bioVisibility;
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            bioHint = userDataBioNull ? tvBio.getResources().getString(R.string.tap_to_add_bio) : userDataBio;
        }
        // followBackground, followTextColor and followText were filled above only when ownProfile
        // is false, which is the only case that reads them.
        if ((dirtyFlags & 0x906L) != 0) {
            // own profile shows "edit profile", otherwise follow / unfollow
            editProfileBackground = viewModelOwnProfile
                    ? AppCompatResources.getDrawable(tvEditProfile.getContext(), R.drawable.yellow_button_back_enabled)
                    : followBackground;
            editProfileTextColor = viewModelOwnProfile ? getColorFromResource(tvEditProfile, R.color.grey_text) : followTextColor;
            editProfileText = viewModelOwnProfile ? tvEditProfile.getResources().getString(R.string.edit_profile) : followText;
        }
        // batch finished
        if ((dirtyFlags & 0xa02L) != 0) {
            // Each view write below is guarded by the same mask as the value it writes, so views
            // whose inputs did not change are left alone.
            this.ivFavorite.setVisibility(ivFavoriteVisibility);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // The include receives the EmptyViewData only when the object is replaced or on a full
            // refresh (0x801), not when only showEmpty changes.
            this.mboundView0.setEmptyDataModel(emptyData);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            this.coordinatorLayout.setVisibility(coordinatorLayoutVisibility);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, userDataName);
            // The badge drawable shares mask 0x802 with the name, since both change only with the
            // whole userData object.
            TextViewBindingAdapter.setDrawableEnd(this.tvUserName, yellowBadgeDrawable);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            this.ivProfile.setScaleType(profileScaleType);
            // The URL passed here is null when userData or its picture is missing;
            // ic_profile_unselected goes along as the third argument.
            GeneralBindingAdapters.setImageUrl(this.ivProfile, userDataProfilePicture, AppCompatResources.getDrawable(ivProfile.getContext(), R.drawable.ic_profile_unselected));
        }
        if ((dirtyFlags & 0x822L) != 0) {
            GeneralBindingAdapters.setNumberAb(this.tvFollowingCount, userDataFollowingCount);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            GeneralBindingAdapters.setNumberAb(this.tvFollowersCount, userDataFollowersCount);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            GeneralBindingAdapters.setNumberAb(this.tvLikesCount, userDataTotalLikes);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.tvBio, bioHint);
        }
        if ((dirtyFlags & 0xc06L) != 0) {
            // Visibility uses 0xc06 while the text uses 0xc02, because only the visibility depends
            // on ownProfile.
            this.tvBio.setVisibility(tvBioVisibility);
        }
        if ((dirtyFlags & 0x906L) != 0) {
            ViewBindingAdapter.setBackground(this.tvEditProfile, editProfileBackground);
            TextViewBindingAdapter.setText(this.tvEditProfile, editProfileText);
            // The color is a resolved int, and it is written only under 0x906, the same mask under
            // which it was computed.
            this.tvEditProfile.setTextColor(editProfileTextColor);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserName, userNameText);
        }
        // The include's pending bindings run last, after setEmptyDataModel above may have marked
        // it dirty.
        executeBindingsOn(mboundView0);
    }

}
