/*
 * Binds a SmsSend object to the notification detail screen by copying its billcode, receipt phone,
 * pick-up code and formatted picked time into four text views. The constructor finds the views
 * once through mapBindings and the id table. After that, setSmsSend or invalidateAll raise bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, and it rewrites the texts when the SmsSend bit or the full-refresh bit is set. No
 * observable fields are tracked, so changes inside an object that is already set appear only after
 * another setSmsSend or invalidateAll.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityNotificationDetailedBindingImpl extends ActivityNotificationDetailedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 5 to 15 come from this table,
        // while slots 0 to 4 hold the root and the text views that the constructor reads directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subAccountLayout, 5);
        sViewsWithIds.put(R.id.subAccount, 6);
        sViewsWithIds.put(R.id.imageLayout, 7);
        sViewsWithIds.put(R.id.imageFace, 8);
        sViewsWithIds.put(R.id.imagePack, 9);
        sViewsWithIds.put(R.id.imageLayoutLine, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.inputLayout, 12);
        sViewsWithIds.put(R.id.inputCount, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.send, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityNotificationDetailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 16 slots, one for each index from 0 to 15 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order, and each cast must match
        // the view type at that slot; for example, R.id.send maps to 15, which is read here as a
        // Button. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (EditText) bindings[14]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (View) bindings[10]
            , (ImageView) bindings[9]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[11]
            , (Button) bindings[15]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            );
        // Clears the tag on each view that carries data once it has been placed in its slot;
        // billcode belongs to the base class, and the other three text views are held here.
        this.billcode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings fills all four texts even
        // before any SmsSend is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; 0x2 alone is enough because
                // every binding tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, from a setter or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the smsSend id is accepted. If the object is not a SmsSend, the cast throws
        // ClassCastException; any other id returns false and leaves the state unchanged.
        if (BR.smsSend == variableId) {
            setSmsSend((com.example.zhangdong.nydh.xxx.network.bean.SmsSend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmsSend(@Nullable com.example.zhangdong.nydh.xxx.network.bean.SmsSend SmsSend) {
        // Stores the object, marks bit 0x1 and notifies about the smsSend property before
        // scheduling the rebind.
        this.mSmsSend = SmsSend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smsSend);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one lock means a setter that runs during this pass
        // raises a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smsSendBillcode = null;
        java.lang.String smsSendReceiptPhone = null;
        com.example.zhangdong.nydh.xxx.network.bean.SmsSend smsSend = mSmsSend;
        java.lang.String smsSendPickedTimeFormat = null;
        java.lang.String smsSendPickUpCode = null;

        // Mask 0x3 covers both the smsSend bit and the full-refresh bit. For example, flags of 0x1
        // after setSmsSend give 0x1 & 0x3 = 0x1, so the values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null SmsSend, all four strings stay null, and each text view is set from
                // null.
                if (smsSend != null) {
                    // read SmsSend.billcode
                    smsSendBillcode = smsSend.getBillcode();
                    // read SmsSend.receiptPhone
                    smsSendReceiptPhone = smsSend.getReceiptPhone();
                    // read SmsSend.pickedTimeFormat
                    smsSendPickedTimeFormat = smsSend.getPickedTimeFormat();
                    // read SmsSend.pickUpCode
                    smsSendPickUpCode = smsSend.getPickUpCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text view receives the string read above; the order between views has no
            // effect.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billcode, smsSendBillcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, smsSendReceiptPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, smsSendPickUpCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, smsSendPickedTimeFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smsSend
        flag 1 (0x2L): null
    flag mapping end*/
}
