/*
 * Concrete binding for the sub-account add form. It keeps four EditTexts in two-way sync with a
 * SubAccount record and routes two button clicks to a ViewClick handler. The setters store a
 * variable, set its bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * the flags, copies the record's fields into the EditTexts when the record bit or the
 * invalidateAll bit is set, and on invalidateAll passes also installs the text watchers and click
 * listeners. Each watcher writes edited text into whatever SubAccount is current when the edit
 * happens. Clicks reach _internalCallbackOnClick with a source id of 1 or 2.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;

public class ActivitySubAccountAddBindingImpl extends ActivitySubAccountAddBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id-only views, mapBindings fills every slot from binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The submit button from slot 6. Unlike the other views it is private and is reached only
     * through its click listener.
     */
    @NonNull
    private final android.widget.Button submitButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener codeClickCallback;
    @Nullable
    private final android.view.View.OnClickListener submitClickCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of subAccount.getCode()
            //         is subAccount.setCode((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // subAccount != null
            boolean subAccountJavaLangObjectNull = false;
            // subAccount
            com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount subAccount = mSubAccount;



            // mSubAccount is read into a local once, so a concurrent setSubAccount cannot turn it
            // null between this check and the setter call.
            subAccountJavaLangObjectNull = (subAccount) != (null);
            if (subAccountJavaLangObjectNull) {


                subAccount.setCode(((java.lang.String) text));
            }
        }
    };
    /**
     * Same pattern as the code listener, writing the password field's text into the record's
     * password.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of subAccount.getPassword()
            //         is subAccount.setPassword((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // subAccount != null
            boolean subAccountJavaLangObjectNull = false;
            // subAccount
            com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount subAccount = mSubAccount;



            subAccountJavaLangObjectNull = (subAccount) != (null);
            if (subAccountJavaLangObjectNull) {


                subAccount.setPassword(((java.lang.String) text));
            }
        }
    };
    /**
     * Copies the name field's text into the current record's sub-account name, skipping the write
     * when no record is set.
     */
    private androidx.databinding.InverseBindingListener subAccountNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of subAccount.getSubAccountName()
            //         is subAccount.setSubAccountName((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subAccountName);
            // localize variables for thread safety
            // subAccount != null
            boolean subAccountJavaLangObjectNull = false;
            // subAccount
            com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount subAccount = mSubAccount;



            subAccountJavaLangObjectNull = (subAccount) != (null);
            if (subAccountJavaLangObjectNull) {


                subAccount.setSubAccountName(((java.lang.String) text));
            }
        }
    };
    /**
     * Copies the phone field's text into the current record's sub-account phone, skipping the
     * write when no record is set.
     */
    private androidx.databinding.InverseBindingListener subAccountPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of subAccount.getSubAccountPhone()
            //         is subAccount.setSubAccountPhone((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subAccountPhone);
            // localize variables for thread safety
            // subAccount != null
            boolean subAccountJavaLangObjectNull = false;
            // subAccount
            com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount subAccount = mSubAccount;



            subAccountJavaLangObjectNull = (subAccount) != (null);
            if (subAccountJavaLangObjectNull) {


                subAccount.setSubAccountPhone(((java.lang.String) text));
            }
        }
    };

    public ActivitySubAccountAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are: 0 the root, 1 the name, 2 the phone, 3 the password, 4 the code, 5
        // the code button and 6 the submit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySubAccountAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: code, codeButton, password,
        // subAccountName, subAccountPhone.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.code.setTag(null);
        this.codeButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[6];
        this.submitButton.setTag(null);
        this.password.setTag(null);
        this.subAccountName.setTag(null);
        this.subAccountPhone.setTag(null);
        setRootTag(root);
        // listeners
        codeClickCallback = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        submitClickCallback = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit. It is part of mask 0x6, which copies the record into
                // the fields, and it alone gates the installation of watchers and click listeners.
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
        // Matches the BR id against the two declared variables and returns false for any other id.
        // A value of the wrong type for a matching id fails at the cast.
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.SubAccountAddActivity.ViewClick) variable);
        }
        else if (BR.subAccount == variableId) {
            setSubAccount((com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask in executeBindings tests bit 0x1, so a new handler redraws nothing. The click code
     * reads mViewClick at click time, so the new handler takes effect on the next click.
     */
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.SubAccountAddActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in mask 0x6, so a new record refreshes all four EditTexts on the next pass.
     */
    public void setSubAccount(@Nullable com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount SubAccount) {
        this.mSubAccount = SubAccount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subAccount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes made to the record elsewhere reach
        // the views only after another setSubAccount or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter running
            // concurrently leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.activity.SubAccountAddActivity.ViewClick viewClick = mViewClick;
        com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount subAccount = mSubAccount;
        java.lang.String subAccountCode = null;
        java.lang.String subAccountSubAccountName = null;
        java.lang.String subAccountSubAccountPhone = null;
        java.lang.String subAccountPassword = null;

        // Example: calling setSubAccount on an already bound form leaves 0x2. Since 0x2 & 0x6 is
        // nonzero, the fields are refreshed. Since 0x2 & 0x4 is 0, the watchers and listeners are
        // not installed again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record all four strings stay null, so the fields below are emptied.
                if (subAccount != null) {
                    // read subAccount.code
                    subAccountCode = subAccount.getCode();
                    // read subAccount.subAccountName
                    subAccountSubAccountName = subAccount.getSubAccountName();
                    // read subAccount.subAccountPhone
                    subAccountSubAccountPhone = subAccount.getSubAccountPhone();
                    // read subAccount.password
                    subAccountPassword = subAccount.getPassword();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // On the first pass these writes happen before the watchers are installed, so nothing
            // flows back into the record. On later passes, a changed value fires the watcher,
            // which stores the shown text back into the record.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, subAccountCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, subAccountPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subAccountName, subAccountSubAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subAccountPhone, subAccountSubAccountPhone);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The before, on and after callbacks are null, leaving the inverse listener as the
            // only action on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            // Both buttons get the callbacks built in the constructor, which look up mViewClick
            // only when clicked.
            this.codeButton.setOnClickListener(codeClickCallback);
            this.submitButton.setOnClickListener(submitClickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subAccountName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subAccountNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subAccountPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subAccountPhoneandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {

        // Ids 1 and 2 match the values given to the two callbacks. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.SubAccountAddActivity.ViewClick viewClick = mViewClick;


                // Uses a local copy of mViewClick, so a click that arrives while no handler is set
                // is ignored instead of throwing.
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    // The code button triggers onCode on the current handler.
                    viewClick.onCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.SubAccountAddActivity.ViewClick viewClick = mViewClick;


                // Checks the same local copy of the handler before the submit call, for the same
                // reason as the code button case.
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    // The submit button triggers onSubmit on the current handler.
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
