/*
 * Concrete binding for the query-criteria dialog. Building it maps the layout's 17 views into an
 * array, hands them to the superclass and creates five click listeners tagged 1 to 5. Setters
 * record dirty bits and schedule a rebind. executeBindings then copies the bill code, receipt
 * phone and pick-up code from QueryCriteria into the text fields, and on the first pass it also
 * attaches text watchers and click listeners. Text watchers copy edits back into the current
 * QueryCriteria. Clicks are routed through _internalCallbackOnClick to the current ViewClick.
 * mDirtyFlags is shared state, and each access to it holds the object's lock.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.generated.callback.OnClickListener;

public class DialogQueryCriteriaBindingImpl extends DialogQueryCriteriaBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Maps view ids to slot indices 9 to 16 in the bindings array. These are views that carry
        // an id but no binding expression. Slots 0 to 8 are the root and the views with
        // expressions, which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.tabItem1, 10);
        sViewsWithIds.put(R.id.tabItem2, 11);
        sViewsWithIds.put(R.id.tabItem3, 12);
        sViewsWithIds.put(R.id.tabItem4, 13);
        sViewsWithIds.put(R.id.status, 14);
        sViewsWithIds.put(R.id.queryTime, 15);
        sViewsWithIds.put(R.id.timeLayout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback49;
    /**
     * Each listener calls back into _internalCallbackOnClick with its own source id, so one switch
     * handles all five buttons.
     */
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback53;
    private final View.OnClickListener mCallback51;

    public DialogQueryCriteriaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, indices 0 to 16, and it must cover the largest index placed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogQueryCriteriaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. For example, bindings[3]
        // becomes billcode and bindings[1] becomes scan, while the spinners and tabs come from the
        // id-mapped slots 9 to 16.
        super(bindingComponent, root, 0
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[2]
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Spinner) bindings[14]
            , (com.google.android.material.tabs.TabItem) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[11]
            , (com.google.android.material.tabs.TabItem) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clears the binding tags that mapBindings used to find these views, so that view tags are
        // free for other use.
        this.billcode.setTag(null);
        this.close.setTag(null);
        this.endTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.pickUpCode.setTag(null);
        this.query.setTag(null);
        this.scan.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        mCallback52 = new OnClickListener(this, 4);
        mCallback50 = new OnClickListener(this, 2);
        mCallback53 = new OnClickListener(this, 5);
        mCallback51 = new OnClickListener(this, 3);
        // Sets the first-pass flag so the first executeBindings attaches listeners and fills the
        // text fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone. Because 0x4 & 0x6 = 0x4, which is non-zero, a
                // full invalidation also refreshes the text fields and reattaches every listener.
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

    /**
     * Dispatches by BR id. It returns false for any id other than viewClick or queryCriteria, so
     * the caller knows the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.dialog.QueryCriteriaDialog.ViewClick) variable);
        }
        else if (BR.queryCriteria == variableId) {
            setQueryCriteria((com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.dialog.QueryCriteriaDialog.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Sets flag 0x1. executeBindings tests only masks 0x6 and 0x4, and 0x1 & 0x6 = 0, so a
            // new handler triggers no view updates. Clicks pick up the new handler because the
            // click path reads mViewClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }
    @Override
    public void setQueryCriteria(@Nullable com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria QueryCriteria) {
        this.mQueryCriteria = QueryCriteria;
        synchronized(this) {
            // Sets flag 0x2. Since 0x2 & 0x6 != 0, the next pass reloads all three text fields
            // from the new criteria.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.queryCriteria);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String queryCriteriaPickUpCode = null;
        com.example.zhangdong.nydh.xxx.network.dialog.QueryCriteriaDialog.ViewClick viewClick = mViewClick;
        java.lang.String queryCriteriaBillcode = null;
        com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria queryCriteria = mQueryCriteria;
        java.lang.String queryCriteriaReceiptPhone = null;

        // Runs when the criteria changed (0x2) or on the first or invalidated pass (0x4). With
        // null criteria the three locals stay null, and the fields are set to empty text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (queryCriteria != null) {
                    // read queryCriteria.pickUpCode
                    queryCriteriaPickUpCode = queryCriteria.getPickUpCode();
                    // read queryCriteria.billcode
                    queryCriteriaBillcode = queryCriteria.getBillcode();
                    // read queryCriteria.receiptPhone
                    queryCriteriaReceiptPhone = queryCriteria.getReceiptPhone();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billcode, queryCriteriaBillcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, queryCriteriaReceiptPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickUpCode, queryCriteriaPickUpCode);
        }
        // Runs only when 0x4 is set, which happens on construction or after invalidateAll. The
        // watchers and click listeners are therefore attached once rather than on every criteria
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change hook is supplied. It is the inverse listener that writes the
            // typed text back into mQueryCriteria.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.billcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billcodeandroidTextAttrChanged);
            this.close.setOnClickListener(mCallback52);
            this.endTime.setOnClickListener(mCallback51);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pickUpCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pickUpCodeandroidTextAttrChanged);
            this.query.setOnClickListener(mCallback53);
            this.scan.setOnClickListener(mCallback49);
            this.startTime.setOnClickListener(mCallback50);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewClick into a local once, so the null check and the call use the
        // same reference. A null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.dialog.QueryCriteriaDialog.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onScan();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.dialog.QueryCriteriaDialog.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.dialog.QueryCriteriaDialog.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onSelectStartTime();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.dialog.QueryCriteriaDialog.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onQuery();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.dialog.QueryCriteriaDialog.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onSelectEndTime();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (its local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    /**
     * Called when the bill code field's text changes. It stores the text in the current criteria
     * through setBillcode. If no criteria is set, the edit is not stored. It sets no dirty flag,
     * so it does not cause a rebind.
     */
    private androidx.databinding.InverseBindingListener billcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of queryCriteria.billcode
            java.lang.String billcodeandroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(billcode);
            com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria queryCriteria = mQueryCriteria;
            // queryCriteria != null
            boolean queryCriteriaJavaLangObjectNull = false;



            queryCriteriaJavaLangObjectNull = (queryCriteria) != (null);
            if (queryCriteriaJavaLangObjectNull) {




                queryCriteria.setBillcode(((java.lang.String) (billcodeandroidTextGet)));
            }
        }
    };
    /**
     * Copies the phone field's text into the criteria's receipt phone. It does nothing when
     * mQueryCriteria is null.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of queryCriteria.receiptPhone
            java.lang.String phoneandroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria queryCriteria = mQueryCriteria;
            // queryCriteria != null
            boolean queryCriteriaJavaLangObjectNull = false;



            queryCriteriaJavaLangObjectNull = (queryCriteria) != (null);
            if (queryCriteriaJavaLangObjectNull) {




                queryCriteria.setReceiptPhone(((java.lang.String) (phoneandroidTextGet)));
            }
        }
    };
    /**
     * Copies the pick-up code field's text into the criteria. It does nothing when mQueryCriteria
     * is null.
     */
    private androidx.databinding.InverseBindingListener pickUpCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of queryCriteria.pickUpCode
            java.lang.String pickUpCodeandroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pickUpCode);
            com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria queryCriteria = mQueryCriteria;
            // queryCriteria != null
            boolean queryCriteriaJavaLangObjectNull = false;



            queryCriteriaJavaLangObjectNull = (queryCriteria) != (null);
            if (queryCriteriaJavaLangObjectNull) {




                queryCriteria.setPickUpCode(((java.lang.String) (pickUpCodeandroidTextGet)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): queryCriteria
        flag 2 (0x4L): null
    flag mapping end*/
}
