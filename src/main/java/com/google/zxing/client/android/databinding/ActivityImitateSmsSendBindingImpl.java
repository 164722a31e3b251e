/*
 * Concrete binding for activity_imitate_sms_send that keeps an SmsSend and a ViewClick in step
 * with the form. Setting either variable ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, copies SmsSend's four strings into
 * the text inputs when the SmsSend bit or the invalidate-all bit is set, and installs text
 * watchers and click listeners only on invalidate-all. Edits flow back through four inverse
 * listeners, and each clickable view's listener calls _internalCallbackOnClick with a source id
 * that picks the ViewClick method.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.ImitateSmsSendActivity;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

/**
 * Implementing Listener lets each OnClickListener forward its click here together with its own
 * source id.
 */
public class ActivityImitateSmsSendBindingImpl extends ActivityImitateSmsSendBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only phoneLayout is registered by id, in slot 11; the constructor's casts show the other
        // views in slots 0 to 10.
        sViewsWithIds.put(R.id.phoneLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // listeners
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener billcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of smsSend.billcode
            //         is smsSend.setBillcode((String) textString)
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(billcode);
            SmsSend smsSend = mSmsSend;

            boolean smsSendJavaLangObjectNull = false;
            // smsSend != null
            smsSendJavaLangObjectNull = (smsSend) != (null);
            if (smsSendJavaLangObjectNull) {




                smsSend.setBillcode(((java.lang.String) (textString)));
            }
        }
    };
    /**
     * Same write-back for content, stored through setSmsContent.
     */
    private androidx.databinding.InverseBindingListener contentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of smsSend.smsContent
            //         is smsSend.setSmsContent((String) textString)
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(content);
            SmsSend smsSend = mSmsSend;

            boolean smsSendJavaLangObjectNull = false;
            // smsSend != null
            smsSendJavaLangObjectNull = (smsSend) != (null);
            if (smsSendJavaLangObjectNull) {




                smsSend.setSmsContent(((java.lang.String) (textString)));
            }
        }
    };
    /**
     * Same write-back for phone, stored as the receipt phone.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of smsSend.receiptPhone
            //         is smsSend.setReceiptPhone((String) textString)
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            SmsSend smsSend = mSmsSend;

            boolean smsSendJavaLangObjectNull = false;
            // smsSend != null
            smsSendJavaLangObjectNull = (smsSend) != (null);
            if (smsSendJavaLangObjectNull) {




                smsSend.setReceiptPhone(((java.lang.String) (textString)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener pickUpCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of smsSend.pickUpCode
            //         is smsSend.setPickUpCode((String) textString)
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pickUpCode);
            SmsSend smsSend = mSmsSend;

            boolean smsSendJavaLangObjectNull = false;
            // smsSend != null
            smsSendJavaLangObjectNull = (smsSend) != (null);
            if (smsSendJavaLangObjectNull) {




                smsSend.setPickUpCode(((java.lang.String) (textString)));
            }
        }
    };

    public ActivityImitateSmsSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the ten views passed to the parent, and the image button without a
        // public field, kept as mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImitateSmsSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[10]
            );
        this.billcode.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.phone.setTag(null);
        this.pickUpCode.setTag(null);
        this.pickUpTime.setTag(null);
        this.pickUpTimeSelect.setTag(null);
        this.scan.setTag(null);
        this.scanPickUpCode.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        mCallback23 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 7);
        mCallback21 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending smsSend or viewClick bit; 0x4
                // still passes the 0x5 test in executeBindings, so the text is reloaded anyway.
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
        // Variables are matched by their BR ids; an unknown id leaves both fields untouched and
        // makes the method return false.
        if (BR.smsSend == variableId) {
            setSmsSend((SmsSend) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((ImitateSmsSendActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmsSend(@Nullable SmsSend SmsSend) {
        this.mSmsSend = SmsSend;
        synchronized(this) {
            // Bit 0x1 makes the next pass reload all four inputs from this object; passing null
            // clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smsSend);
        super.requestRebind();
    }
    @Override
    public void setViewClick(@Nullable ImitateSmsSendActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x2 alone passes neither test in executeBindings, so no view is touched; clicks
            // still reach the new handler because they read mViewClick when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so a change made during this pass sets
        // fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smsSendPickUpCode = null;
        java.lang.String smsSendBillcode = null;
        com.example.zhangdong.nydh.xxx.network.bean.SmsSend smsSend = mSmsSend;
        java.lang.String smsSendSmsContent = null;
        com.example.zhangdong.nydh.xxx.network.activity.ImitateSmsSendActivity.ViewClick viewClick = mViewClick;
        java.lang.String smsSendReceiptPhone = null;

        // 0x5 covers smsSend (0x1) and invalidate-all (0x4); after only setViewClick the flags are
        // 0x2, and 0x2 & 0x5 = 0, so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null SmsSend leaves all four strings null, and the setText calls below then
                // clear the inputs.
                if (smsSend != null) {
                    // read smsSend.pickUpCode
                    smsSendPickUpCode = smsSend.getPickUpCode();
                    // read smsSend.billcode
                    smsSendBillcode = smsSend.getBillcode();
                    // read smsSend.smsContent
                    smsSendSmsContent = smsSend.getSmsContent();
                    // read smsSend.receiptPhone
                    smsSendReceiptPhone = smsSend.getReceiptPhone();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billcode, smsSendBillcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, smsSendSmsContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, smsSendReceiptPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickUpCode, smsSendPickUpCode);
        }
        // Watchers and click listeners are installed only on invalidate-all, as in the first pass
        // after construction, so later variable changes do not rewire them.
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is the last argument; the before, on and after hooks are null
            // because only the change notification is needed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.billcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billcodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
            this.mboundView0.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pickUpCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pickUpCodeandroidTextAttrChanged);
            // pickUpTime and pickUpTimeSelect get different callbacks, with ids 6 and 5, and both
            // lead to onSelectTime.
            this.pickUpTime.setOnClickListener(mCallback22);
            this.pickUpTimeSelect.setOnClickListener(mCallback21);
            this.scan.setOnClickListener(mCallback19);
            this.scanPickUpCode.setOnClickListener(mCallback20);
            this.submit.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // mViewClick is read once per click, so a handler set after binding still receives clicks,
        // and while none is set every click is ignored.
        ImitateSmsSendActivity.ViewClick viewClick = mViewClick;
        boolean viewClickJavaLangObjectNull = false;



        // viewClick != null
        viewClickJavaLangObjectNull = (viewClick) != (null);
        // The source id is the one each callback got in the constructor; for example, submit's
        // mCallback23 carries 7 and reaches onSubmit.
        switch(sourceId) {
            case 7: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.onSubmit();
                }
                break;
            }
            case 5: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.onSelectTime();
                }
                break;
            }
            case 3: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.onScanBillcode();
                }
                break;
            }
            case 4: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.onScanPickUpCode();
                }
                break;
            }
            case 6: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.onSelectTime();
                }
                break;
            }
            case 1: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.onSubmit();
                }
                break;
            }
            // Id 2 belongs to mboundView2, the image button in slot 2.
            case 2: {
                if (viewClickJavaLangObjectNull) {
                    viewClick.onMicro();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smsSend
        flag 1 (0x2L): viewClick
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
