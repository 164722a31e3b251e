/*
 * Abstract binding for the activity_user_register layout. It holds final references to eleven of
 * its views (five EditTexts, three CheckBoxes, two Buttons and one TextView) and two bindable
 * variables, a SysUser and a ViewClick handler, whose setters are abstract. The inflate overloads
 * build the tree through ViewDataBinding.inflateInternal and the bind overloads wrap an existing
 * tree. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.UserRegisterActivity;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.google.zxing.client.android.R;

public abstract class ActivityUserRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxRegister;

  @NonNull
  public final Button getRegisterCaptcha;

  @NonNull
  public final EditText loginName;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password2;

  @NonNull
  public final TextView registerDesc;

  @NonNull
  public final EditText salt;

  @NonNull
  public final CheckBox showPwd;

  @NonNull
  public final CheckBox showPwd2;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText userName;

  /**
   * Bindable user object returned by getUser; it stays null until setUser runs.
   */
  @Bindable
  protected SysUser mUser;

  /**
   * Bindable click handler returned by getViewClick; it stays null until setViewClick runs.
   */
  @Bindable
  protected UserRegisterActivity.ViewClick mViewClick;

  /**
   * Views arrive in the alphabetical order of their field names, checkboxRegister through
   * userName. A subclass must keep this order, since several parameters share a type and a swapped
   * pair would still compile.
   */
  protected ActivityUserRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxRegister, Button getRegisterCaptcha, EditText loginName, EditText password,
      EditText password2, TextView registerDesc, EditText salt, CheckBox showPwd,
      CheckBox showPwd2, Button submit, EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxRegister = checkboxRegister;
    this.getRegisterCaptcha = getRegisterCaptcha;
    this.loginName = loginName;
    this.password = password;
    this.password2 = password2;
    this.registerDesc = registerDesc;
    this.salt = salt;
    this.showPwd = showPwd;
    this.showPwd2 = showPwd2;
    this.submit = submit;
    this.userName = userName;
  }

  /**
   * Abstract; the implementing subclass decides which bindings to refresh when the user object
   * changes.
   */
  public abstract void setUser(@Nullable SysUser user);

  @Nullable
  public SysUser getUser() {
    return mUser;
  }

  /**
   * Abstract for the same reason, applied to the click handler.
   */
  public abstract void setViewClick(@Nullable UserRegisterActivity.ViewClick viewClick);

  @Nullable
  public UserRegisterActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityUserRegisterBinding>inflateInternal(inflater, R.layout.activity_user_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned tree detached.
    return ViewDataBinding.<ActivityUserRegisterBinding>inflateInternal(inflater, R.layout.activity_user_register, null, false, component);
  }

  /**
   * Uses the default component for the wrapped tree.
   */
  public static ActivityUserRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_user_register tree.
    return (ActivityUserRegisterBinding)bind(component, view, R.layout.activity_user_register);
  }
}
