/*
 * Connects the intercept billcode screen's layout to a ViewClick handler. The constructor resolves
 * seven views from the inflated root, creates three click listeners and marks everything dirty, so
 * the first executeBindings attaches those listeners to the scan image and the two add buttons.
 * Each click goes through _internalCallbackOnClick, which reads the current mViewClick at click
 * time and calls one of its three methods, or does nothing while it is null. mDirtyFlags is the
 * state shared between the setters and executeBindings, and every write to it happens under the
 * object's lock.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityInterceptBillcodeBindingImpl extends ActivityInterceptBillcodeBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.billcode, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.listCount, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback29;

    public ActivityInterceptBillcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 are the root, the scan image and the two add buttons, and 4 to 6
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInterceptBillcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.addFromInput.setTag(null);
        this.addFromScan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        // Runs last, so the listeners that the requested rebind attaches already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: only the full-rebind bit 0x2 stays set, which replaces
                // the all-ones starting value.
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
        // Only viewClick is recognised; any other id stores nothing and returns false.
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings acts only on 0x2. The new handler still takes
            // effect because every click rereads mViewClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable is tracked and
        // this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a bit set by another thread during
        // this pass is kept for the next pass rather than erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity.ViewClick viewClick = mViewClick;
        // Listeners are attached only on a full invalidate and are not reassigned by later
        // variable changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addFromInput.setOnClickListener(mCallback30);
            this.addFromScan.setOnClickListener(mCallback31);
            this.scan.setOnClickListener(mCallback29);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reached from the scan image; a null handler turns the click into a no-op.
            case 1: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {


                    viewClick.onScanQueryBillcode();
                }
                break;
            }
            case 2: {
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {


                    viewClick.onAddFromInput();
                }
                break;
            }
            case 3: {
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {


                    viewClick.onAddFromScan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
