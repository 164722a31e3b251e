/*
 * Exposes the views of the activity_new_login layout as typed fields and holds two bound values.
 * One is the AppUser whose phone and password fill the text fields; the other is a
 * LoginActivity.ViewClick that the subclass calls on clicks. Instances come from the inflate
 * overloads, which inflate that layout, or from bind, for a view already inflated from it. A
 * subclass implements both setters, which store the value and schedule a refresh; the getters read
 * the stored fields back.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;
import com.example.zhangdong.nydh.xxx.network.bean.AppUser;
import com.google.zxing.client.android.R;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button login;

    @NonNull
    public final ImageView loginLogo;

    @NonNull
    public final EditText password;

    @NonNull
    public final CheckBox showPwd;

    @NonNull
    public final EditText userName;

    /**
     * Null until setUser is called; the subclass reads it when binding and writes text edits back
     * into this same object.
     */
    @Bindable
    protected AppUser mUser;

    /**
     * The subclass reads this at click time rather than when binding, so a replacement takes
     * effect on the next click.
     */
    @Bindable
    protected LoginActivity.ViewClick mViewClick;

    /**
     * Stores the views found by the subclass. Two of them are EditText, so passing password and
     * userName in the wrong order would still compile.
     */
    protected ActivityNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button login, ImageView loginLogo, EditText password, CheckBox showPwd, EditText userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.login = login;
        this.loginLogo = loginLogo;
        this.password = password;
        this.showPwd = showPwd;
        this.userName = userName;
    }

    public abstract void setUser(@Nullable AppUser user);

    @Nullable
    public AppUser getUser() {
        return mUser;
    }

    public abstract void setViewClick(@Nullable LoginActivity.ViewClick viewClick);

    @Nullable
    public LoginActivity.ViewClick getViewClick() {
        return mViewClick;
    }

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate path builds activity_new_login no matter
        // which parent is given.
        return ((ActivityNewLoginBinding)inflateInternal(inflater, R.layout.activity_new_login, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the new hierarchy is returned unattached.
        return ((ActivityNewLoginBinding)inflateInternal(inflater, R.layout.activity_new_login, null, false, component));
    }

    public static ActivityNewLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityNewLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the shared bind result, so the view must have been inflated from
        // activity_new_login.
        return (ActivityNewLoginBinding)bind(component, view, R.layout.activity_new_login);
    }
}
