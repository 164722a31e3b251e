/*
 * Abstract binding for the activity_user_change_pwd layout. It holds final references to three
 * EditTexts and a submit button, plus two bindable variables, a SysUser and a ViewClick handler,
 * whose setters a subclass implements. The inflate overloads build the tree through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an existing tree.
 * DataBindingUtil.getDefaultComponent() fills in when no component is given.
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

import com.example.zhangdong.nydh.xxx.network.activity.UserChangePasswordActivity;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.google.zxing.client.android.R;

public abstract class ActivityUserChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText newPassword2;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final Button submit;

  /**
   * Source of the text shown in the password fields; it is null until setUser runs.
   */
  @Bindable
  protected SysUser mUser;

  /**
   * Handler for the layout's clicks; it is null until setViewClick runs.
   */
  @Bindable
  protected UserChangePasswordActivity.ViewClick mViewClick;

  /**
   * Receives views a subclass has already found in the inflated tree and stores them as given.
   */
  protected ActivityUserChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText newPassword, EditText newPassword2, EditText oldPassword, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newPassword = newPassword;
    this.newPassword2 = newPassword2;
    this.oldPassword = oldPassword;
    this.submit = submit;
  }

  /**
   * Abstract so the subclass can flag its text bindings for refresh when the user object is
   * replaced.
   */
  public abstract void setUser(@Nullable SysUser user);

  @Nullable
  public SysUser getUser() {
    return mUser;
  }

  public abstract void setViewClick(@Nullable UserChangePasswordActivity.ViewClick viewClick);

  @Nullable
  public UserChangePasswordActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static ActivityUserChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityUserChangePwdBinding>inflateInternal(inflater, R.layout.activity_user_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned tree detached.
    return ViewDataBinding.<ActivityUserChangePwdBinding>inflateInternal(inflater, R.layout.activity_user_change_pwd, null, false, component);
  }

  public static ActivityUserChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_user_change_pwd tree.
    return (ActivityUserChangePwdBinding)bind(component, view, R.layout.activity_user_change_pwd);
  }
}
