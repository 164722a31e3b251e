/*
 * Declares the view fields and bindable variables for the password-reset screen, for which
 * ActivityUserResetPwdBindingImpl supplies the binding logic. The static inflate and bind methods
 * all end in ViewDataBinding.inflateInternal or bind with layout activity_user_reset_pwd, so the
 * view hierarchy and its binding are always created together. Callers then supply a SysUser and a
 * ViewClick through the abstract setters, and the getters return whatever was last set.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.UserResetPasswordActivity;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.google.zxing.client.android.R;

/**
 * Binding for activity_user_reset_pwd: phone, new password and SMS code are two-way bound to
 * the SysUser; the confirmation field is read directly.
 */
public abstract class ActivityUserResetPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button getRegisterCaptcha;
    @NonNull
    public final EditText loginName;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText password2;
    @NonNull
    public final EditText salt;
    /**
     * Written only by the subclass's setUser; while the screen is edited, the subclass's text
     * watchers change fields of this same object instead of replacing it.
     */
    @Bindable
    protected SysUser mUser;
    /**
     * Read at the moment a button is clicked, so it may be replaced at any time.
     */
    @Bindable
    protected UserResetPasswordActivity.ViewClick mViewClick;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivityUserResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button getRegisterCaptcha
            , EditText loginName
            , EditText password
            , EditText password2
            , EditText salt
            ) {
        // The Impl passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.getRegisterCaptcha = getRegisterCaptcha;
        this.loginName = loginName;
        this.password = password;
        this.password2 = password2;
        this.salt = salt;
    }

    public abstract void setUser(@Nullable SysUser user);

    /**
     * Returns null until setUser has been called with a user.
     */
    @Nullable
    public SysUser getUser() {
        return mUser;
    }

    public abstract void setViewClick(@Nullable UserResetPasswordActivity.ViewClick viewClick);

    @Nullable
    public UserResetPasswordActivity.ViewClick getViewClick() {
        return mViewClick;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityUserResetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_reset_pwd, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityUserResetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which views are expected; inflateInternal inflates that layout and
        // returns its binding.
        return ViewDataBinding.<ActivityUserResetPwdBinding>inflateInternal(inflater, R.layout.activity_user_reset_pwd, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityUserResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_reset_pwd, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityUserResetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root.
        return ViewDataBinding.<ActivityUserResetPwdBinding>inflateInternal(inflater, R.layout.activity_user_reset_pwd, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_user_reset_pwd; a view from any other layout cannot be
     * bound here.
     */
    public static ActivityUserResetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityUserResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the layout-specific bind is cast to this type, matching the layout id
        // passed.
        return (ActivityUserResetPwdBinding)bind(component, view, R.layout.activity_user_reset_pwd);
    }
}
