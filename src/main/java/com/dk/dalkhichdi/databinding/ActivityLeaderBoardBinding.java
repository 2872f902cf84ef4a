/*
 * Declares the leaderboard screen's binding: final references to 22 views plus the binding of the
 * included transparent toolbar, and two bindable variables, a User.Companion and a ToolbarModel. A
 * subclass fills the view fields through the protected constructor and must implement the two
 * abstract setters. The getters return whatever was last stored. The static inflate and bind
 * overloads work as in the other layouts: overloads without a component use DataBindingUtil's
 * default component, and the rest inflate or bind R.layout.activity_leader_board and cast the
 * result. Registering the toolbar as a contained binding ties its rebinds to this one.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.core.data.ToolbarModel;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.databinding.ToolbarTransparentBinding;
import com.dk.dalkhichdi.R;

public abstract class ActivityLeaderBoardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLinearLayout;
    @NonNull
    public final TextView dropdownTextView;
    @NonNull
    public final TextView likeCountTextView;
    @NonNull
    public final TextView likes2TextView;
    @NonNull
    public final TextView likes3TextView;
    @NonNull
    public final TextView likesTextView;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout22;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView name1TextView;
    @NonNull
    public final TextView name2TextView;
    @NonNull
    public final TextView name3TextView;
    @NonNull
    public final LinearLayout nestedScrollView;
    @NonNull
    public final ImageView profileImgView1;
    @NonNull
    public final ImageView profileImgView2;
    @NonNull
    public final ImageView profileImgView3;
    @NonNull
    public final TextView rankNameTextView;
    @NonNull
    public final ImageView rankProfileImgView;
    @NonNull
    public final RelativeLayout rankRelativeLayout;
    @NonNull
    public final TextView rankTextView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is the binding object of the included toolbar, not a View; its root view sits inside
     * this layout.
     */
    @NonNull
    public final ToolbarTransparentBinding toolbarTrans;

    /**
     * In the subclass in this package, the setter for this field only stores it; it neither
     * notifies observers nor triggers a rebind.
     */
    @Bindable
    protected User.Companion mCurrentUser;
    /**
     * Set through setToolbarModel; the subclass observes it and forwards it to toolbarTrans.
     */
    @Bindable
    protected ToolbarModel mToolbarModel;

    /**
     * The arguments arrive in declaration order, not slot order, so the subclass's casts must line
     * up with this list.
     */
    protected ActivityLeaderBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerLinearLayout, TextView dropdownTextView,
            TextView likeCountTextView, TextView likes2TextView, TextView likes3TextView,
            TextView likesTextView, LinearLayout linearLayout1, LinearLayout linearLayout2,
            LinearLayout linearLayout22, LinearLayout linearLayout3, TextView name1TextView,
            TextView name2TextView, TextView name3TextView, LinearLayout nestedScrollView,
            ImageView profileImgView1, ImageView profileImgView2, ImageView profileImgView3,
            TextView rankNameTextView, ImageView rankProfileImgView, RelativeLayout rankRelativeLayout,
            TextView rankTextView, RecyclerView recyclerView, ToolbarTransparentBinding toolbarTrans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLinearLayout = containerLinearLayout;
        this.dropdownTextView = dropdownTextView;
        this.likeCountTextView = likeCountTextView;
        this.likes2TextView = likes2TextView;
        this.likes3TextView = likes3TextView;
        this.likesTextView = likesTextView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout22 = linearLayout22;
        this.linearLayout3 = linearLayout3;
        this.name1TextView = name1TextView;
        this.name2TextView = name2TextView;
        this.name3TextView = name3TextView;
        this.nestedScrollView = nestedScrollView;
        this.profileImgView1 = profileImgView1;
        this.profileImgView2 = profileImgView2;
        this.profileImgView3 = profileImgView3;
        this.rankNameTextView = rankNameTextView;
        this.rankProfileImgView = rankProfileImgView;
        this.rankRelativeLayout = rankRelativeLayout;
        this.rankTextView = rankTextView;
        this.recyclerView = recyclerView;
        this.toolbarTrans = toolbarTrans;
        // Makes the toolbar binding send its rebind requests to this binding, so the two bind
        // together in one pass.
        setContainedBinding(this.toolbarTrans);
    }
    /**
     * Implementations decide whether a new user value marks the layout dirty.
     */
    public abstract void setCurrentUser(@Nullable User.Companion currentUser);
    @Nullable
    public User.Companion getCurrentUser() {
        // Returns the last value stored, or null if none was set.
        return mCurrentUser;
    }

    /**
     * Implementations must store the model into mToolbarModel so that getToolbarModel reflects it.
     */
    public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);
    @Nullable
    public ToolbarModel getToolbarModel() {
        // Returns the last model stored, or null if none was set.
        return mToolbarModel;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root; root also supplies the
     * layout parameters.
     */
    public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityLeaderBoardBinding)inflateInternal(inflater, R.layout.activity_leader_board, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, with the default component.
     */
    public static ActivityLeaderBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityLeaderBoardBinding)inflateInternal(inflater, R.layout.activity_leader_board, null, false, component);
    }
    /**
     * Wraps an already inflated leaderboard view instead of inflating a new tree.
     */
    public static ActivityLeaderBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLeaderBoardBinding)bind(component, view, R.layout.activity_leader_board);
    }
}
