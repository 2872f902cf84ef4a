/*
 * Keeps the email-or-phone entry form in step with a SignupApiModel. The mode decides whether the
 * country picker shows, and which hint, length limit, input type and value (phone or email) the
 * text field gets, while buttonEnabled drives the send-code button. The model is observed at slot
 * 0; its property changes and a replaced model set bits in mDirtyFlags, and executeBindings reads
 * and clears them to update only the affected views. Bit 0x1 is a new model or a whole-object
 * change, bits 0x2, 0x4, 0x8 and 0x10 are changes to fields 48, 47, 14 and 5, and bit 0x20 is a
 * full invalidation.
 */
package com.dk.dalkhichdi.databinding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.core.data.apimodels.loginsignup.SignupApiModel;
import com.dk.dalkhichdi.R;

public class FragmentLoginEmailPhoneBindingImpl extends FragmentLoginEmailPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views mapped by id fill slots 4 to 6. Slots 1 to 3 are the picker, the text field and the
    // send-code button, whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabPhoneEmail, 4);
    sViewsWithIds.put(R.id.rlData, 5);
    sViewsWithIds.put(R.id.tvTerms, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentLoginEmailPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six views handed to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentLoginEmailPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.hbb20.CountryCodePicker) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.ccp.setTag(null);
    this.etEmailPhone.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSendCode.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 lies in every mask that executeBindings tests, so this one bit refreshes every
        // bound attribute.
        mDirtyFlags = 0x20L;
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
    // Only variable id 70 is accepted; any other id returns false.
    if (70 == variableId) {
      setSignupModel((com.dk.core.data.apimodels.loginsignup.SignupApiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSignupModel(@Nullable SignupApiModel SignupModel) {
    // Slot 0 moves the listener from the old model to the new one, so its property changes arrive
    // in onFieldChange.
    updateRegistration(0, SignupModel);
    this.mSignupModel = SignupModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSignupModel((com.dk.core.data.apimodels.loginsignup.SignupApiModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSignupModel(SignupApiModel SignupModel, int fieldId) {
    // Each recognised field id sets its own bit. Ids that aren't listed return false and cause no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 48) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 47) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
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
    java.lang.String phone = null;
    com.dk.core.data.apimodels.loginsignup.SignupApiModel signupModel = mSignupModel;
    int signupModelPhoneModeViewVISIBLEViewGONE = 0;
    java.lang.String email = null;
    int signupModelPhoneModeInt10Int60 = 0;
    java.lang.String hintSignupModelPhoneModeEmailEtEmailPhoneGetResourceString1EtEmailPhoneGetResourceString = null;
    int signupModelPhoneModeInputType = 0;
    boolean signupModelPhoneMode = false;
    boolean signupModelButtonEnabled = false;
    java.lang.String signupModelPhoneModeSignupModelPhoneSignupModelEmail = null;

    if ((dirtyFlags & 0x3fL) != 0) {
      // Mask 0x2f groups the changes that affect the mode or the field text, and phoneMode is read
      // once for all of them. A null model or a null phoneMode unboxes to false, which means email
      // mode.
      if ((dirtyFlags & 0x2fL) != 0) {


        // read signupModel.phoneMode
        signupModelPhoneMode = androidx.databinding.ViewDataBinding.safeUnbox(((signupModel != null) ? signupModel.getPhoneMode() : null));
      // Bits 0x200 and 0x100 only choose whether phone or email is fetched below, so only the
      // value that will be shown is read.
      if((dirtyFlags & 0x2fL) != 0) {
        if(signupModelPhoneMode) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x23L) != 0) {
        if(signupModelPhoneMode) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x2000L;
            dirtyFlags |= 0x8000L;
        }
        else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x4000L;
        }
      }

      // Mask 0x23 limits the mode-dependent attributes to a new model, a field-48 change or a full
      // invalidation. Example: phone mode gives picker VISIBLE, hint R.string.phone_number, max
      // length 10 and numeric input; email mode gives picker GONE, hint R.string.email, max length
      // 60 and email-address text input.
      if((dirtyFlags & 0x23L) != 0) {
        // read signupModel.phoneMode ? @string/phone_number : @string/email
        hintSignupModelPhoneModeEmailEtEmailPhoneGetResourceString1EtEmailPhoneGetResourceString = ((signupModelPhoneMode) ? (etEmailPhone.getResources().getString(R.string.phone_number)) : (etEmailPhone.getResources().getString(R.string.email)));
        // read signupModel.phoneMode ? View.VISIBLE : View.GONE
        signupModelPhoneModeViewVISIBLEViewGONE = ((signupModelPhoneMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read signupModel.phoneMode ? 10 : 60
        signupModelPhoneModeInt10Int60 = ((signupModelPhoneMode) ? (10) : (60));
        // read signupModel.phoneMode ? number input : e-mail input
        signupModelPhoneModeInputType = ((signupModelPhoneMode) ? (InputType.TYPE_CLASS_NUMBER) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
      }
      }
    }
    // Mask 0x31 covers a new model, a field-5 change or a full invalidation. A null model or a
    // null value leaves the send-code button disabled.
    if ((dirtyFlags & 0x31L) != 0) {



        // read signupModel.buttonEnabled
        signupModelButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(((signupModel != null) ? signupModel.getButtonEnabled() : null));
    }
    if ((dirtyFlags & 0x200L) != 0) {



        if (signupModel != null) {
            // read signupModel.phone
            phone = signupModel.getPhone();
        }
    }
    if ((dirtyFlags & 0x100L) != 0) {



        if (signupModel != null) {
            // read signupModel.email
            email = signupModel.getEmail();
        }
    }
    // Field 48 is in both this mask and 0x23, so a mode change refreshes the text along with the
    // hint. Example: with a null model the mode is false and email stays null, so the field
    // receives null text.
    if ((dirtyFlags & 0x2fL) != 0) {



        if (signupModelPhoneMode) {

            // read signupModel.phone
            signupModelPhoneModeSignupModelPhoneSignupModelEmail = phone;
        } else {

            // read signupModel.email
            signupModelPhoneModeSignupModelPhoneSignupModelEmail = email;
        }
    }
    if ((dirtyFlags & 0x23L) != 0) {

      this.ccp.setVisibility(signupModelPhoneModeViewVISIBLEViewGONE);
      this.etEmailPhone.setHint(hintSignupModelPhoneModeEmailEtEmailPhoneGetResourceString1EtEmailPhoneGetResourceString);
      androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etEmailPhone, signupModelPhoneModeInt10Int60);
      // The input type is applied only when the build SDK level is at least 3.
      if (getBuildSdkInt() >= 3) {
        this.etEmailPhone.setInputType(signupModelPhoneModeInputType);
      }
    }
    if ((dirtyFlags & 0x2fL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailPhone, signupModelPhoneModeSignupModelPhoneSignupModelEmail);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      this.tvSendCode.setEnabled(signupModelButtonEnabled);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
