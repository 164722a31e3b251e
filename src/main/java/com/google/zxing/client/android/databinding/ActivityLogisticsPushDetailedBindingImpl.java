/*
 * Drives the logistics push detail screen in both directions. A LogisticsPushRecord fills two
 * EditTexts with its billcode and receipt phone, and edits in those fields are written straight
 * back into the same record. Two click listeners route the logistics company label and the handler
 * button to the ViewClick handler. setViewClick and setLogistics each set their own bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * refreshes the text when the record bit or the full bit is set, and attaches listeners and text
 * watchers only on the full bit that invalidateAll sets.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityLogisticsPushDetailedBindingImpl extends ActivityLogisticsPushDetailedBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only imageSingle is found by id, in slot 5; every other slot comes from a tagged view.
        sViewsWithIds.put(R.id.imageSingle, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback119;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of logistics.billcode
            //         is logistics.setBillcode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // logistics
            com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord logistics = mLogistics;
            // logistics != null
            boolean logisticsJavaLangObjectNull = false;



            logisticsJavaLangObjectNull = (logistics) != (null);
            if (logisticsJavaLangObjectNull) {


                logistics.setBillcode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the billcode listener, but for the receipt phone field and setReceiptPhone.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of logistics.receiptPhone
            //         is logistics.setReceiptPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // logistics != null
            boolean logisticsJavaLangObjectNull = false;
            // logistics
            com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord logistics = mLogistics;



            logisticsJavaLangObjectNull = (logistics) != (null);
            if (logisticsJavaLangObjectNull) {


                logistics.setReceiptPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityLogisticsPushDetailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ScrollView, 1 and 2 are the EditTexts, 3 is logisticsCompany, 4
        // is handler and 5 is imageSingle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLogisticsPushDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.ortiz.touchview.TouchImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.handler.setTag(null);
        this.logisticsCompany.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        mCallback119 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it covers listeners, watchers and text together.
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
        boolean variableSet = true;
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushDetailedActivity.ViewClick) variable);
        }
        else if (BR.logistics == variableId) {
            // A value of the wrong type makes this cast throw instead of returning false.
            setLogistics((com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushDetailedActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; clicks read mViewClick directly, so no
            // view needs updating.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }
    @Override
    public void setLogistics(@Nullable com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord Logistics) {
        this.mLogistics = Logistics;
        synchronized(this) {
            // Bit 0x2 alone refreshes the two texts and leaves listeners and watchers as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.logistics);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this never reports a
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a setter that races with this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushDetailedActivity.ViewClick viewClick = mViewClick;
        java.lang.String logisticsBillcode = null;
        java.lang.String logisticsReceiptPhone = null;
        com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord logistics = mLogistics;

        // 0x6 means the record bit or the full bit. Example: after setLogistics(record) the flags
        // are 0x2, so 0x2 & 0x6 is nonzero and the texts update, while 0x2 & 0x4 is zero and the
        // watchers are not reinstalled.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record both strings stay null and the two fields receive null text.
                if (logistics != null) {
                    // read logistics.billcode
                    logisticsBillcode = logistics.getBillcode();
                    // read logistics.receiptPhone
                    logisticsReceiptPhone = logistics.getReceiptPhone();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.handler.setOnClickListener(mCallback119);
            this.logisticsCompany.setOnClickListener(mCallback118);
            // Only the inverse binding listener is passed; the before, on and after text callbacks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Comes after the watcher block, so on the first pass the watchers are already
            // installed when the text is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, logisticsBillcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, logisticsReceiptPhone);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // From the logisticsCompany label; the click is ignored while no handler is set.
            case 1: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushDetailedActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {


                    viewClick.onSelectLogisticsCompany();
                }
                break;
            }
            // From the handler button; onSubmit is called only while a handler is set.
            case 2: {
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushDetailedActivity.ViewClick viewClick = mViewClick;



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
        flag 1 (0x2L): logistics
        flag 2 (0x4L): null
    flag mapping end*/
}
