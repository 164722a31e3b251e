/*
 * Declares the views and bindable variables of the SMS template creation layout and offers static
 * factories for it. Each inflate overload without a component argument delegates with
 * DataBindingUtil's default component. The deprecated overloads inflate
 * R.layout.activity_sms_template_create directly, and bind casts whatever binding that layout
 * produces for an existing view. Subclasses must implement the two setters, which store into
 * mViewClick and mSmsTemplate.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCreateActivity;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.google.zxing.client.android.R;

public abstract class ActivitySmsTemplateCreateBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton address;

  @NonNull
  public final ToggleButton billcode;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ToggleButton date;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final ToggleButton phone;

  @NonNull
  public final ToggleButton pickUpCode;

  /**
   * templateName and smsContent are the two text fields whose text is bound to the template.
   */
  @NonNull
  public final EditText smsContent;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText templateName;

  @NonNull
  public final TextView updateInfo;

  @NonNull
  public final Button view;

  /**
   * Read back through getViewClick. It is written only by the subclass setter.
   */
  @Bindable
  protected SmsTemplateCreateActivity.ViewClick mViewClick;

  /**
   * Read back through getSmsTemplate. It is null until a template is set.
   */
  @Bindable
  protected SmsTemplate mSmsTemplate;

  protected ActivitySmsTemplateCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton address, ToggleButton billcode,
      LinearLayout buttonLayout, ToggleButton date, Button delete, TextView desc,
      TextView inputCount, ToggleButton phone, ToggleButton pickUpCode, EditText smsContent,
      Button submit, EditText templateName, TextView updateInfo, Button view) {
    // The parent receives the component, the root and the count of observed fields before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.billcode = billcode;
    this.buttonLayout = buttonLayout;
    this.date = date;
    this.delete = delete;
    this.desc = desc;
    this.inputCount = inputCount;
    this.phone = phone;
    this.pickUpCode = pickUpCode;
    this.smsContent = smsContent;
    this.submit = submit;
    this.templateName = templateName;
    this.updateInfo = updateInfo;
    this.view = view;
  }

  public abstract void setViewClick(@Nullable SmsTemplateCreateActivity.ViewClick viewClick);

  @Nullable
  public SmsTemplateCreateActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  public abstract void setSmsTemplate(@Nullable SmsTemplate smsTemplate);

  @Nullable
  public SmsTemplate getSmsTemplate() {
    return mSmsTemplate;
  }

  @NonNull
  public static ActivitySmsTemplateCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsTemplateCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySmsTemplateCreateBinding>inflateInternal(inflater, R.layout.activity_sms_template_create, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySmsTemplateCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used as the parent, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsTemplateCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySmsTemplateCreateBinding>inflateInternal(inflater, R.layout.activity_sms_template_create, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySmsTemplateCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsTemplateCreateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from the activity_sms_template_create layout. The result is cast to this
    // type.
    return (ActivitySmsTemplateCreateBinding)bind(bindingComponent, view, R.layout.activity_sms_template_create);
  }
}
