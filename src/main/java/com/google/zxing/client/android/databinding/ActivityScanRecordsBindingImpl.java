/*
 * Binds the scan-records screen. The constructor gathers the root and seven views with ids into an
 * eight-slot array, passes those seven to the superclass in its parameter order and keeps only the
 * root for itself. invalidateAll sets the dirty-flag word and executeBindings clears it; no view
 * is touched in between. setVariable accepts only BR.viewClick.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

/**
 * Stores viewClick only: no expression of the layout reads it, so setting it marks nothing dirty.
 */
public class ActivityScanRecordsBindingImpl extends ActivityScanRecordsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; these ids fill slots 1 to 7.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.startTime, 2);
        sViewsWithIds.put(R.id.endTime, 3);
        sViewsWithIds.put(R.id.billcode, 4);
        sViewsWithIds.put(R.id.pickUpCode, 5);
        sViewsWithIds.put(R.id.total, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityScanRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityScanRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1, 3, 5, 7, 2 and 6 follow the superclass's parameter order: billcode and
        // pickUpCode arrive as ClearEditText, and endTime, startTime and total arrive as TextView.
        // A type change in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find the root, before setRootTag
        // stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings updates nothing for this bit, so the request only keeps
                // hasPendingBindings true until the next pass.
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
        if (BR.viewClick == variableId) {
            // The cast throws ClassCastException for a value of another type; other ids return
            // false.
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.ScanRecordsActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.ScanRecordsActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observables are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A pass here only clears the flags, after which hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
