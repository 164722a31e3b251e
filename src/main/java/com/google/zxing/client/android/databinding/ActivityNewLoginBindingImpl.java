/*
 * Completes ActivityNewLoginBinding with two-way text binding and click dispatch. On a full
 * refresh, executeBindings attaches one click listener per clickable view and a text watcher to
 * each EditText. Whenever a new user or a full refresh is pending, it copies the user's phone and
 * password into the fields. Edits flow back through the two inverse listeners into the same
 * AppUser. Clicks go through _internalCallbackOnClick, which reads mViewClick only when a click
 * happens. The bits in mDirtyFlags are 0x1 for the user, 0x2 for viewClick and 0x4 for a full
 * refresh.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;

public class ActivityNewLoginBindingImpl extends ActivityNewLoginBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone: each of the nine slots holds either the root or a view
        // that gets a listener or text below.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Each click listener is built with this binding and a source id from 1 to 6, which
     * _internalCallbackOnClick switches on. Field names and ids do not line up; for example,
     * mCallback9 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows this to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ScrollView, 1 the logo, 2 userName, 3 password, 4 showPwd, 5 a
        // TextView, 6 login, 7 a LinearLayout, and 8 a TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        this.login.setTag(null);
        this.loginLogo.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.password.setTag(null);
        this.showPwd.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // The listeners are created here but only attached to views in executeBindings, on a pass
        // with the 0x4 bit set.
        mCallback14 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        // The two inverse listener fields are instance initializers, which Java runs before this
        // constructor body, so they already exist when the first pass installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending 0x1 or 0x2, but 0x4 passes both masks, so
                // listeners, watchers and texts are all set anyway.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false with no change.
        if (BR.user == variableId) {
            setUser((com.example.zhangdong.nydh.xxx.network.bean.AppUser) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.LoginActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.example.zhangdong.nydh.xxx.network.bean.AppUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.LoginActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Sets 0x2, which neither mask in executeBindings tests, so the pass does no view
            // work. The new handler still takes effect, because each callback reads mViewClick
            // when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a setter that runs during the pass marks a new bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.bean.AppUser user = mUser;
        java.lang.String userPassowrd = null;
        java.lang.String userUserPhone = null;

        // 0x5 matches a new user or a full refresh; a null user leaves both strings null and
        // clears the two fields.
        if ((dirtyFlags & 0x5L) != 0) {

                if (user != null) {
                    // read user.passowrd
                    userPassowrd = user.getPassowrd();
                    // read user.userPhone
                    userUserPhone = user.getUserPhone();
                }
        }
        // Only a full refresh reattaches listeners and watchers, because none of them depend on
        // the user or on viewClick.
        if ((dirtyFlags & 0x4L) != 0) {

            this.login.setOnClickListener(mCallback12);
            this.loginLogo.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView7.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback14);
            // Only the inverse listener is supplied, with the three text hooks null; the inverse
            // listener is what copies edits back into the user.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.showPwd.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setUser sets 0x1, and 0x1 & 0x5 is 1 while 0x1 & 0x4 is 0, so only the two
            // texts change and the listeners stay as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, userPassowrd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userUserPhone);
        }
    }
    /**
     * The six callbacks share one shape: read mViewClick once and do nothing if it is null, so
     * clicks before setViewClick are dropped.
     */
    private void callbackRegisterText(int sourceId, android.view.View callbackArg_0) {
        com.example.zhangdong.nydh.xxx.network.activity.LoginActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean isViewClickJavaLangObjectNull = false;

        isViewClickJavaLangObjectNull = (viewClick) != (null);
        if (isViewClickJavaLangObjectNull) {

            viewClick.onRegister();
        }
    }
    private void callbackForgetPassword(int sourceId, android.view.View callbackArg_0) {
        com.example.zhangdong.nydh.xxx.network.activity.LoginActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean isViewClickJavaLangObjectNull = false;

        isViewClickJavaLangObjectNull = (viewClick) != (null);
        if (isViewClickJavaLangObjectNull) {

            viewClick.onForgetPassword();
        }
    }
    /**
     * Ids 5 and 6 both end in onRegister; they come from the LinearLayout in slot 7 and the
     * TextView in slot 8.
     */
    private void callbackRegisterLayout(int sourceId, android.view.View callbackArg_0) {
        com.example.zhangdong.nydh.xxx.network.activity.LoginActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean isViewClickJavaLangObjectNull = false;

        isViewClickJavaLangObjectNull = (viewClick) != (null);
        if (isViewClickJavaLangObjectNull) {

            viewClick.onRegister();
        }
    }
    private void callbackLogin(int sourceId, android.view.View callbackArg_0) {
        com.example.zhangdong.nydh.xxx.network.activity.LoginActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean isViewClickJavaLangObjectNull = false;

        isViewClickJavaLangObjectNull = (viewClick) != (null);
        if (isViewClickJavaLangObjectNull) {

            viewClick.onLogin();
        }
    }
    private void callbackToggleShowPassword(int sourceId, android.view.View callbackArg_0) {
        com.example.zhangdong.nydh.xxx.network.activity.LoginActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean isViewClickJavaLangObjectNull = false;

        isViewClickJavaLangObjectNull = (viewClick) != (null);
        if (isViewClickJavaLangObjectNull) {

            viewClick.onToggleShowPassword();
        }
    }
    private void callbackLogoClick(int sourceId, android.view.View callbackArg_0) {
        com.example.zhangdong.nydh.xxx.network.activity.LoginActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean isViewClickJavaLangObjectNull = false;

        isViewClickJavaLangObjectNull = (viewClick) != (null);
        if (isViewClickJavaLangObjectNull) {

            viewClick.onLogoClick();
        }
    }
    /**
     * Single entry point for all six listeners; each case maps the id given at construction to its
     * handler. For example, a tap on login arrives with id 4 from mCallback12 and calls onLogin.
     * An id outside 1 to 6 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 6: {
                callbackRegisterText(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                callbackLogin(sourceId, callbackArg_0);
                break;
            }
            case 5: {
                callbackRegisterLayout(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                callbackToggleShowPassword(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                callbackForgetPassword(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                callbackLogoClick(sourceId, callbackArg_0);
                break;
            }
        }
    }
    /**
     * Inverse side of the password field: it reads the current text and stores it on the bound
     * user with setPassowrd. With no user set, the edit is kept only in the view.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.passowrd: user.setPassowrd(text)
            java.lang.String passwordandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            com.example.zhangdong.nydh.xxx.network.bean.AppUser user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {

                user.setPassowrd(((java.lang.String) passwordandroidTextAttrChanged));
            }
        }
    };
    /**
     * Same as the password listener but for userName, stored with setUserPhone; with no user set,
     * the text stays only in the view.
     */
    private androidx.databinding.InverseBindingListener userNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.userPhone: user.setUserPhone(text)
            java.lang.String userNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            com.example.zhangdong.nydh.xxx.network.bean.AppUser user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {

                user.setUserPhone(((java.lang.String) userNameandroidTextAttrChanged));
            }
        }
    };
}
