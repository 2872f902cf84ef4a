/*
 * Generated binding that fills a share row. It keeps a PackageManager and a ResolveInfo, marks a
 * dirty bit in mDirtyFlags for each change and requests a rebind. executeBindings later reads the
 * flags, loads the label and sets the icon and text. The flags are read and cleared under the
 * object lock, so a setter called while a pass runs marks work for the next pass.
 */
package com.dk.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.core.BR;

/**
 * Binds a share target: the icon through GeneralBindingAdapters.setAppIcon and the label from
 * resolveInfo.loadLabel(packageManager). Neither variable is observable, so no slot is registered.
 */
@SuppressWarnings("unchecked")
public class ItemShareIntentBindingImpl extends ItemShareIntentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemShareIntentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views: 0 root, 1 icon, 2 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0: no observable object is watched, which is why onFieldChange never
     * reports a change.
     */
    private ItemShareIntentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so a later bind of the same view can find it.
        setRootTag(root);
        // Sets bit 2 so the first pass binds everything even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than packageManager or resolveInfo, telling the caller
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.packageManager == variableId) {
            setPackageManager((android.content.pm.PackageManager) variable);
        }
        else if (BR.resolveInfo == variableId) {
            setResolveInfo((android.content.pm.ResolveInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageManager(@Nullable android.content.pm.PackageManager PackageManager) {
        this.mPackageManager = PackageManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.packageManager);
        super.requestRebind();
    }
    @Override
    public void setResolveInfo(@Nullable android.content.pm.ResolveInfo ResolveInfo) {
        this.mResolveInfo = ResolveInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resolveInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then reset, so changes made after this point raise their own bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.pm.PackageManager packageManager = mPackageManager;
        android.content.pm.ResolveInfo resolveInfo = mResolveInfo;
        java.lang.CharSequence resolveInfoLoadLabelPackageManager = null;

        // 0x7 covers all three bits, so any setter call or invalidateAll leads to a full refresh
        // of both views.
        if ((dirtyFlags & 0x7L) != 0) {

                // loadLabel and the Kotlin adapter both need a PackageManager and a ResolveInfo, so
                // nothing is read until both are set.
                if (resolveInfo != null && packageManager != null) {
                    // read resolveInfo.loadLabel(packageManager)
                    resolveInfoLoadLabelPackageManager = resolveInfo.loadLabel(packageManager);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With either value null the icon keeps what it showed before, while the label below
            // is still set, to null.
            if (resolveInfo != null && packageManager != null) {
                com.dk.core.utils.GeneralBindingAdapters.setAppIcon(this.mboundView1, packageManager, resolveInfo);
            }
            // resolveInfoLoadLabelPackageManager stays null unless both values are set; for
            // example, a row given only a ResolveInfo shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resolveInfoLoadLabelPackageManager);
        }
    }
    // dirty flag: bit 0 packageManager, bit 1 resolveInfo, bit 2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageManager
        flag 1 (0x2L): resolveInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
