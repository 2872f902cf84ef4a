/*
 * Fills a radio button from a LanguageData item: the checked state comes from selected, and the
 * text is language and languageTranslated on two lines. Setting the item, or a change notice from
 * it, sets bits in mDirtyFlags and requests a rebind. executeBindings consumes the bits under the
 * lock and writes only the affected properties. Bit 0x1 covers a new or wholly changed item, 0x2
 * field id 62, and 0x4 a full invalidate; the text follows only 0x1 and 0x4.
 */
package com.dk.dalkhichdi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLanguagesBindingImpl extends ItemLanguagesBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemLanguagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 the radio button. No included
        // layouts or id map are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLanguagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is observer slot 0, used for the LanguageData item. Slot 1 of the
        // array is the radio button, stored in the parent under the name cbInterest.
        super(bindingComponent, root, 1
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
        );
        this.cbInterest.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 makes the next pass redo both the checked state (mask 0x7) and the
            // text (mask 0x5).
            mDirtyFlags = 0x4L;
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
        // Only variable id 30 is accepted; anything else returns false and leaves the binding
        // untouched.
        if (30 == variableId) {
            setLanguageData((com.dk.core.data.apimodels.language.LanguageData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLanguageData(@Nullable com.dk.core.data.apimodels.language.LanguageData LanguageData) {
        // Re-registers observer slot 0 on the new item, so its later notices reach onFieldChange.
        updateRegistration(0, LanguageData);
        this.mLanguageData = LanguageData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLanguageData((com.dk.core.data.apimodels.language.LanguageData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLanguageData(com.dk.core.data.apimodels.language.LanguageData ObservableField, int fieldId) {
        // Field id 0 and a new item share bit 0x1. Field id 62 sets 0x2, which refreshes only the
        // checked state. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step lets notices that arrive during the
            // writes queue up for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dk.core.data.apimodels.language.LanguageData languageData = mLanguageData;
        boolean languageDataSelectedJavaLangBooleanBoolean = false;
        java.lang.String languageDataLanguageTranslated = null;
        java.lang.String languageDataLanguage = null;
        java.lang.String languageDataLanguageTranslatedLanguageDataLanguageJavaLangStringLanguageDataLanguageTranslated = null;
        java.lang.Boolean languageDataSelected = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read languageData != null
                    boolean languageDataJavaLangObjectNull = (languageData) != (null);
                    if(languageDataJavaLangObjectNull) {
                            // read languageData.selected
                            languageDataSelected = languageData.getSelected();
                    }

                    // The text is rebuilt only when the item was replaced or everything was
                    // invalidated. Example: language "French" and languageTranslated "Français"
                    // give "French\nFrançais", shown on two lines.
                    if((dirtyFlags & 0x5L) != 0) {
                        if(languageDataJavaLangObjectNull) {
                                // read languageData.languageTranslated
                                languageDataLanguageTranslated = languageData.getLanguageTranslated();
                            // read languageData.language
                            languageDataLanguage = languageData.getLanguage();
                        }


                            // read languageData.language + "\n"
                            languageDataLanguageTranslatedLanguageDataLanguageJavaLangStringLanguageDataLanguageTranslated = languageDataLanguage + "\n";


                            // read languageData.language + "\n" + languageData.languageTranslated
                            languageDataLanguageTranslatedLanguageDataLanguageJavaLangStringLanguageDataLanguageTranslated = languageDataLanguageTranslatedLanguageDataLanguageJavaLangStringLanguageDataLanguageTranslated + languageDataLanguageTranslated;
                    }
                    // safeUnbox maps a null selected value to false, the same value a null item
                    // leaves in place.
                    if(languageDataJavaLangObjectNull) {
                            // read safeUnbox(languageData.selected)
                            languageDataSelectedJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(languageDataSelected);
                    }
        }
        // Any of bits 0x1, 0x2 or 0x4 refreshes the checked state. Example: after a field-62
        // notice, dirtyFlags is 0x2, so this runs and the text write below does not.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbInterest, languageDataSelectedJavaLangBooleanBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbInterest, languageDataLanguageTranslatedLanguageDataLanguageJavaLangStringLanguageDataLanguageTranslated);
        }
    }
}
