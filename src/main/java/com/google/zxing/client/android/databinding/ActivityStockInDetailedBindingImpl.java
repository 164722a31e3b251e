/*
 * Fills the stock-in detail views from the bound SmsSend and TabStockIn. Each setter sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the
 * lock, calls getters only for variables whose bit is set, and writes the text views. The stock-in
 * record feeds bill code, pick-up code, receipt phone and stock-in time; the SMS record feeds the
 * SMS content. Bit 0x4 is the full-refresh bit, included in both masks so that one pass rewrites
 * every bound view.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityStockInDetailedBindingImpl extends ActivityStockInDetailedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expression to slots 6 to 16 of the bindings array; slot 0
     * is the root, and slots 1 to 5 are the bound text views, which mapBindings finds by their
     * layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.logisticsCompany, 7);
        sViewsWithIds.put(R.id.sendbaack, 8);
        sViewsWithIds.put(R.id.smsStatus, 9);
        sViewsWithIds.put(R.id.pushTime, 10);
        sViewsWithIds.put(R.id.pushStatus, 11);
        sViewsWithIds.put(R.id.outPushLayout, 12);
        sViewsWithIds.put(R.id.outPushTime, 13);
        sViewsWithIds.put(R.id.outPushStatus, 14);
        sViewsWithIds.put(R.id.inImageLayout, 15);
        sViewsWithIds.put(R.id.inImage, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 17 is the slot count, slots 0 through 16.
     */
    public ActivityStockInDetailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor order, not slot numbers: for example
     * bindings[16] becomes inImage and bindings[2] becomes receiptPhone.
     */
    private ActivityStockInDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find bound views; setRootTag then tags root with
        // this binding so a later bind on the same view can return it.
        this.billcode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickUpCode.setTag(null);
        this.receiptPhone.setTag(null);
        this.smsContent.setTag(null);
        this.stockInTime.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the bound text views are written once even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the field starts with every bit set, and 0x4 alone is
                // enough because both masks in executeBindings include it.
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
        // Dispatches by BR id; an unknown id returns false, and a value of the wrong type fails at
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.smsSend == variableId) {
            setSmsSend((com.example.zhangdong.nydh.xxx.network.bean.SmsSend) variable);
        }
        else if (BR.stockIn == variableId) {
            setStockIn((com.example.zhangdong.nydh.xxx.network.bean.TabStockIn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSmsSend(@Nullable com.example.zhangdong.nydh.xxx.network.bean.SmsSend SmsSend) {
        this.mSmsSend = SmsSend;
        synchronized(this) {
            // The bit must be set before requestRebind so the scheduled pass sees it; 0x1 selects
            // only the SMS content branch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smsSend);
        super.requestRebind();
    }
    public void setStockIn(@Nullable com.example.zhangdong.nydh.xxx.network.bean.TabStockIn StockIn) {
        this.mStockIn = StockIn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stockIn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter that runs during the pass sets bits
            // for the next pass rather than having them cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.bean.SmsSend smsSend = mSmsSend;
        java.lang.String stockInSmsNumber = null;
        java.lang.String smsSendSmsContent = null;
        com.example.zhangdong.nydh.xxx.network.bean.TabStockIn stockIn = mStockIn;
        java.lang.String stockInCreateTimeFormat = null;
        java.lang.String stockInReceiptPhone = null;
        java.lang.String stockInBillcode = null;

        // Mask 0x5 is the smsSend bit or full refresh; a null smsSend leaves the content null,
        // which is still written to the view below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (smsSend != null) {
                    // read smsSend.smsContent
                    smsSendSmsContent = smsSend.getSmsContent();
                }
        }
        // Mask 0x6 is the stockIn bit or full refresh. Example: setStockIn alone leaves 0x2, so
        // 0x2 & 0x6 is nonzero and the four stock-in views update, while 0x2 & 0x5 is 0 and the
        // SMS content is left as is.
        if ((dirtyFlags & 0x6L) != 0) {



                if (stockIn != null) {
                    // read stockIn.smsNumber
                    stockInSmsNumber = stockIn.getSmsNumber();
                    // read stockIn.createTimeFormat
                    stockInCreateTimeFormat = stockIn.getCreateTimeFormat();
                    // read stockIn.receiptPhone
                    stockInReceiptPhone = stockIn.getReceiptPhone();
                    // read stockIn.billcode
                    stockInBillcode = stockIn.getBillcode();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billcode, stockInBillcode);
            // The pick-up code view shows the record's smsNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickUpCode, stockInSmsNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptPhone, stockInReceiptPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockInTime, stockInCreateTimeFormat);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsContent, smsSendSmsContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smsSend
        flag 1 (0x2L): stockIn
        flag 2 (0x4L): null
    flag mapping end*/
}
