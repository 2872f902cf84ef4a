/*
 * Switches the signup screen's title and login prompt between login and signup wording, following
 * the view model's observable loginMode flag. Setting the view model and any change of the flag
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then reads the flag,
 * re-registers the listener on the current observable and sets both texts. Bit 0x1 is a loginMode
 * change, 0x2 a new view model and 0x4 a full invalidation.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;
import com.dk.dalkhichdi.ui.loginsignup.LoginViewModel;

public class FragmentLoginSignupBindingImpl extends FragmentLoginSignupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 7 are views found by id. Slots 1 and 2 are the title and the login prompt, whose
    // tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCreateMessage, 3);
    sViewsWithIds.put(R.id.tvUsePhone, 4);
    sViewsWithIds.put(R.id.tvFacebook, 5);
    sViewsWithIds.put(R.id.tvGoogle, 6);
    sViewsWithIds.put(R.id.tvTerms, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentLoginSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentLoginSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observable slot, used for loginMode.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLoginText.setTag(null);
    this.tvSignupTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies within the 0x7 mask, so it alone refreshes both texts.
        mDirtyFlags = 0x4L;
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
    // Only variable id 88 is accepted; any other id returns false.
    if (88 == variableId) {
      setViewModel((com.dk.dalkhichdi.ui.loginsignup.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    // The view model isn't observed directly; executeBindings registers its loginMode at slot 0.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoginMode((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoginMode(ObservableBoolean ViewModelLoginMode, int fieldId) {
    // Field id 0 is a whole-value change of the ObservableBoolean, as reported by its set() call.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change during binding schedules another
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLoginModeTvSignupTitleGetResourceStringTvLoginTextGetResourceString = null;
    com.dk.dalkhichdi.ui.loginsignup.LoginViewModel viewModel = mViewModel;
    boolean viewModelLoginModeGet = false;
    java.lang.String viewModelLoginModeTvSignupTitleGetResourceStringTvLoginTextGetResourceString1 = null;
    androidx.databinding.ObservableBoolean viewModelLoginMode = null;

    // Every possible dirty bit falls inside 0x7, so any change recomputes both strings. With a
    // null view model or a null loginMode the flag stays false, which selects the signup wording.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.loginMode
            viewModelLoginMode = viewModel.getLoginMode();
        }
        // Re-registering on each pass moves the listener to the current view model's loginMode, or
        // removes it when there is none.
        updateRegistration(0, viewModelLoginMode);


        if (viewModelLoginMode != null) {
            // read viewModel.loginMode.get()
            viewModelLoginModeGet = viewModelLoginMode.get();
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelLoginModeGet) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelLoginModeGet) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


        // read viewModel.loginMode.get() ? @string/login_for : @string/signup_for
        viewModelLoginModeTvSignupTitleGetResourceStringTvLoginTextGetResourceString = ((viewModelLoginModeGet) ? (tvSignupTitle.getResources().getString(R.string.login_for)) : (tvSignupTitle.getResources().getString(R.string.signup_for)));
        // read viewModel.loginMode.get() ? @string/dont_have_account : @string/already_have_login
        viewModelLoginModeTvSignupTitleGetResourceStringTvLoginTextGetResourceString1 = ((viewModelLoginModeGet) ? (tvLoginText.getResources().getString(R.string.dont_have_account)) : (tvLoginText.getResources().getString(R.string.already_have_login)));
    }
    // Example: loginMode true sets the title from R.string.login_for and the prompt from
    // R.string.dont_have_account; false uses R.string.signup_for and R.string.already_have_login.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginText, viewModelLoginModeTvSignupTitleGetResourceStringTvLoginTextGetResourceString1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignupTitle, viewModelLoginModeTvSignupTitleGetResourceStringTvLoginTextGetResourceString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
