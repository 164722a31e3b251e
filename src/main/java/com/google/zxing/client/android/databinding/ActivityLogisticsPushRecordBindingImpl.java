/*
 * Wires the push record list screen's start time label, end time label and scan image to a
 * ViewClick handler. The constructor resolves ten views, creates three listeners and calls
 * invalidateAll, so the first executeBindings attaches them. Each click reaches
 * _internalCallbackOnClick with its listener's id and is forwarded to whichever handler is current
 * at that moment. No other view state is bound, so after the first pass a rebind changes nothing
 * on screen.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityLogisticsPushRecordBindingImpl extends ActivityLogisticsPushRecordBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.billcode, 5);
        sViewsWithIds.put(R.id.logisticsCompany, 6);
        sViewsWithIds.put(R.id.pushType, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.total, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;

    public ActivityLogisticsPushRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 3 are the root, startTime, endTime and the image, and the rest come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLogisticsPushRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.endTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The abstract binding does not expose this image, so this private field is the only
        // reference to it.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        mCallback39 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single full-rebind bit.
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
        // Any other variable id stores nothing and returns false.
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushRecordActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushRecordActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x1 requests a rebind pass that finds no work, since executeBindings tests only
            // 0x2. Clicks still reach the new handler because they read mViewClick when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the local field count is 0, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap under the lock keeps any bit set concurrently for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushRecordActivity.ViewClick viewClick = mViewClick;
        // Example: after setViewClick the flags are 0x1, 0x1 & 0x2 is 0, and no listener is
        // reassigned.
        if ((dirtyFlags & 0x2L) != 0) {

            this.endTime.setOnClickListener(mCallback39);
            this.mboundView3.setOnClickListener(mCallback40);
            this.startTime.setOnClickListener(mCallback38);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // From startTime; ignored while no handler is set.
            case 1: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushRecordActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {


                    viewClick.onStartTime();
                }
                break;
            }
            case 2: {
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushRecordActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {


                    viewClick.onEndTime();
                }
                break;
            }
            // From the image in slot 3; ignored while no handler is set.
            case 3: {
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushRecordActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {


                    viewClick.onScanBillocde();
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
