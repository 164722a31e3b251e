/*
 * Fills in the image-parse detail binding: it wires three clickable views to ViewClick methods and
 * keeps three edit boxes in two-way sync with an ImageParse record. Setters record a bit in
 * mDirtyFlags and request a rebind. executeBindings clears the bits under the lock and copies the
 * bill code, pickup code and receipt phone into the boxes. On a full refresh it also attaches
 * click listeners and text watchers. When the user edits a box, its watcher's
 * InverseBindingListener writes the text back through the record's setter.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.generated.callback.OnClickListener;

public class ActivityImageParseDetailedBindingImpl extends ActivityImageParseDetailedBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only imageSingle is found by id, at slot 7; slots 0 to 6 come from binding tags in the
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageSingle, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 1: edit box two-way bound to the bill code.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Slot 3: button whose click calls onFindPhone.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Slot 4: edit box two-way bound to the pickup code.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public ActivityImageParseDetailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityImageParseDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the layout: 6 handler, 7 imageSingle, 5 logisticsCompany, 2
        // receiptPhone.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.ortiz.touchview.TouchImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        // imageSingle is absent from this list because it was found by id, not through a lookup
        // tag.
        this.handler.setTag(null);
        this.logisticsCompany.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.receiptPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 3);
        // Ids: 1 for mboundView3 (find phone), 2 for logisticsCompany (select company), 3 for
        // handler (submit, held by mCallback85 above).
        mCallback83 = new OnClickListener(this, 1);
        mCallback84 = new OnClickListener(this, 2);
        // Full-refresh bit, so the first pass attaches listeners and watchers and loads the
        // record.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone reaches every branch of executeBindings and replaces the all-ones starting
            // value.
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
        // Any other variable id is left alone and reported with false.
        if (BR.imageParse == variableId) {
            setImageParse((com.example.zhangdong.nydh.xxx.network.bean.ImageParse) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.ImageParseDetailedActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageParse(@Nullable com.example.zhangdong.nydh.xxx.network.bean.ImageParse ImageParse) {
        // Field first, then flag 0x1, so the pending pass reads the new record.
        this.mImageParse = ImageParse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageParse);
        super.requestRebind();
    }
    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.ImageParseDetailedActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // 0x2 & 0x5 and 0x2 & 0x4 are both 0, so a new handler updates no view; clicks read
            // mViewClick directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed; changes made to the record elsewhere show only
        // after setImageParse or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setter racing with this pass re-marks its
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.bean.ImageParse imageParse = mImageParse;
        com.example.zhangdong.nydh.xxx.network.activity.ImageParseDetailedActivity.ViewClick viewClick = mViewClick;
        java.lang.String imageParsePickUpCode = null;
        java.lang.String imageParseBillcode = null;
        java.lang.String imageParseReceiptPhone = null;

        // Record changed (0x1) or full refresh (0x4); with a null record all three strings stay
        // null and the boxes get null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (imageParse != null) {
                    // read imageParse.pickUpCode
                    imageParsePickUpCode = imageParse.getPickUpCode();
                    // read imageParse.billcode
                    imageParseBillcode = imageParse.getBillcode();
                    // read imageParse.receiptPhone
                    imageParseReceiptPhone = imageParse.getReceiptPhone();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.handler.setOnClickListener(mCallback85);
            this.logisticsCompany.setOnClickListener(mCallback84);
            // Watchers are attached once, on a full refresh; only the after-change slot is filled,
            // with the listener that copies text back into the record.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback83);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.receiptPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, receiptPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The watchers are already attached, so when a box's text actually changes here its
            // watcher fires and passes the same value back through the record's setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, imageParseBillcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, imageParsePickUpCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptPhone, imageParseReceiptPhone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given at construction; any other value does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.ImageParseDetailedActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    // Skipped while no handler is set, so early clicks are dropped.
                    viewClick.onFindPhone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.ImageParseDetailedActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    // Reached from logisticsCompany, a text view used as a clickable field.
                    viewClick.onSelectLogisticsCompany();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.ImageParseDetailedActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    // Reached from the handler button.
                    viewClick.onSubmit();
                }
                break;
            }
            default:
                break;
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after the bill code box changes; reads its text and stores it in the current
        // record, or drops it when no record is set.
        @Override
        public void onChange() {
            // Inverse of imageParse.billcode
            //         is imageParse.setBillcode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // imageParse
            com.example.zhangdong.nydh.xxx.network.bean.ImageParse imageParse = mImageParse;
            // imageParse != null
            boolean imageParseJavaLangObjectNull = false;

            imageParseJavaLangObjectNull = (imageParse) != (null);
            if (imageParseJavaLangObjectNull) {

                imageParse.setBillcode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the pickup code box, mboundView4.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of imageParse.pickUpCode
            //         is imageParse.setPickUpCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // imageParse
            com.example.zhangdong.nydh.xxx.network.bean.ImageParse imageParse = mImageParse;
            // imageParse != null
            boolean imageParseJavaLangObjectNull = false;

            imageParseJavaLangObjectNull = (imageParse) != (null);
            if (imageParseJavaLangObjectNull) {

                imageParse.setPickUpCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for receiptPhone; mImageParse is read at change time, so a record swapped in by
     * setImageParse receives later edits.
     */
    private androidx.databinding.InverseBindingListener receiptPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of imageParse.receiptPhone
            //         is imageParse.setReceiptPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(receiptPhone);
            // localize variables for thread safety
            // imageParse
            com.example.zhangdong.nydh.xxx.network.bean.ImageParse imageParse = mImageParse;
            // imageParse != null
            boolean imageParseJavaLangObjectNull = false;

            imageParseJavaLangObjectNull = (imageParse) != (null);
            if (imageParseJavaLangObjectNull) {

                imageParse.setReceiptPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageParse
        flag 1 (0x2L): viewClick
        flag 2 (0x4L): null
    flag mapping end*/
}
