/*
 * Declares the typed binding for the view_chat_badge layout, exposing the badge TextView and a
 * bindable HomeViewModel. Its static factories either inflate that layout or attach to a view that
 * is already inflated. Every factory ends in the library's inflateInternal or bind with
 * R.layout.view_chat_badge, so that id must name the layout the concrete subclass maps. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel;

public abstract class ViewChatBadgeBinding extends ViewDataBinding {
    @NonNull
    public final TextView notificationBadge;
    /**
     * Holds the model last handed to setViewModel, which the concrete subclass writes before
     * scheduling a rebind; getViewModel only reads it back and may return null.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    protected ViewChatBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView notificationBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationBadge = notificationBadge;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewChatBadgeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChatBadgeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {
        // The library picks the concrete binding from the layout id; with attachToRoot false, the
        // root only supplies layout parameters.
        return ViewDataBinding.<ViewChatBadgeBinding>inflateInternal(inflater, R.layout.view_chat_badge, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChatBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChatBadgeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return ViewDataBinding.<ViewChatBadgeBinding>inflateInternal(inflater, R.layout.view_chat_badge, null, false, component);
    }

    public static ViewChatBadgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChatBadgeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree instead of inflating a new one; the cast holds only if that
        // view came from view_chat_badge.
        return (ViewChatBadgeBinding)bind(component, view, R.layout.view_chat_badge);
    }
}
