/*
 * Gives typed access to the activity_imitate_sms_send layout: three ClearEditText inputs, a
 * content EditText, a pick-up time label, three image buttons, a submit button and a phone row
 * layout. It also carries two bindable variables: an SmsSend whose fields fill the inputs, and a
 * ViewClick handler for the buttons. Their getters read the stored values, while the setters stay
 * abstract so the Impl subclass can mark them dirty and schedule a rebind. The inflate and bind
 * overloads resolve this layout id through the ViewDataBinding base methods, using the default
 * component when none is passed.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.example.zhangdong.nydh.xxx.network.activity.ImitateSmsSendActivity;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.google.zxing.client.android.R;

public abstract class ActivityImitateSmsSendBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText billcode;

  @NonNull
  public final EditText content;

  @NonNull
  public final ClearEditText phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final ClearEditText pickUpCode;

  @NonNull
  public final TextView pickUpTime;

  @NonNull
  public final ImageButton pickUpTimeSelect;

  @NonNull
  public final ImageButton scan;

  @NonNull
  public final ImageButton scanPickUpCode;

  @NonNull
  public final Button submit;

  /**
   * The subclass's click callbacks read this at click time, so while it is null, button presses do
   * nothing.
   */
  @Bindable
  protected ImitateSmsSendActivity.ViewClick mViewClick;

  /**
   * Supplies the four text inputs' contents and receives their edits; when it is null, the bound
   * text is cleared and edits are not stored.
   */
  @Bindable
  protected SmsSend mSmsSend;

  protected ActivityImitateSmsSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText billcode, EditText content, ClearEditText phone,
      LinearLayout phoneLayout, ClearEditText pickUpCode, TextView pickUpTime,
      ImageButton pickUpTimeSelect, ImageButton scan, ImageButton scanPickUpCode, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billcode = billcode;
    this.content = content;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.pickUpCode = pickUpCode;
    this.pickUpTime = pickUpTime;
    this.pickUpTimeSelect = pickUpTimeSelect;
    this.scan = scan;
    this.scanPickUpCode = scanPickUpCode;
    this.submit = submit;
  }

  /**
   * Abstract here, so storing the handler and requesting a rebind are left to the implementing
   * subclass; getViewClick only returns what was stored.
   */
  public abstract void setViewClick(@Nullable ImitateSmsSendActivity.ViewClick viewClick);

  @Nullable
  public ImitateSmsSendActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  /**
   * Like setViewClick, left abstract; the subclass decides how a new SmsSend reaches the inputs.
   */
  public abstract void setSmsSend(@Nullable SmsSend smsSend);

  @Nullable
  public SmsSend getSmsSend() {
    return mSmsSend;
  }

  @NonNull
  public static ActivityImitateSmsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImitateSmsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and lets the base class build the matching binding instance.
    return ViewDataBinding.<ActivityImitateSmsSendBinding>inflateInternal(inflater, R.layout.activity_imitate_sms_send, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImitateSmsSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImitateSmsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root stays detached until the caller adds
    // it.
    return ViewDataBinding.<ActivityImitateSmsSendBinding>inflateInternal(inflater, R.layout.activity_imitate_sms_send, null, false, component);
  }

  public static ActivityImitateSmsSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityImitateSmsSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id from an already inflated view, and the
    // result is cast to this type.
    return (ActivityImitateSmsSendBinding)bind(component, view, R.layout.activity_imitate_sms_send);
  }
}
