/*
 * Holds the views of the activity_package_manager layout and binds no data to them. The
 * constructor locates the root through its binding tag and the five child views by id, clears the
 * root's tag and marks the binding dirty. executeBindings only clears the dirty flags, because no
 * expression reads the ViewClick variable. setViewClick just stores the handler for getViewClick
 * to return.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityPackageManagerBindingImpl extends ActivityPackageManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-to-slot map for the child views (slots 1 to 5). Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.tabItem1, 2);
        sViewsWithIds.put(R.id.tabItem2, 3);
        sViewsWithIds.put(R.id.tabItem3, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPackageManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots in total: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPackageManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        // The root is kept privately as a FrameLayout. Its binding tag is cleared after lookup.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, which makes hasPendingBindings true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The only bit ever set here is 0x2 from invalidateAll, apart from the initial
            // all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for BR.viewClick even though setting it changes no view.
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.PackageManagerActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.PackageManagerActivity.ViewClick ViewClick) {
        // Stores the handler without setting a dirty bit, notifying or requesting a rebind, since
        // no view reads it.
        this.mViewClick = ViewClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
