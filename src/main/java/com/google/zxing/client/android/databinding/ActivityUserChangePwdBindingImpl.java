/*
 * Concrete binding for activity_user_change_pwd. It routes clicks on three checkboxes and the
 * submit button to the ViewClick handler and keeps two EditTexts in step with the SysUser in both
 * directions: oldPassword with user.password and newPassword with user.salt. Setters set a dirty
 * bit (0x1 user, 0x2 viewClick, 0x4 full refresh) and request a rebind. executeBindings then
 * snapshots the bits, pushes user values into the fields and, on a full refresh, installs
 * listeners and text watchers. Typing flows back through the two inverse listeners, which write
 * into whatever user is set at that moment.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.generated.callback.OnClickListener;

public class ActivityUserChangePwdBindingImpl extends ActivityUserChangePwdBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only newPassword2 is found by id, in slot 7, because no binding expression tags it; the
        // other slots come from tags.
        sViewsWithIds.put(R.id.newPassword2, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Three checkboxes with no id, reached only through slots 2, 4 and 5; their clicks go to
     * onToggleShowPassword1, 2 and 3.
     */
    @NonNull
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    // listeners
    private OnClickListener mCallback80;
    private OnClickListener mCallback81;
    private OnClickListener mCallback82;
    /**
     * mCallback79 carries source id 1 for mboundView2, 80 is 2 for mboundView4, 81 is 3 for
     * mboundView5 and 82 is 4 for submit.
     */
    private OnClickListener mCallback79;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener newPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in newPassword and copies the current text into user.salt, the
        // reverse of executeBindings showing user.salt in that field.
        @Override
        public void onChange() {
            // Inverse of user.salt
            //         is user.setSalt((String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassword);
            // localize variables for thread safety
            // user
            com.example.zhangdong.nydh.xxx.network.bean.SysUser user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;



            // user != null
            userJavaLangObjectNull = (user) != (null);
            // With no user set, the edit is kept only in the view and nothing is written.
            if (userJavaLangObjectNull) {



                // is user.setSalt((String) callbackArg_0)
                user.setSalt(((java.lang.String) callbackArg0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener oldPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for oldPassword, whose text is written to user.password.
        @Override
        public void onChange() {
            // Inverse of user.password
            //         is user.setPassword((String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPassword);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.example.zhangdong.nydh.xxx.network.bean.SysUser user = mUser;



            // user != null
            userJavaLangObjectNull = (user) != (null);
            // A null user again drops the edit.
            if (userJavaLangObjectNull) {



                // is user.setPassword((String) callbackArg_0)
                user.setPassword(((java.lang.String) callbackArg0));
            }
        }
    };

    public ActivityUserChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, which is enough for newPassword2 at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: oldPassword 1, mboundView2 2, newPassword 3, mboundView4 4, mboundView5 5,
     * submit 6, newPassword2 7.
     */
    private ActivityUserChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.newPassword.setTag(null);
        this.oldPassword.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new OnClickListener(this, 2);
        mCallback81 = new OnClickListener(this, 3);
        mCallback82 = new OnClickListener(this, 4);
        mCallback79 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4 is set, yet both blocks of executeBindings run,
                // because the 0x5 mask also contains 0x4.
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
        // Any id other than user or viewClick falls through to false.
        if (BR.user == variableId) {
            setUser((com.example.zhangdong.nydh.xxx.network.bean.SysUser) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.UserChangePasswordActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.example.zhangdong.nydh.xxx.network.bean.SysUser User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 drives only the text refresh: 0x1 & 0x5 is nonzero but 0x1 & 0x4 is zero, so
            // listeners and watchers are not installed again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.UserChangePasswordActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so only the click path, which reads
            // mViewClick when a click happens, sees the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that bits set during the pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.bean.SysUser user = mUser;
        java.lang.String userPassword = null;
        java.lang.String userSalt = null;
        com.example.zhangdong.nydh.xxx.network.activity.UserChangePasswordActivity.ViewClick viewClick = mViewClick;
        // The getters run only on a user change or a full refresh; with a null user both strings
        // stay null and those nulls are passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {

            if (user != null) {
                // read user.password
                userPassword = user.getPassword();
                // read user.salt
                userSalt = user.getSalt();
            }
        }
        // Installs the click listeners and text watchers on a full refresh; each watcher forwards
        // text changes to its inverse listener above.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback79);
            this.mboundView4.setOnClickListener(mCallback80);
            this.mboundView5.setOnClickListener(mCallback81);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(oldPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordandroidTextAttrChanged);
            this.submit.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // newPassword shows user.salt and oldPassword shows user.password, the same pairs the
            // inverse listeners write back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, userSalt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPassword, userPassword);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.UserChangePasswordActivity.ViewClick viewClick = mViewClick;



        // Cases map the ids set in the constructor: 1, 2 and 3 toggle the three password displays
        // and 4 submits; a null handler or an id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 2: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                // viewClick != null
                if (viewClickJavaLangObjectNull) {



                    viewClick.onToggleShowPassword2();
                }
                break;
            }
            case 3: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                // viewClick != null
                if (viewClickJavaLangObjectNull) {



                    viewClick.onToggleShowPassword3();
                }
                break;
            }
            case 1: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                // viewClick != null
                if (viewClickJavaLangObjectNull) {



                    viewClick.onToggleShowPassword1();
                }
                break;
            }
            case 4: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                // viewClick != null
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
        flag 0 (0x1L): user
        flag 1 (0x2L): viewClick
        flag 2 (0x4L): null
    flag mapping end*/
}
