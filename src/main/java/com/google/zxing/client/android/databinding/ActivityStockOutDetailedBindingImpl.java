/*
 * Fills the stock-out detail views from four variables and routes clicks on three image text views
 * to a ViewClick handler. Setters set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, reads getters only for variables whose bit is set, and
 * writes the matching views. The click listeners are attached on a full refresh and carry a source
 * id; when a click fires, _internalCallbackOnClick maps the id to one handler method, reading
 * mViewClick at that moment. Bit 0x10 marks a full refresh and is in every mask.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityStockOutDetailedBindingImpl extends ActivityStockOutDetailedBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views without binding expressions map to slots 10 to 19; slot 0 is the root, and
     * slots 1 to 9 are the bound views found by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.logisticsCompany, 11);
        sViewsWithIds.put(R.id.smsStatus, 12);
        sViewsWithIds.put(R.id.outPushTime, 13);
        sViewsWithIds.put(R.id.outPushStatus, 14);
        sViewsWithIds.put(R.id.pictureImageLayout, 15);
        sViewsWithIds.put(R.id.outImageLayout, 16);
        sViewsWithIds.put(R.id.inPushTime, 17);
        sViewsWithIds.put(R.id.inPushStatus, 18);
        sViewsWithIds.put(R.id.inImageLayout, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    /**
     * Like mCallback92 above (source id 2, outImage), this listener is tied to a source id set in
     * the constructor: 3, for inImage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    /**
     * Source id 1, attached to pictureImage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public ActivityStockOutDetailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, numbered 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityStockOutDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot numbers: bindings[9] becomes
        // inImage, bindings[7] outImage and bindings[6] pictureImage.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find bound views, including the three clickable
        // image views; setRootTag then ties root to this binding.
        this.billcode.setTag(null);
        this.inImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outImage.setTag(null);
        this.pickUpCode.setTag(null);
        this.pictureImage.setTag(null);
        this.receiptPhone.setTag(null);
        this.smsContent.setTag(null);
        this.stockInTime.setTag(null);
        this.stockOutTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        mCallback93 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        mCallback91 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        // The listeners are built before this call because the first pass, run on the full-refresh
        // bit, attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit alone; the field starts with every bit set, and
                // 0x10 is in every mask, including the one that attaches listeners.
                mDirtyFlags = 0x10L;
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
        // the cast.
        boolean variableSet = true;
        if (BR.smsSend == variableId) {
            setSmsSend((com.example.zhangdong.nydh.xxx.network.bean.SmsSend) variable);
        }
        else if (BR.stockIn == variableId) {
            setStockIn((com.example.zhangdong.nydh.xxx.network.bean.TabStockIn) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.StockOutDetailedActivity.ViewClick) variable);
        }
        else if (BR.stockOut == variableId) {
            setStockOut((com.example.zhangdong.nydh.xxx.network.bean.TabStockOut) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSmsSend(@Nullable com.example.zhangdong.nydh.xxx.network.bean.SmsSend SmsSend) {
        this.mSmsSend = SmsSend;
        synchronized(this) {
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
    /**
     * Bit 0x4 is in no mask of executeBindings, so this rebind writes nothing; the new handler is
     * still used because the listeners read mViewClick on each click.
     */
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.StockOutDetailedActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }
    /**
     * Bit 0x8 selects the branch that writes the four stock-out text views.
     */
    public void setStockOut(@Nullable com.example.zhangdong.nydh.xxx.network.bean.TabStockOut StockOut) {
        this.mStockOut = StockOut;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stockOut);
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
            // for the next pass instead of having them cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.bean.SmsSend smsSend = mSmsSend;
        java.lang.String smsSendSmsContent = null;
        com.example.zhangdong.nydh.xxx.network.bean.TabStockIn stockIn = mStockIn;
        java.lang.String stockInCreateTimeFormat = null;
        com.example.zhangdong.nydh.xxx.network.activity.StockOutDetailedActivity.ViewClick viewClick = mViewClick;
        com.example.zhangdong.nydh.xxx.network.bean.TabStockOut stockOut = mStockOut;
        java.lang.String stockOutSmsNumber = null;
        java.lang.String stockOutReceiptPhone = null;
        java.lang.String stockOutCreateTimeFormat = null;
        java.lang.String stockOutBillcode = null;

        if ((dirtyFlags & 0x11L) != 0) {



                if (smsSend != null) {
                    // read smsSend.smsContent
                    smsSendSmsContent = smsSend.getSmsContent();
                }
        }
        // Mask 0x12: only the stock-in create time is read; when stockIn is null, null is written
        // to stockInTime.
        if ((dirtyFlags & 0x12L) != 0) {



                if (stockIn != null) {
                    // read stockIn.createTimeFormat
                    stockInCreateTimeFormat = stockIn.getCreateTimeFormat();
                }
        }
        // Mask 0x18. Example: setStockOut alone leaves 0x8, so 0x8 & 0x18 is nonzero and the four
        // stock-out views update, while 0x8 & 0x11, 0x8 & 0x12 and 0x8 & 0x10 are all 0.
        if ((dirtyFlags & 0x18L) != 0) {



                if (stockOut != null) {
                    // read stockOut.smsNumber
                    stockOutSmsNumber = stockOut.getSmsNumber();
                    // read stockOut.receiptPhone
                    stockOutReceiptPhone = stockOut.getReceiptPhone();
                    // read stockOut.createTimeFormat
                    stockOutCreateTimeFormat = stockOut.getCreateTimeFormat();
                    // read stockOut.billcode
                    stockOutBillcode = stockOut.getBillcode();
                }
        }
        // Only a full refresh attaches the listeners; they never need replacing, since the handler
        // is looked up at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.inImage.setOnClickListener(mCallback93);
            this.outImage.setOnClickListener(mCallback92);
            this.pictureImage.setOnClickListener(mCallback91);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billcode, stockOutBillcode);
            // The pick-up code view shows the stock-out record's smsNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickUpCode, stockOutSmsNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptPhone, stockOutReceiptPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockOutTime, stockOutCreateTimeFormat);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsContent, smsSendSmsContent);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockInTime, stockInCreateTimeFormat);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1, 2 and 3 come from mCallback91, mCallback92 and mCallback93; an id outside
        // them matches no case and does nothing. Each case reads mViewClick into a local once and
        // calls the handler only when it is not null.
        switch(sourceId) {
            // pictureImage was clicked.
            case 1: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.StockOutDetailedActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onViewPictureImage();
                }
                break;
            }
            // outImage was clicked.
            case 2: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.StockOutDetailedActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onViewOutImage();
                }
                break;
            }
            // inImage was clicked.
            case 3: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.StockOutDetailedActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onViewInImage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smsSend
        flag 1 (0x2L): stockIn
        flag 2 (0x4L): viewClick
        flag 3 (0x8L): stockOut
        flag 4 (0x10L): null
    flag mapping end*/
}
