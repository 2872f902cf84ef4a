/*
 * Login screen binding: it exposes no view handles, only a bindable ToolbarModel with an abstract
 * setter and a getter, plus static factories that inflate or bind R.layout.activity_login.
 * Overloads without a component pass DataBindingUtil's default component on, and the result is
 * cast to this type. A subclass must implement setToolbarModel, including how a new model marks
 * the layout for rebinding.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.ToolbarModel;
import com.dk.dalkhichdi.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @Bindable
    protected ToolbarModel mToolbarModel;

    /**
     * No view references are passed; only the component, the root and the number of observed
     * fields reach the superclass.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations are expected to store the model into mToolbarModel, which is what
     * getToolbarModel returns.
     */
    public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);
    @Nullable
    public ToolbarModel getToolbarModel() {
        return mToolbarModel;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root; root also supplies the
     * layout parameters.
     */
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, with the default component.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    /**
     * Wraps an already inflated login view instead of inflating a new tree.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
