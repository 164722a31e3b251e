/*
 * Fills in the help-query binding: it finds views by tag or id, wires seven click listeners and
 * copies SmsSend fields into five text views. Setters record a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits under the object lock and updates only
 * the views those bits cover. A full-refresh bit, set by invalidateAll and so by the constructor,
 * also attaches the click listeners. Each listener carries an id that _internalCallbackOnClick
 * maps to a ViewClick method, reading mViewClick at click time, so swapping the handler needs no
 * rebind.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.generated.callback.OnClickListener;

public class ActivityHelpQueryBindingImpl extends ActivityHelpQueryBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts are merged into this binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression, mapped to slots 9 to 13 of the bindings array;
        // slots 0 to 8 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billcodeLayout, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.sliderLayout, 11);
        sViewsWithIds.put(R.id.resultLayout, 12);
        sViewsWithIds.put(R.id.result_count, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Unnamed text view at slot 7 that shows the record's creation time.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public ActivityHelpQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, indexes 0 to 13, one per tagged or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHelpQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable object is watched. Each slot is cast to the
        // view type the parent field expects, so the indexes must match the layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Lookup tags are cleared once the views are found; setRootTag then stores this binding on
        // the root so a later bind on the same view can return it.
        this.create.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.microPhone1.setTag(null);
        this.pickupTime.setTag(null);
        this.resultBillcode.setTag(null);
        this.resultPhone.setTag(null);
        this.resultPickUpCode.setTag(null);
        this.scan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 7);
        // Listener ids: 1 microphone, 2 scan, 3 create, 4 to 6 the bill code, phone and pickup
        // code text views, 7 pickup time (held by mCallback100 above); _internalCallbackOnClick
        // switches on these numbers.
        mCallback99 = new OnClickListener(this, 6);
        mCallback96 = new OnClickListener(this, 3);
        mCallback94 = new OnClickListener(this, 1);
        mCallback98 = new OnClickListener(this, 5);
        mCallback97 = new OnClickListener(this, 4);
        mCallback95 = new OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings attaches listeners and fills the
        // text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs because 0x4 already reaches every branch of executeBindings;
            // it also replaces the all-ones starting value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example after a setter and before the scheduled pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A variable id this layout does not declare is ignored and reported with false.
        boolean variableSet = true;
        if (BR.smsSend == variableId) {
            setSmsSend((com.example.zhangdong.nydh.xxx.network.bean.SmsSend) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmsSend(@Nullable com.example.zhangdong.nydh.xxx.network.bean.SmsSend SmsSend) {
        // The field is written before the flag so the pending pass reads the new record; several
        // setter calls before that pass merge their bits into one update.
        this.mSmsSend = SmsSend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smsSend);
        super.requestRebind();
    }
    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings tests only 0x4 and 0x5, so a new handler
            // updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter that runs while views
            // are being updated sets its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so every view in this pass uses the same record.
        com.example.zhangdong.nydh.xxx.network.bean.SmsSend smsSend = mSmsSend;
        com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity.ViewClick viewClick = mViewClick;
        java.lang.String smsSendPickedTimeFormatTip = null;
        java.lang.String smsSendBillcode = null;
        java.lang.String smsSendReceiptPhone = null;
        java.lang.String smsSendCreateTimeFormat = null;
        java.lang.String smsSendPickUpCode = null;

        // 0x5 covers a record change or a full refresh: setSmsSend leaves 0x1, and 0x1 & 0x5 =
        // 0x1, so text updates; setViewClick alone leaves 0x2, and 0x2 & 0x5 = 0, so this is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record every string stays null and all five text views below are
                // given null text.
                if (smsSend != null) {
                    // read smsSend.pickedTimeFormatTip
                    smsSendPickedTimeFormatTip = smsSend.getPickedTimeFormatTip();
                    // read smsSend.billcode
                    smsSendBillcode = smsSend.getBillcode();
                    // read smsSend.receiptPhone
                    smsSendReceiptPhone = smsSend.getReceiptPhone();
                    // read smsSend.createTimeFormat
                    smsSendCreateTimeFormat = smsSend.getCreateTimeFormat();
                    // read smsSend.pickUpCode
                    smsSendPickUpCode = smsSend.getPickUpCode();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Only on a full refresh; the listener objects never change, so later passes need not
            // set them again.
            this.create.setOnClickListener(mCallback96);
            this.microPhone1.setOnClickListener(mCallback94);
            this.pickupTime.setOnClickListener(mCallback100);
            this.resultBillcode.setOnClickListener(mCallback97);
            this.resultPhone.setOnClickListener(mCallback98);
            this.resultPickUpCode.setOnClickListener(mCallback99);
            this.scan.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView7 gets the creation time, pickupTime a pickup hint, and the other three
            // the bill code, receipt phone and pickup code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, smsSendCreateTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTime, smsSendPickedTimeFormatTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultBillcode, smsSendBillcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultPhone, smsSendReceiptPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultPickUpCode, smsSendPickUpCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when the listener was built; any other value falls to
        // default and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity.ViewClick viewClick = mViewClick;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    // Skipped when no handler is set, so a click before setViewClick is dropped.
                    viewClick.onMicro();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity.ViewClick viewClick = mViewClick;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onScan();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity.ViewClick viewClick = mViewClick;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onQuery();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity.ViewClick viewClick = mViewClick;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    // Cases 4, 5 and 6 all call onCopy with the clicked view, so the handler tells
                    // bill code, phone and pickup code apart by the view it receives.
                    viewClick.onCopy(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity.ViewClick viewClick = mViewClick;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onCopy(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity.ViewClick viewClick = mViewClick;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onCopy(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity.ViewClick viewClick = mViewClick;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    // Reached from a click on pickupTime.
                    viewClick.onPickTime();
                }
                break;
            }
            default:
                break;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smsSend
        flag 1 (0x2L): viewClick
        flag 2 (0x4L): null
    flag mapping end*/
}
