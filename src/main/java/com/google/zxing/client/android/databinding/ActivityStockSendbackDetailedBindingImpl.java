/*
 * Concrete binding for the send-back detail screen. It maps the layout's views into slots, then on
 * each binding pass copies text from the stock-in and send-back records into TextViews. The
 * setters store a variable, set its bit in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the flags under the object lock and updates only the views whose source
 * bits are set. invalidateAll sets a bit that both masks in executeBindings include, so the first
 * pass after construction fills every bound view.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityStockSendbackDetailedBindingImpl extends ActivityStockSendbackDetailedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 6 to 12 are views
        // found by id. Slots 0 to 5 hold the root and the five text views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.logisticsCompany, 7);
        sViewsWithIds.put(R.id.smsStatus, 8);
        sViewsWithIds.put(R.id.pushTime, 9);
        sViewsWithIds.put(R.id.pushStatus, 10);
        sViewsWithIds.put(R.id.inImageLayout, 11);
        sViewsWithIds.put(R.id.inImage, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks root and returns a 13-element array covering slots 0 through 12, which the
     * private constructor unpacks.
     */
    public ActivityStockSendbackDetailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStockSendbackDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass parameter expects. For example, billcode
        // comes from slot 1, imageView from slot 6 and stockInTime from slot 5. A slot out of
        // order would give a ClassCastException or wire the wrong view. Zero local fields means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were only needed to find these views while mapping, so they are reset to null
        // afterwards.
        this.billcode.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pickUpCode.setTag(null);
        this.receiptPhone.setTag(null);
        this.smsContent.setTag(null);
        this.stockInTime.setTag(null);
        // setRootTag links the root view back to this binding so it can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them in. This loses nothing, because 0x8
                // is in every mask executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter call or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id so callers can set variables generically. It returns false for
        // ids this layout does not declare. A value of the wrong type for a matching id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.smsSend == variableId) {
            setSmsSend((com.example.zhangdong.nydh.xxx.network.bean.SmsSend) variable);
        }
        else if (BR.stockIn == variableId) {
            setStockIn((com.example.zhangdong.nydh.xxx.network.bean.TabStockIn) variable);
        }
        else if (BR.stockSendback == variableId) {
            setStockSendback((com.example.zhangdong.nydh.xxx.network.bean.TabStockSendback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSmsSend(@Nullable com.example.zhangdong.nydh.xxx.network.bean.SmsSend SmsSend) {
        this.mSmsSend = SmsSend;
    }
    public void setStockIn(@Nullable com.example.zhangdong.nydh.xxx.network.bean.TabStockIn StockIn) {
        this.mStockIn = StockIn;
        // Bit 0x2 is covered only by mask 0xa, so a new stock-in record refreshes just the
        // stockInTime text.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stockIn);
        super.requestRebind();
    }
    public void setStockSendback(@Nullable com.example.zhangdong.nydh.xxx.network.bean.TabStockSendback StockSendback) {
        this.mStockSendback = StockSendback;
        // Bit 0x4 is covered only by mask 0xc, so a new send-back record refreshes billcode,
        // pickUpCode, receiptPhone and smsContent.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stockSendback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so this always returns false and a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A setter that runs concurrently
        // either lands before the snapshot or sets new bits for the next pass, so no change is
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.bean.TabStockIn stockIn = mStockIn;
        com.example.zhangdong.nydh.xxx.network.bean.TabStockSendback stockSendback = mStockSendback;
        java.lang.String stockInCreateTimeFormat = null;
        java.lang.String stockSendbackBillcode = null;
        java.lang.String stockSendbackSmsNumber = null;
        java.lang.String stockSendbackReceiptPhone = null;
        java.lang.String stockSendbackSmsContent = null;

        // Example: after only setStockSendback, dirtyFlags is 0x4. Since 0x4 & 0xa is 0, this
        // block is skipped, and since 0x4 & 0xc is 0x4, the send-back blocks run.
        if ((dirtyFlags & 0xaL) != 0) {



                if (stockIn != null) {
                    // read stockIn.createTimeFormat
                    stockInCreateTimeFormat = stockIn.getCreateTimeFormat();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null record the locals stay null, so the text views below receive null
                // and show empty text.
                if (stockSendback != null) {
                    // read stockSendback.billcode
                    stockSendbackBillcode = stockSendback.getBillcode();
                    // read stockSendback.smsNumber
                    stockSendbackSmsNumber = stockSendback.getSmsNumber();
                    // read stockSendback.receiptPhone
                    stockSendbackReceiptPhone = stockSendback.getReceiptPhone();
                    // read stockSendback.smsContent
                    stockSendbackSmsContent = stockSendback.getSmsContent();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billcode, stockSendbackBillcode);
            // The pickUpCode view shows the send-back record's smsNumber, not a field with a
            // matching name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickUpCode, stockSendbackSmsNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptPhone, stockSendbackReceiptPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsContent, stockSendbackSmsContent);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockInTime, stockInCreateTimeFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smsSend
        flag 1 (0x2L): stockIn
        flag 2 (0x4L): stockSendback
        flag 3 (0x8L): null
    flag mapping end*/
}
