/*
 * Declares the data binding for the fragment_otp_verify layout. It exposes the four OTP input
 * fields and two text views as final fields, and it holds two bindable variables, a
 * VerifyOtpApiModel and a User, whose setters a subclass implements. Callers get an instance from
 * the static inflate or bind methods. Each of these forwards to ViewDataBinding with this layout's
 * resource id and, when no component is passed, the default DataBindingComponent.
 */
package com.dk.dalkhichdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel;
import com.dk.dalkhichdi.R;

public abstract class FragmentOtpVerifyBinding extends ViewDataBinding {

    public final AppCompatEditText etOtpFirst;

    public final AppCompatEditText etOtpFourth;

    public final AppCompatEditText etOtpSecond;

    public final AppCompatEditText etOtpThird;

    public final TextView tvOtpHeading;

    public final TextView tvVerify;

    /**
     * Read by getVerifyotpModel and written only by the subclass setter, so it stays null until a
     * model is set.
     */
    @Bindable
    protected VerifyOtpApiModel mVerifyotpModel;

    @Bindable
    protected User mUser;

    /**
     * _localFieldCount tells the base class how many observable slots to track. The view arguments
     * must be in the layout's order because each one is stored directly in the field of the same
     * name.
     */
    protected FragmentOtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText etOtpFirst, AppCompatEditText etOtpFourth, AppCompatEditText etOtpSecond
            , AppCompatEditText etOtpThird, TextView tvOtpHeading, TextView tvVerify
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etOtpFirst = etOtpFirst;
        this.etOtpFourth = etOtpFourth;
        this.etOtpSecond = etOtpSecond;
        this.etOtpThird = etOtpThird;
        this.tvOtpHeading = tvOtpHeading;
        this.tvVerify = tvVerify;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind, so the verify
     * button's state follows it.
     */
    public abstract void setVerifyotpModel(@Nullable VerifyOtpApiModel verifyotpModel);

    @Nullable
    public VerifyOtpApiModel getVerifyotpModel() {
        return mVerifyotpModel;
    }

    /**
     * Same contract as setVerifyotpModel, but for the user whose contact text the layout shows.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    /**
     * Uses the default component. With attachToRoot true the inflated layout is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentOtpVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOtpVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_otp_verify and returns the binding that the
        // layout's binding class produces.
        return ViewDataBinding.<FragmentOtpVerifyBinding>inflateInternal(inflater, R.layout.fragment_otp_verify, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOtpVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentOtpVerifyBinding>inflateInternal(inflater, R.layout.fragment_otp_verify, null, false, component);
    }

    public static FragmentOtpVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOtpVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_otp_verify layout; the cast assumes bind returns
        // this binding type for that layout id.
        return (FragmentOtpVerifyBinding)bind(component, view, R.layout.fragment_otp_verify);
    }
}
