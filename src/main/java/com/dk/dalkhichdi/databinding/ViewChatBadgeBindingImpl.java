/*
 * Keeps the chat badge TextView in step with the notification counter of a HomeViewModel. Setting
 * the view model, or a change in its observable count, only sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the object lock, re-reads the
 * count, and writes the text and visibility of the badge. Counter changes reach the flags through
 * registration slot 0 and onFieldChange.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ViewChatBadgeBindingImpl extends ViewChatBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ViewChatBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two tagged views, with index 0 the root FrameLayout and index 1
        // the badge; with both lookup tables null, nothing beyond the tagged views is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewChatBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, matching the single registration slot 0 used
        // for the notification counter.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once mapping has used them, and the root then gets the binding tag so
        // this binding can be found from its root view.
        this.mboundView0.setTag(null);
        this.notificationBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) marks everything dirty and lies inside the 0x7 mask that gates all
                // work in executeBindings, so the next bind recomputes both text and visibility.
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
        // 88 is the only variable id this binding accepts, the same id it passes to
        // notifyPropertyChanged; any other id returns false to show it was ignored.
        if (88 == variableId) {
            setViewModel((com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, since a new model may hold a different
            // counter that executeBindings must register.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotificationCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotificationCount(androidx.databinding.ObservableInt ViewModelNotificationCount, int fieldId) {
        // Only fieldId 0, a change to the value as a whole, marks the count dirty; returning true
        // tells the library a rebind is needed.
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
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change arriving during the bind
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel viewModel = mViewModel;
        boolean ViewModelNotificationCountInt0 = false;
        int textViewAndroidVisibilityViewModelNotificationCountIntGreaterThan0ViewVISIBLEViewGONE = 0;
        int ViewModelNotificationCountInt = 0;
        androidx.databinding.ObservableInt ViewModelNotificationCount = null;
        boolean ViewModelNotificationCountInt99 = false;
        java.lang.String stringValueOfViewModelNotificationCountInt = null;
        java.lang.String notificationBadgeAndroidStringNotificationBadgeTextViewModelNotificationCountIntGreaterThan99String99StringValueOfViewModelNotificationCountInt = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.notificationCount
                ViewModelNotificationCount = viewModel.getNotificationCount();
            }
            // Re-registering on every pass points slot 0 at the counter of the current view model.
            updateRegistration(0, ViewModelNotificationCount);


            if (ViewModelNotificationCount != null) {
                // read viewModel.notificationCount.get()
                ViewModelNotificationCountInt = ViewModelNotificationCount.get();
            }


                // read viewModel.notificationCount.get() > 99
                ViewModelNotificationCountInt99 = (ViewModelNotificationCountInt) > (99);


                // read viewModel.notificationCount.get() > 0
                ViewModelNotificationCountInt0 = (ViewModelNotificationCountInt) > (0);
            // Bits 0x8 to 0x40 record which branch each test took; only 0x20 is read below, to
            // skip building the count string when "99" replaces it.
            if((dirtyFlags & 0x7L) != 0) {
                if(ViewModelNotificationCountInt99) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ViewModelNotificationCountInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }



            // A null view model or counter leaves the count at 0, which hides the badge; a count
            // of 5 makes it VISIBLE.
            if (ViewModelNotificationCountInt0) {
                textViewAndroidVisibilityViewModelNotificationCountIntGreaterThan0ViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                textViewAndroidVisibilityViewModelNotificationCountIntGreaterThan0ViewVISIBLEViewGONE = View.GONE;
            }
            if ((dirtyFlags & 0x20L) != 0) {


                // read String.valueOf(viewModel.notificationCount.get())
                stringValueOfViewModelNotificationCountInt = java.lang.String.valueOf(ViewModelNotificationCountInt);
            }

            // The text is capped: 150 shows "99", 42 shows "42", and 0 shows "0" while the badge
            // is hidden.
            if (ViewModelNotificationCountInt99) {
                notificationBadgeAndroidStringNotificationBadgeTextViewModelNotificationCountIntGreaterThan99String99StringValueOfViewModelNotificationCountInt = "99";
            }
            else {
                notificationBadgeAndroidStringNotificationBadgeTextViewModelNotificationCountIntGreaterThan99String99StringValueOfViewModelNotificationCountInt = stringValueOfViewModelNotificationCountInt;
            }
        }
        // Text and visibility are written together whenever any of the three input flags was set.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationBadge, notificationBadgeAndroidStringNotificationBadgeTextViewModelNotificationCountIntGreaterThan99String99StringValueOfViewModelNotificationCountInt);
            this.notificationBadge.setVisibility(textViewAndroidVisibilityViewModelNotificationCountIntGreaterThan0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.notificationCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.notificationCount.get() > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.notificationCount.get() > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): notificationBadge.text = String.valueOf(viewModel.notificationCount.get())
        flag 6 (0x40L): notificationBadge.text = "99"
    */
}
