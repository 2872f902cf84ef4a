/*
 * Declares the data binding for the fragment_profile layout. It exposes the app bar, toolbar,
 * header, tab and pager views, the action icons and the profile text views as final fields. It
 * also holds three bindable variables: a ProfileViewmodel, a User and an EmptyViewData, whose
 * setters a subclass implements. Instances come from the static inflate and bind methods. Each of
 * these forwards to ViewDataBinding with R.layout.fragment_profile and, when no component is
 * given, the default DataBindingComponent.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.utils.customviews.emptyview.EmptyViewData;
import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentProfileBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ImageView ivFavorite;

    public final ImageView ivInviteUser;

    public final ImageView ivShare;

    public final LinearLayout llFollowers;

    public final LinearLayout llFollowing;

    public final LinearLayout llHeader;

    /**
     * tabProfile and vpProfile are separate fields; nothing in this class links the tabs to the
     * pager pages.
     */
    public final TabLayout tabProfile;

    public final MaterialToolbar toolbar;

    public final TextView tvBio;

    public final TextView tvEditProfile;

    public final TextView tvUserName;

    public final ViewPager vpProfile;

    /**
     * Each bindable variable is null until its setter runs, and each getter returns the stored
     * value without computing anything.
     */
    @Bindable
    protected ProfileViewmodel mViewModel;

    /**
     * The profile user is separate from the view model, so it can be bound even when no view model
     * is set.
     */
    @Bindable
    protected User mUserData;

    /**
     * Data for an empty-state display is held here; its views are not among this class's fields.
     */
    @Bindable
    protected EmptyViewData mEmptyData;

    /**
     * _localFieldCount sets how many observable slots the base tracks. The thirteen view arguments
     * must follow this parameter order because each is stored directly in its same-named field.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, ImageView ivFavorite, ImageView ivInviteUser
            , ImageView ivShare, LinearLayout llFollowers, LinearLayout llFollowing
            , LinearLayout llHeader, TabLayout tabProfile, MaterialToolbar toolbar
            , TextView tvBio, TextView tvEditProfile, TextView tvUserName
            , ViewPager vpProfile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivFavorite = ivFavorite;
        this.ivInviteUser = ivInviteUser;
        this.ivShare = ivShare;
        this.llFollowers = llFollowers;
        this.llFollowing = llFollowing;
        this.llHeader = llHeader;
        this.tabProfile = tabProfile;
        this.toolbar = toolbar;
        this.tvBio = tvBio;
        this.tvEditProfile = tvEditProfile;
        this.tvUserName = tvUserName;
        this.vpProfile = vpProfile;
    }

    /**
     * Implementations record the value and schedule a rebind; a null view model is accepted, as
     * the annotation states.
     */
    public abstract void setViewModel(@Nullable ProfileViewmodel viewModel);

    @Nullable
    public ProfileViewmodel getViewModel() {
        return mViewModel;
    }

    /**
     * Replaces the bound user; what the layout shows from it depends on the implementing subclass.
     */
    public abstract void setUserData(@Nullable User userData);

    @Nullable
    public User getUserData() {
        return mUserData;
    }

    /**
     * Accepts null, which leaves the bindable empty-state data unset.
     */
    public abstract void setEmptyData(@Nullable EmptyViewData emptyData);

    @Nullable
    public EmptyViewData getEmptyData() {
        return mEmptyData;
    }

    /**
     * The default-component overload. When attachToRoot is false, root only supplies layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_profile and returns the binding for that layout.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false yields a detached view with no parent layout parameters.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    /**
     * Binds an already-inflated view, which must be the root of a fragment_profile layout.
     */
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning this binding type for the fragment_profile layout id.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
