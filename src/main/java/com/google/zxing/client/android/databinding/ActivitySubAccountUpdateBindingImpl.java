/*
 * Keeps the sub-account edit form and a SubAccount record in step in both directions, and routes
 * three button taps to the ViewClick handler. setSubAccount and setViewClick raise dirty bits and
 * request a rebind. executeBindings then reads name, phone and password from the record into the
 * EditTexts, and on a full invalidation it also attaches the click wrappers and text watchers.
 * Each watcher calls one of the three InverseBindingListeners, which write the edited text back
 * into the current record. _internalCallbackOnClick maps the source id of each wrapper to onLogin,
 * onSubmit or onDel, and mDirtyFlags is shared state guarded by the object lock.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;

public class ActivitySubAccountUpdateBindingImpl extends ActivitySubAccountUpdateBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no view is looked up by resource id: every bound view is found through its
        // binding tag, and those tags set the slot numbers used in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback122;
    /**
     * Each wrapper keeps the source id it was built with: mCallback120 has 1, mCallback121 has 2
     * and mCallback122 has 3.
     */
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback121;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in the password field: it reads the current text and stores
        // it with setPassword on whatever record is bound at that moment.
        @Override
        public void onChange() {
            // Inverse of subAccount.password
            //         is subAccount.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // subAccount
            com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount viewClicksubAccount = mSubAccount;
            // subAccount != null
            boolean viewClicksubAccountJavaLangObjectNull = false;



            // If no SubAccount is bound, the typed text stays only in the view and is written
            // nowhere.
            viewClicksubAccountJavaLangObjectNull = (viewClicksubAccount) != (null);
            if (viewClicksubAccountJavaLangObjectNull) {



                viewClicksubAccount.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same pattern as the password listener, writing the name field through
     * setSubAccountName.
     */
    private androidx.databinding.InverseBindingListener subAccountNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of subAccount.subAccountName
            //         is subAccount.setSubAccountName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subAccountName);
            // localize variables for thread safety
            // subAccount
            com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount viewClicksubAccount = mSubAccount;
            // subAccount != null
            boolean viewClicksubAccountJavaLangObjectNull = false;



            viewClicksubAccountJavaLangObjectNull = (viewClicksubAccount) != (null);
            if (viewClicksubAccountJavaLangObjectNull) {



                viewClicksubAccount.setSubAccountName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same pattern for the phone field, through setSubAccountPhone.
     */
    private androidx.databinding.InverseBindingListener subAccountPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of subAccount.subAccountPhone
            //         is subAccount.setSubAccountPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subAccountPhone);
            // localize variables for thread safety
            // subAccount
            com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount viewClicksubAccount = mSubAccount;
            // subAccount != null
            boolean viewClicksubAccountJavaLangObjectNull = false;



            viewClicksubAccountJavaLangObjectNull = (viewClicksubAccount) != (null);
            if (viewClicksubAccountJavaLangObjectNull) {



                viewClicksubAccount.setSubAccountPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivitySubAccountUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, numbered 0 to 6, one for each tagged view: the root, name, phone and
        // password fields, and three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySubAccountUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the password field, slot 1 the name and slot 2 the phone; the base class
        // stores them in its public fields in that parameter order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // The EditTexts handed to the base class also carry binding tags, so their tags are
        // cleared here too.
        this.password.setTag(null);
        this.subAccountName.setTag(null);
        this.subAccountPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        mCallback120 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        mCallback121 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x4, so the first pass attaches listeners and watchers and also reads
        // the record, because 0x4 lies inside the 0x6 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits, including the all-ones starting value,
                // with the single setup bit.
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
                setViewClick((com.example.zhangdong.nydh.xxx.network.activity.SubAccountUpdateActivity.ViewClick) variable);
            }
            else if (BR.subAccount == variableId) {
                setSubAccount((com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.SubAccountUpdateActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings; taps read mViewClick when they
            // happen, so no rewiring is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }
    @Override
    public void setSubAccount(@Nullable com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount SubAccount) {
        this.mSubAccount = SubAccount;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so the next pass copies the new record's values into
            // the three EditTexts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subAccount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this always reports
        // no change. Edits made to the SubAccount elsewhere reach the screen only through
        // setSubAccount or invalidateAll.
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
        java.lang.String viewClickSubAccountSubAccountNameGetSubAccountName = null;
        java.lang.String viewClickSubAccountSubAccountPhoneGetSubAccountPhone = null;
        com.example.zhangdong.nydh.xxx.network.activity.SubAccountUpdateActivity.ViewClick viewClick = null;
        com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount viewClickSubAccount = null;
        java.lang.String viewClickSubAccountPassword = null;
        viewClick = mViewClick;
        viewClickSubAccount = mSubAccount;

        // Example: after setSubAccount alone the flags are 0x2, so 0x2 & 0x6 is nonzero and the
        // getters are read, while 0x2 & 0x4 is zero and the listeners are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record the three strings stay null and are passed on as null below.
                if (viewClickSubAccount != null) {
                    // read subAccount.subAccountName
                    viewClickSubAccountSubAccountNameGetSubAccountName = viewClickSubAccount.getSubAccountName();
                    // read subAccount.subAccountPhone
                    viewClickSubAccountSubAccountPhoneGetSubAccountPhone = viewClickSubAccount.getSubAccountPhone();
                    // read subAccount.password
                    viewClickSubAccountPassword = viewClickSubAccount.getPassword();
                }
        }
        // Listeners and text watchers are attached only on a full invalidation. The watchers send
        // every text change to the inverse listeners above and have no before, on or after hooks.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback120);
            this.mboundView5.setOnClickListener(mCallback121);
            this.mboundView6.setOnClickListener(mCallback122);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subAccountName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subAccountNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subAccountPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subAccountPhoneandroidTextAttrChanged);
        }
        // Text is set both when the record changes and on a full invalidation, so a rebind after
        // invalidateAll rewrites the fields from the current record.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewClickSubAccountPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subAccountName, viewClickSubAccountSubAccountNameGetSubAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subAccountPhone, viewClickSubAccountSubAccountPhoneGetSubAccountPhone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 3 comes from mCallback122 on the third button and calls onDel.
            case 3: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.SubAccountUpdateActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                // A tap made while no handler is bound is dropped.
                if (viewClickJavaLangObjectNull) {




                    viewClick.onDel();
                }
                break;
            }
            // Id 1 comes from mCallback120 on the first button and calls onLogin.
            case 1: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.SubAccountUpdateActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onLogin();
                }
                break;
            }
            // Id 2 comes from mCallback121 on the second button and calls onSubmit.
            case 2: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.SubAccountUpdateActivity.ViewClick viewClick = mViewClick;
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
        flag 1 (0x2L): subAccount
        flag 2 (0x4L): null
    flag mapping end*/
}
