/*
 * Implements the customer-create binding by keeping the name, phone and remarks fields in step
 * with the Contacts variable in both directions. Setting contacts raises flag 0x1 and schedules a
 * rebind, and executeBindings then copies the three getters into the fields. On the first full
 * pass, flag 0x2, it also attaches a text watcher to each field, and that watcher's inverse
 * listener writes the typed text back through the matching setter. Both directions go through
 * mContacts, and every access to the dirty flags is synchronized on this binding.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

/**
 * Two-way binds name, phone, remarks to contacts.
 */
public class ActivityCustomerCreateBindingImpl extends ActivityCustomerCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id and take slots 4 to 7; name, phone and
        // remarks hold slots 1 to 3 through their binding tags.
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.radioButton1, 5);
        sViewsWithIds.put(R.id.radioButton2, 6);
        sViewsWithIds.put(R.id.submit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once the watcher is attached: the field's current text goes
        // into contactsName, and it is dropped if no Contacts is set.
        @Override
        public void onChange() {
            // Inverse of contacts.contactsName
            //         is contacts.setContactsName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // contacts != null
            boolean contactsJavaLangObjectNull = false;
            // contacts
            com.example.zhangdong.nydh.xxx.network.bean.Contacts contacts = mContacts;



            contactsJavaLangObjectNull = (contacts) != (null);
            if (contactsJavaLangObjectNull) {




                contacts.setContactsName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The phone field follows the same pattern and feeds setContactsPhone.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contacts.contactsPhone
            //         is contacts.setContactsPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // contacts != null
            boolean contactsJavaLangObjectNull = false;
            // contacts
            com.example.zhangdong.nydh.xxx.network.bean.Contacts contacts = mContacts;



            contactsJavaLangObjectNull = (contacts) != (null);
            if (contactsJavaLangObjectNull) {




                contacts.setContactsPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener remarksandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contacts.remark
            //         is contacts.setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarks);
            // localize variables for thread safety
            // contacts != null
            boolean contactsJavaLangObjectNull = false;
            // contacts
            com.example.zhangdong.nydh.xxx.network.bean.Contacts contacts = mContacts;



            contactsJavaLangObjectNull = (contacts) != (null);
            if (contactsJavaLangObjectNull) {




                contacts.setRemark(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityCustomerCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the three tagged text fields at 1 to 3, and the four views
        // with ids at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's alphabetical parameters:
        // radioButton1 is slot 5 but comes third, radioGroup is slot 4 but comes fifth, and
        // remarks is slot 3 but comes sixth.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags on the three text fields and on the root removes the markers that
        // mapBindings used to find them.
        this.name.setTag(null);
        this.phone.setTag(null);
        this.remarks.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind flag. It is the only flag that reattaches the text
                // watchers, and executeBindings treats it as covering contacts as well through the
                // 0x3L mask.
                mDirtyFlags = 0x2L;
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
        // Only BR.contacts is accepted; any other id leaves the binding untouched and returns
        // false.
        if (BR.contacts == variableId) {
            setContacts((com.example.zhangdong.nydh.xxx.network.bean.Contacts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContacts(@Nullable com.example.zhangdong.nydh.xxx.network.bean.Contacts Contacts) {
        this.mContacts = Contacts;
        synchronized(this) {
            // OR-ing keeps a pending full rebind (0x2L) if one is still queued.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells any property-change listeners registered on this binding
        // that contacts changed.
        notifyPropertyChanged(BR.contacts);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made directly on a Contacts object are
        // not seen until setContacts or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.bean.Contacts contacts = mContacts;
        java.lang.String contactsContactsName = null;
        java.lang.String contactsContactsPhone = null;
        java.lang.String contactsRemark = null;

        // Example: after setContacts alone the flags are 0x1. Since 0x1 & 0x3 is nonzero the texts
        // refresh, but since 0x1 & 0x2 is zero the watchers are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null contacts leaves all three strings null, and those nulls are what the
                // fields are given.
                if (contacts != null) {
                    // read contacts.contactsName
                    contactsContactsName = contacts.getContactsName();
                    // read contacts.contactsPhone
                    contactsContactsPhone = contacts.getContactsPhone();
                    // read contacts.remark
                    contactsRemark = contacts.getRemark();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, contactsContactsName);
            // These setText calls run before the watchers are attached in the same pass, so on the
            // first pass the initial fill is not echoed back into contacts; on later passes a
            // changed text does reach the already attached watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, contactsContactsPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarks, contactsRemark);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            // Null before, on and after callbacks leave the inverse listener as the only work the
            // watcher does.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarks, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarksandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contacts
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
