/*
 * Declares the typed view holder for the activity_stock_sendback_detailed layout. It holds twelve
 * view references, set once by the constructor, and three bindable variables: a stock-in record, a
 * send-back record and an SMS record. The setters for those variables are abstract, so a subclass
 * decides how a new value reaches the views. Callers get an instance only through the static
 * inflate and bind factories. Each factory passes the layout resource to ViewDataBinding, and the
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * component-taking ones.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockSendback;
import com.google.zxing.client.android.R;

public abstract class ActivityStockSendbackDetailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView billcode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView inImage;

  @NonNull
  public final LinearLayout inImageLayout;

  @NonNull
  public final TextView logisticsCompany;

  @NonNull
  public final TextView pickUpCode;

  @NonNull
  public final TextView pushStatus;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView receiptPhone;

  @NonNull
  public final TextView smsContent;

  @NonNull
  public final TextView smsStatus;

  @NonNull
  public final TextView stockInTime;

  /**
   * Backing field for the stock-in variable. getStockIn returns it, and it stays null until the
   * subclass setter stores a record.
   */
  @Bindable
  protected TabStockIn mStockIn;

  /**
   * Backing field for the send-back record. It is written by the subclass setter and read back by
   * getStockSendback.
   */
  @Bindable
  protected TabStockSendback mStockSendback;

  /**
   * Holds whatever the last setSmsSend call stored, or null before any call.
   */
  @Bindable
  protected SmsSend mSmsSend;

  /**
   * Stores each view argument as-is, so a subclass must pass the views in exactly this parameter
   * order. _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields
   * from it.
   */
  protected ActivityStockSendbackDetailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView billcode, ImageView imageView, TextView inImage,
      LinearLayout inImageLayout, TextView logisticsCompany, TextView pickUpCode,
      TextView pushStatus, TextView pushTime, TextView receiptPhone, TextView smsContent,
      TextView smsStatus, TextView stockInTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billcode = billcode;
    this.imageView = imageView;
    this.inImage = inImage;
    this.inImageLayout = inImageLayout;
    this.logisticsCompany = logisticsCompany;
    this.pickUpCode = pickUpCode;
    this.pushStatus = pushStatus;
    this.pushTime = pushTime;
    this.receiptPhone = receiptPhone;
    this.smsContent = smsContent;
    this.smsStatus = smsStatus;
    this.stockInTime = stockInTime;
  }

  /**
   * Abstract so the subclass can mark its own dirty state and schedule a rebind when the record
   * changes.
   */
  public abstract void setStockIn(@Nullable TabStockIn stockIn);

  @Nullable
  public TabStockIn getStockIn() {
    return mStockIn;
  }

  public abstract void setStockSendback(@Nullable TabStockSendback stockSendback);

  @Nullable
  public TabStockSendback getStockSendback() {
    return mStockSendback;
  }

  public abstract void setSmsSend(@Nullable SmsSend smsSend);

  @Nullable
  public SmsSend getSmsSend() {
    return mSmsSend;
  }

  /**
   * Adds the inflated layout to root only when attachToRoot is true. root may be null, and then no
   * parent layout parameters are applied.
   */
  @NonNull
  public static ActivityStockSendbackDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_stock_sendback_detailed through inflateInternal and returns the
   * binding attached to the new root view, using the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityStockSendbackDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStockSendbackDetailedBinding>inflateInternal(inflater, R.layout.activity_stock_sendback_detailed, root, attachToRoot, component);
  }

  /**
   * Has no parent argument, so the result is never attached. It only supplies the default
   * component.
   */
  @NonNull
  public static ActivityStockSendbackDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStockSendbackDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it somewhere.
    return ViewDataBinding.<ActivityStockSendbackDetailedBinding>inflateInternal(inflater, R.layout.activity_stock_sendback_detailed, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than inflating a new one.
   */
  public static ActivityStockSendbackDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStockSendbackDetailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id along with the view so ViewDataBinding can produce the binding for this
    // layout, which is then cast to this type.
    return (ActivityStockSendbackDetailedBinding)bind(component, view, R.layout.activity_stock_sendback_detailed);
  }
}
