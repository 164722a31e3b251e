/*
 * Wires the urge screen's four buttons to a Viewclick handler. The constructor finds twelve views
 * with mapBindings, passes nine to the base class and builds four click wrappers with source ids 1
 * to 4. The first binding pass attaches them, and _internalCallbackOnClick routes each id to
 * onScan, onSubmit, onSelectSmsTemplate or onSelectSign. Setting the handler only raises a dirty
 * bit, because every tap reads mViewClick at that moment, and mDirtyFlags is guarded by the object
 * lock.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityUrgeBindingImpl extends ActivityUrgeBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding tags are found by id and get slots 5 to 11; slots 0 to 4 hold
        // tagged views, which is why mapBindings is given 12 slots.
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.sumCount, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.select, 8);
        sViewsWithIds.put(R.id.selectCount, 9);
        sViewsWithIds.put(R.id.template_name, 10);
        sViewsWithIds.put(R.id.sms_sign, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public ActivityUrgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUrgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class slots: date is 5, recyclerView 7, scanUrge 1, select 8, selectCount 9,
        // smsSign 11, submitUrge 2, sumCount 6 and templateName 10.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // The views found by id had no binding tag, so only the tagged ones are cleared here.
        this.scanUrge.setTag(null);
        this.submitUrge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x2 so the first pass attaches all four listeners.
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
        // Any set bit means a binding pass is still owed.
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
                setViewClick((com.example.zhangdong.nydh.xxx.network.activity.UrgeActivity.Viewclick) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.UrgeActivity.Viewclick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x1 is ignored by executeBindings, and taps read mViewClick directly, so a new
            // handler needs no rewiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a bit raised by a concurrent setter for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.activity.UrgeActivity.Viewclick viewClick = null;
        viewClick = mViewClick;

        // Only bit 0x2 attaches listeners; for example, flags of 0x1 from setViewClick give 0x1 &
        // 0x2 = 0, and nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView3.setOnClickListener(mCallback47);
            this.mboundView4.setOnClickListener(mCallback48);
            this.scanUrge.setOnClickListener(mCallback45);
            this.submitUrge.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 3, from the button in slot 3, calls onSelectSmsTemplate.
            case 3: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.UrgeActivity.Viewclick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                // A tap made while no handler is bound is dropped.
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onSelectSmsTemplate();
                }
                break;
            }
            // Id 4, from the button in slot 4, calls onSelectSign.
            case 4: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.UrgeActivity.Viewclick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onSelectSign();
                }
                break;
            }
            // Id 1, from scanUrge, calls onScan.
            case 1: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.UrgeActivity.Viewclick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onScan();
                }
                break;
            }
            // Id 2, from submitUrge, calls onSubmit.
            case 2: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.UrgeActivity.Viewclick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onSubmit();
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
