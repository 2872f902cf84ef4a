/*
 * Binds fragment_otp_verify, using bits in mDirtyFlags to track which inputs changed so that
 * executeBindings touches only the affected views. The setters and the observable-change callbacks
 * set bits under a lock on this object and request a rebind. executeBindings copies and clears
 * those bits, then builds the "OTP sent to" text from the user's email, or from the phone when the
 * email is empty, and enables tvVerify from the model's buttonEnabled. The user and model are
 * observed in slots 0 and 1, and that numbering must match across updateRegistration,
 * onFieldChange and the super call.
 */
package com.dk.dalkhichdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.dalkhichdi.R;

public class FragmentOtpVerifyBindingImpl extends FragmentOtpVerifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their positions in the bindings array. tvOtpHeading lands at 3 and the OTP
     * fields at 4 to 7, while positions 0 to 2 are filled without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvOtpHeading, 3);
        sViewsWithIds.put(R.id.etOtpFirst, 4);
        sViewsWithIds.put(R.id.etOtpSecond, 5);
        sViewsWithIds.put(R.id.etOtpThird, 6);
        sViewsWithIds.put(R.id.etOtpFourth, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentOtpVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array, indices 0 to 7, matching the highest index used in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOtpVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observable slots 0 (user) and 1 (verifyotpModel). Indices 4, 7, 5
        // and 6 map to first, fourth, second and third because the parameter order differs from
        // the id table.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared once the views are captured, so the tags used for lookup no longer sit
        // on these views.
        this.tvVerify.setTag(null);
        setRootTag(root);
        // Sets flag 3 (0x8). It matches both masks 0x9 and 0xe, so the first binding pass fills
        // the text and the button state even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 alone already triggers every block, so any
                // other pending bits are redundant.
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
        if (80 == variableId) {
            setUser((com.dk.core.data.apimodels.loginsignup.User) variable);
        }
        else if (83 == variableId) {
            setVerifyotpModel((com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.dk.core.data.apimodels.loginsignup.User User) {
        // Replaces whatever was observed in slot 0 with the new user, so later changes to it
        // arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setVerifyotpModel(@Nullable com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel Verifyotp) {
        // Slot 1 observes the model; reassigning drops the old model's listener.
        updateRegistration(1, Verifyotp);
        this.mVerifyotpModel = Verifyotp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.dk.core.data.apimodels.loginsignup.User) object, fieldId);
            case 1 :
                return onChangeVerifyotpModel((com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.dk.core.data.apimodels.loginsignup.User User, int fieldId) {
        // fieldId 0 is treated as a whole-object change and marks the user dirty; other user
        // property changes are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyotpModel(com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel Verifyotp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared atomically, so a change made during this pass sets
            // fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.loginsignup.User user = mUser;
        com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel verifyotpModel = mVerifyotpModel;
        java.lang.String userEmail = null;
        boolean userEmailIsEmpty = false;
        java.lang.String userPhone = null;
        java.lang.Boolean verifyotpModelButtonEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVerifyotpModelButtonEnabled = false;
        java.lang.String userEmailIsEmptyUserPhoneUserEmail = null;
        java.lang.String mboundView1AndroidStringOtpSentToValue = null;

        // Mask 0x9 covers flag 0 (user) and flag 3 (full invalidation).
        if ((dirtyFlags & 0x9L) != 0) {

                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                }
                // A null email leaves userEmailIsEmpty false, so the null email itself is chosen
                // and the phone is never read.
                if (userEmail != null) {
                    // read user.email.isEmpty()
                    userEmailIsEmpty = userEmail.isEmpty();
                }
                // Flags 4 and 5 are set only on the local copy to record which branch is taken.
                // Flag 4 (0x10) makes the phone read below happen.
                if (userEmailIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // Mask 0xe covers flags 1, 2 and 3: a new model, its buttonEnabled changing, or full
        // invalidation.
        if ((dirtyFlags & 0xeL) != 0) {

                if (verifyotpModel != null) {
                    // read verifyotpModel.buttonEnabled
                    verifyotpModelButtonEnabled = verifyotpModel.getButtonEnabled();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(verifyotpModel.buttonEnabled)
                androidxDatabindingViewDataBindingSafeUnboxVerifyotpModelButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(verifyotpModelButtonEnabled);
        }
        // the phone number is only needed when the email is empty
        if ((dirtyFlags & 0x10L) != 0) {

                if (user != null) {
                    // read user.phone
                    userPhone = user.getPhone();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // read user.email.isEmpty() ? user.phone : user.email
                userEmailIsEmptyUserPhoneUserEmail = ((userEmailIsEmpty) ? (userPhone) : (userEmail));
                // The chosen contact fills R.string.otp_sent_to_value. For example, with email ""
                // and a phone set, flag 4 is on, userPhone is read, and the phone is shown; with
                // no user, a null argument is formatted.
                mboundView1AndroidStringOtpSentToValue = mboundView1.getResources().getString(R.string.otp_sent_to_value, userEmailIsEmptyUserPhoneUserEmail);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringOtpSentToValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs whenever the model or its buttonEnabled changed, writing the value unboxed
            // above.
            this.tvVerify.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVerifyotpModelButtonEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): verifyotpModel
        flag 2 (0x4L): verifyotpModel.buttonEnabled
        flag 3 (0x8L): null
        flag 4 (0x10L): user.email.isEmpty() ? user.phone : user.email == true
        flag 5 (0x20L): user.email.isEmpty() ? user.phone : user.email == false
      flag mapping end*/
}
