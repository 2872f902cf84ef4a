/*
 * Fills a notification row from a NotificationData item: sender name, message, time, a label
 * chosen from the read flag, and a profile picture whose scale type depends on whether its URL
 * string is empty. Setting the item, or a whole-object notice from it, sets bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock. When
 * either bit is set, it recomputes every value and writes all five views together.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNotificationsBindingImpl extends ItemNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * All bits set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 tvNewText, 2 ivProfilePic, 3 tvTitle, 4
        // tvDate and 5 the message view. No id map is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: observer slot 0 for the NotificationData item.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.clNotificationRoot.setTag(null);
        this.ivProfilePic.setTag(null);

        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.tvDate.setTag(null);
        this.tvNewText.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full invalidate redoes every view write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 42 is accepted; other ids return false.
        if (42 == variableId) {
            setNotificationData((com.dk.core.data.apimodels.notifications.NotificationData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotificationData(@Nullable com.dk.core.data.apimodels.notifications.NotificationData NotificationData) {
        // Moves observer slot 0 to the new item, so its whole-object notices come through
        // onFieldChange.
        updateRegistration(0, NotificationData);
        this.mNotificationData = NotificationData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 42 to this binding's listeners before scheduling the rebind.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNotificationData((com.dk.core.data.apimodels.notifications.NotificationData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNotificationData(com.dk.core.data.apimodels.notifications.NotificationData ObservableField, int fieldId) {
        // Only field id 0, a notice that the whole item may have changed, causes a rebind. A
        // notice about a single field returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock lets a notice that arrives during the writes set
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.notifications.NotificationData notificationData = mNotificationData;
        java.lang.String notificationDataMessage = null;
        java.lang.String notificationDataTime = null;
        java.lang.String notificationDataProfilePic = null;
        boolean notificationDataProfilePicEmptyJavaLangBooleanFalse = false;
        boolean notificationDataRead = false;
        android.widget.ImageView.ScaleType notificationDataProfilePicEmptyJavaLangBooleanFalseImageViewScaleTypeCENTERImageViewScaleTypeCENTER_CROP = null;
        java.lang.String tvNewTextNotificationDataReadTvNewTextAndroidStringNewTextTvNewTextAndroidStringEarlier = null;
        java.lang.Boolean notificationDataRead1 = null;
        java.lang.String notificationDataName = null;

        // Both bits lead to the same full recompute, which is why the single mask 0x3 guards both
        // this block and the writes below.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read notificationData != null
                    boolean notificationDataJavaLangObjectNull = (notificationData) != (null);
                    // With a null item every string stays null and the read value stays null,
                    // which safeUnbox then turns into false.
                    if(notificationDataJavaLangObjectNull) {
                            notificationDataMessage = notificationData.getMessage();
                            notificationDataRead1 = notificationData.getRead();
                            notificationDataTime = notificationData.getTime();
                            notificationDataProfilePic = notificationData.getProfilePic();
                            notificationDataName = notificationData.getName();
                    }

                    // read safeUnbox(notificationData.read)
                    notificationDataRead = androidx.databinding.ViewDataBinding.safeUnbox(notificationDataRead1);
                    if((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= notificationDataRead ? 0x20L : 0x10L;
                    }

                    // read notificationData.profilePic.isEmpty()
                    if(notificationDataProfilePic != null) {
                            // Only a non-null URL is tested. An empty URL gives CENTER; a
                            // non-empty or null URL leaves the flag false and gives CENTER_CROP.
                            notificationDataProfilePicEmptyJavaLangBooleanFalse = notificationDataProfilePic.isEmpty();
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= notificationDataProfilePicEmptyJavaLangBooleanFalse ? 0x8L : 0x4L;
                    }

                    // read notificationData.read ? earlier : new_text
                    if(notificationDataRead) {
                            // Read items get R.string.earlier. Unread items and a null read value
                            // get R.string.new_text. The string is looked up through tvNewText's
                            // resources.
                            tvNewTextNotificationDataReadTvNewTextAndroidStringNewTextTvNewTextAndroidStringEarlier = tvNewText.getResources().getString(com.dk.dalkhichdi.R.string.earlier);
                    }
                    else {
                            tvNewTextNotificationDataReadTvNewTextAndroidStringNewTextTvNewTextAndroidStringEarlier = tvNewText.getResources().getString(com.dk.dalkhichdi.R.string.new_text);
                    }

                    // read notificationData.profilePic.isEmpty() ? CENTER : CENTER_CROP
                    if(notificationDataProfilePicEmptyJavaLangBooleanFalse) {
                            notificationDataProfilePicEmptyJavaLangBooleanFalseImageViewScaleTypeCENTERImageViewScaleTypeCENTER_CROP = android.widget.ImageView.ScaleType.CENTER;
                    }
                    else {
                            notificationDataProfilePicEmptyJavaLangBooleanFalseImageViewScaleTypeCENTERImageViewScaleTypeCENTER_CROP = android.widget.ImageView.ScaleType.CENTER_CROP;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The scale type chosen above is applied before the image URL is handed to the
            // adapter.
            this.ivProfilePic.setScaleType(notificationDataProfilePicEmptyJavaLangBooleanFalseImageViewScaleTypeCENTERImageViewScaleTypeCENTER_CROP);
            // GeneralBindingAdapters.setImageUrl gets the URL, which may be null or empty, and the
            // ic_profile_unselected drawable resolved through AppCompatResources with the view's
            // context.
            com.dk.core.utils.GeneralBindingAdapters.setImageUrl(this.ivProfilePic, notificationDataProfilePic,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProfilePic.getContext(), com.dk.dalkhichdi.R.drawable.ic_profile_unselected));
            // mboundView5 shows the message body, tvDate the time and tvTitle the sender name; a
            // null item sets null text on all of them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, notificationDataMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, notificationDataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewText, tvNewTextNotificationDataReadTvNewTextAndroidStringNewTextTvNewTextAndroidStringEarlier);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, notificationDataName);
        }
    }
}
