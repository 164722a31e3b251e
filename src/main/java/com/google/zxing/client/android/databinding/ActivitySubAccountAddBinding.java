/*
 * Declares the typed view holder for the activity_sub_account_add layout. It holds four EditTexts
 * and a code button, plus two bindable variables: a click handler and a SubAccount record. A
 * subclass implements the setters for those variables. The static inflate and bind factories pass
 * the layout resource to ViewDataBinding, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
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

import com.example.zhangdong.nydh.xxx.network.activity.SubAccountAddActivity;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.google.zxing.client.android.R;

public abstract class ActivitySubAccountAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText code;

  @NonNull
  public final Button codeButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText subAccountName;

  @NonNull
  public final EditText subAccountPhone;

  /**
   * The click handler that getViewClick returns. It is null until a setter stores one.
   */
  @Bindable
  protected SubAccountAddActivity.ViewClick mViewClick;

  /**
   * The record whose fields the subclass shows in the EditTexts and updates from them.
   */
  @Bindable
  protected SubAccount mSubAccount;

  /**
   * Stores each view argument unchanged. A subclass must pass the views in this parameter order,
   * and _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ActivitySubAccountAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code, Button codeButton, EditText password, EditText subAccountName,
      EditText subAccountPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.codeButton = codeButton;
    this.password = password;
    this.subAccountName = subAccountName;
    this.subAccountPhone = subAccountPhone;
  }

  public abstract void setViewClick(@Nullable SubAccountAddActivity.ViewClick viewClick);

  @Nullable
  public SubAccountAddActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  public abstract void setSubAccount(@Nullable SubAccount subAccount);

  @Nullable
  public SubAccount getSubAccount() {
    return mSubAccount;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true. root may be null.
   */
  @NonNull
  public static ActivitySubAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubAccountAddBinding>inflateInternal(inflater, R.layout.activity_sub_account_add, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so the returned root view is never attached.
   */
  @NonNull
  public static ActivitySubAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubAccountAddBinding>inflateInternal(inflater, R.layout.activity_sub_account_add, null, false, component);
  }

  /**
   * Wraps an already inflated view from this layout, using the default component.
   */
  public static ActivitySubAccountAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubAccountAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding produce the binding for this layout, which is cast to
    // this type.
    return (ActivitySubAccountAddBinding)bind(component, view, R.layout.activity_sub_account_add);
  }
}
