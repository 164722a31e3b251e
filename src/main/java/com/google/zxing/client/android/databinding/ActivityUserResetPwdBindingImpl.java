/*
 * Binds the password-reset screen to a SysUser and a ViewClick handler. mapBindings fills nine
 * slots, of which four views (the root, two checkboxes and the submit button) are held only here,
 * because the base class gives them no field. A pass of executeBindings copies loginName, password
 * and salt from the user into their EditTexts and installs watchers that write edits back into the
 * user. The same pass attaches four click callbacks whose ids _internalCallbackOnClick maps to
 * ViewClick methods. mDirtyFlags, guarded by the object's lock, is shared by the setters,
 * invalidateAll and executeBindings to pick which parts of a pass run.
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
 * Two-way binds loginName, password, salt to user; routes 4 clicks to viewClick.
 */
public class ActivityUserResetPwdBindingImpl extends ActivityUserResetPwdBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // password2 has an id but no expression, so it is placed by id at slot 8, after the tagged
        // slots 0 to 7.
        sViewsWithIds.put(R.id.password2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have no field in the base class and are reachable only through this binding.
     */
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.Button mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the loginName text into mUser on each change once executeBindings has installed
        // the watcher.
        @Override
        public void onChange() {
            // Inverse of user.loginName
            //         is user.setLoginName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.example.zhangdong.nydh.xxx.network.bean.SysUser user = mUser;



            // When no user is set, the edit is dropped.
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setLoginName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same write-back, from the password field into setPassword.
        @Override
        public void onChange() {
            // Inverse of user.password
            //         is user.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.example.zhangdong.nydh.xxx.network.bean.SysUser user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener saltandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same write-back, from the salt field into setSalt.
        @Override
        public void onChange() {
            // Inverse of user.salt
            //         is user.setSalt((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(salt);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.example.zhangdong.nydh.xxx.network.bean.SysUser user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setSalt(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityUserResetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root LinearLayout and 8, for password2, is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot casts must match the layout's view types or construction throws
        // ClassCastException; slot 8 reaches the base class only as a field and is never bound.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            );
        this.getRegisterCaptcha.setTag(null);
        this.loginName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 3 and 4 hold CheckBoxes and slot 7 holds a Button; all three get click callbacks
        // in executeBindings.
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.password.setTag(null);
        this.salt.setTag(null);
        // Lets a later bind or getBinding on the root find this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        // The ids are the sourceIds of _internalCallbackOnClick: 1 goes with mboundView3, 2 with
        // mboundView4, 3 with getRegisterCaptcha and 4 with mboundView7.
        mCallback2 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 4);
        // Runs after all four callbacks are assigned, so the pass it requests attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks of executeBindings, so one pass both reloads the text and
                // installs the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException.
        if (BR.user == variableId) {
            setUser((com.example.zhangdong.nydh.xxx.network.bean.SysUser) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.UserResetPasswordActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.example.zhangdong.nydh.xxx.network.bean.SysUser User) {
        this.mUser = User;
        synchronized(this) {
            // 0x1 matches the 0x5 mask but not 0x4: a new user refreshes the three fields only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.UserResetPasswordActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // 0x2 matches no mask in executeBindings, so no views are updated; the handler is read
            // when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes made through SysUser's own setters show only after
        // setUser or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during the pass remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.bean.SysUser user = mUser;
        java.lang.String userLoginName = null;
        java.lang.String userPassword = null;
        java.lang.String userSalt = null;

        // 0x5 is the user bit together with the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user, all three strings stay null and each field is set from null.
                if (user != null) {
                    // read user.loginName
                    userLoginName = user.getLoginName();
                    // read user.password
                    userPassword = user.getPassword();
                    // read user.salt
                    userSalt = user.getSalt();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, userLoginName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, userPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salt, userSalt);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.getRegisterCaptcha.setOnClickListener(mCallback3);
            // The watchers and listeners in this block are attached only on a pass that carries
            // 0x4. password2 gets no watcher, so its text never reaches the user.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.salt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, saltandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 to 4 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.UserResetPasswordActivity.ViewClick viewClick = mViewClick;



                // The handler is read at click time, and a missing handler makes the click a
                // no-op.
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.onToggleShowPassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.UserResetPasswordActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.onToggleShowPassword2();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.UserResetPasswordActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.onGetRegisterCaptcha();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.UserResetPasswordActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    // Reached from the button in slot 7 through callback 4.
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
    //end
}
