/*
 * Binds a toolbar layout's four views to one ToolbarModel: the toolbar as root, a close icon
 * image, a title text, and a menu text that also carries an end drawable. Setting the model, or a
 * property change reported by it, only sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock. It reads only the
 * model getters those bits call for and writes only the matching view properties. Bit 8, set by
 * invalidateAll, makes every view refresh.
 */
package com.dk.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.core.BR;

@SuppressWarnings("unchecked")
public class ToolbarTransparentBindingImpl extends ToolbarTransparentBinding  {

    /**
     * There are no included layouts and no id-only views to collect, so both tables are null and
     * mapBindings gathers just the four views this layout binds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The title TextView has no public field in the parent binding, so only this class holds it,
     * taken from slot 2 of the mapped array.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ToolbarTransparentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into a four-slot array (0 toolbar, 1 close icon, 2 title, 3 menu text),
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarTransparentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; only the model is observed, at local slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears each bound view's tag once mapping has picked the view up.
        this.ivClose.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbarTrans.setTag(null);
        this.tvInfo.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x100, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, because bit 8 appears in every mask of
                // executeBindings and on its own refreshes all seven view properties.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a new model, a property change
            // or a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than toolbarModel returns false, so a caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.toolbarModel == variableId) {
            setToolbarModel((com.dk.core.data.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarModel(@Nullable com.dk.core.data.ToolbarModel ToolbarModel) {
        // Moves the change listener at slot 0 to the new model, so events from the old model no
        // longer reach onChangeToolbarModel; passing null just drops the listener.
        updateRegistration(0, ToolbarModel);
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 0 is in every mask, so a new model rereads all seven properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, meaning nothing needs
        // rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarModel((com.dk.core.data.ToolbarModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarModel(com.dk.core.data.ToolbarModel ToolbarModel, int fieldId) {
        // Each property sets its own bit. For example, a toolbarText change sets 0x8, which only
        // the 0x109 mask in executeBindings matches, so only the title text is reread and reset.
        // An unknown field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.navigationIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showNavigationIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.toolbarText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.toolbarTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.toolbarMenuIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.toolbarMenuText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showMenuText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults are kept: null text and drawables, color 0 (all ARGB
        // channels zero), and false flags that hide both the close icon and the menu text.
        java.lang.String toolbarModelToolbarMenuText = null;
        int toolbarModelToolbarTextColor = 0;
        android.graphics.drawable.Drawable toolbarModelToolbarMenuIcon = null;
        int toolbarModelShowNavigationIconViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable toolbarModelNavigationIcon = null;
        int toolbarModelShowMenuTextViewGONEViewVISIBLE = 0;
        java.lang.String toolbarModelToolbarText = null;
        com.dk.core.data.ToolbarModel toolbarModel = mToolbarModel;
        boolean toolbarModelShowNavigationIcon = false;
        boolean toolbarModelShowMenuText = false;

        // 0x1ff covers bits 0 to 8, and every later mask lies inside it, so when it does not match
        // no getter is called and no view is written.
        if ((dirtyFlags & 0x1ffL) != 0) {

                if ((dirtyFlags & 0x121L) != 0) {
                        if (toolbarModel != null) {
                            // read toolbarModel.toolbarMenuIcon
                            toolbarModelToolbarMenuIcon = toolbarModel.getToolbarMenuIcon();
                        }
                }
                // Example: a showMenuText change sets 0x80. The 0x181 mask matches, so the flag is
                // read and turned into VISIBLE or GONE, while 0x121 does not match and the menu
                // icon is not read again.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (toolbarModel != null) {
                            // read toolbarModel.showMenuText
                            toolbarModelShowMenuText = toolbarModel.getShowMenuText();
                        }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(toolbarModelShowMenuText) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read toolbarModel.showMenuText ? View.VISIBLE : View.GONE
                    toolbarModelShowMenuTextViewGONEViewVISIBLE = ((toolbarModelShowMenuText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x141L) != 0) {
                        if (toolbarModel != null) {
                            // read toolbarModel.toolbarMenuText
                            toolbarModelToolbarMenuText = toolbarModel.getToolbarMenuText();
                        }
                }
                if ((dirtyFlags & 0x103L) != 0) {
                        if (toolbarModel != null) {
                            // read toolbarModel.navigationIcon
                            toolbarModelNavigationIcon = toolbarModel.getNavigationIcon();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                        if (toolbarModel != null) {
                            // read toolbarModel.toolbarText
                            toolbarModelToolbarText = toolbarModel.getToolbarText();
                        }
                }
                // safeUnbox turns a null Integer color into 0 instead of throwing on unboxing.
                if ((dirtyFlags & 0x111L) != 0) {
                        if (toolbarModel != null) {
                            // read toolbarModel.toolbarTextColor
                            toolbarModelToolbarTextColor = androidx.databinding.ViewDataBinding.safeUnbox(toolbarModel.getToolbarTextColor());
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                        if (toolbarModel != null) {
                            // read toolbarModel.showNavigationIcon
                            toolbarModelShowNavigationIcon = toolbarModel.getShowNavigationIcon();
                        }
                    if((dirtyFlags & 0x105L) != 0) {
                        if(toolbarModelShowNavigationIcon) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read toolbarModel.showNavigationIcon ? View.VISIBLE : View.GONE
                    toolbarModelShowNavigationIconViewGONEViewVISIBLE = ((toolbarModelShowNavigationIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view write uses the same mask as the read that produced its value, so a view is set
        // only when its value was computed in this pass.
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivClose, toolbarModelNavigationIcon);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.ivClose.setVisibility(toolbarModelShowNavigationIconViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toolbarModelToolbarText);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.mboundView2.setTextColor(toolbarModelToolbarTextColor);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The menu icon is shown as the end drawable of the menu text view, not in a separate
            // ImageView.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvInfo, toolbarModelToolbarMenuIcon);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, toolbarModelToolbarMenuText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.tvInfo.setVisibility(toolbarModelShowMenuTextViewGONEViewVISIBLE);
        }
    }
    // dirty flag: bit 0 model, bits 1-7 its properties, bit 8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
