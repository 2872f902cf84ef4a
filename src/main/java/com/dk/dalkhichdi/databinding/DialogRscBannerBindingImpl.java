/*
 * Gives DialogRscBannerBinding its concrete form. It resolves the banner layout's four ID'd views
 * plus the ConstraintLayout root into slots and tracks pending work in mDirtyFlags. setReportModel
 * only stores the model, and executeBindings only clears the pending bits. As a result, no view in
 * this layout is changed from reportModel by this class.
 */
package com.dk.dalkhichdi.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.R;

public class DialogRscBannerBindingImpl extends DialogRscBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All four views are reached by ID, in slots 1 to 4, and the root takes slot 0.
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.ivBannerBg, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvContest, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRscBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, match the root plus the four IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private DialogRscBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for reportModel, although setReportModel below never
        // registers it.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root's tag is cleared because mapBindings has already resolved it into slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit in the flag mapping. executeBindings clears it
                // without updating any view.
                mDirtyFlags = 0x2L;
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
        // Only id 56 is accepted and routed to setReportModel; other ids return false.
        if (56 == variableId) {
            setReportModel((com.dk.core.data.apimodels.videos.ReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportModel(@Nullable com.dk.core.data.apimodels.videos.ReportModel ReportModel) {
        // Only assigns the field. There is no updateRegistration, dirty bit or rebind here, so a
        // model set this way is not observed for changes.
        this.mReportModel = ReportModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Reached only if something registers slot 0. A fieldId of 0 sets bit 0x1, and
                // anything else returns false.
                return onChangeReportModel((com.dk.core.data.apimodels.videos.ReportModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportModel(com.dk.core.data.apimodels.videos.ReportModel ReportModel, int fieldId) {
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
            // Reading and zeroing the bits under the lock is the whole pass, which makes
            // hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportModel
        flag 1 (0x2L): null
    flag mapping end*/
}
