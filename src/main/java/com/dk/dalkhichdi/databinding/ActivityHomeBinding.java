/*
 * Exposes the home screen's view handles (a record button image, a relative layout, a bottom
 * navigation bar and an upload label) together with static factories that inflate or bind
 * R.layout.activity_home. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which then cast the result. The layout declares no
 * variables, so the class has no setters or getters, and a subclass supplies the binding logic.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStartRecording;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final BottomNavigationView tabHome;
    @NonNull
    public final TextView uploadTextView;

    /**
     * The subclass passes views it has already taken from the inflated tree; _localFieldCount is
     * the number of observed slots.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivStartRecording, RelativeLayout relativeLayout,
            BottomNavigationView tabHome, TextView uploadTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStartRecording = ivStartRecording;
        this.relativeLayout = relativeLayout;
        this.tabHome = tabHome;
        this.uploadTextView = uploadTextView;
    }
    /**
     * With attachToRoot true the inflated tree is added to root; in either case root supplies the
     * layout parameters.
     */
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityHomeBinding)inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout parameters of the top-level view have no parent to
     * resolve against.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityHomeBinding)inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component, instead of inflating a
     * new tree.
     */
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The library checks that the view belongs to R.layout.activity_home; the cast then
        // narrows the result to this type.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }

}
