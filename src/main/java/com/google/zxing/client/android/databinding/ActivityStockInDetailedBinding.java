/*
 * Declares the typed view holder for the stock-in detail layout. It has a final field for each
 * view with an id, the two bound variables (an SmsSend and a TabStockIn), and static inflate and
 * bind factories. The factories hand the layout id to ViewDataBinding, which returns the concrete
 * subclass; that subclass implements the abstract setters and writes the variables into the views.
 * Callers inflate or bind first, then set the variables, and the views update on the next rebind
 * rather than inside the setter.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.zxing.client.android.R;

public abstract class ActivityStockInDetailedBinding extends ViewDataBinding {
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
  public final LinearLayout outPushLayout;

  @NonNull
  public final TextView outPushStatus;

  @NonNull
  public final TextView outPushTime;

  @NonNull
  public final TextView pickUpCode;

  @NonNull
  public final TextView pushStatus;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView receiptPhone;

  @NonNull
  public final Button sendbaack;

  @NonNull
  public final TextView smsContent;

  @NonNull
  public final TextView smsStatus;

  @NonNull
  public final TextView stockInTime;

  /**
   * Holds the last value passed to setSmsSend; getSmsSend returns it unchanged, and it is null
   * until a value is set.
   */
  @Bindable
  protected SmsSend mSmsSend;

  @Bindable
  protected TabStockIn mStockIn;

  /**
   * Stores views already located and cast by the subclass; _localFieldCount goes to
   * ViewDataBinding, and the subclass passes 0 because it observes no fields.
   */
  protected ActivityStockInDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billcode, ImageView imageView, TextView inImage, LinearLayout inImageLayout,
      TextView logisticsCompany, LinearLayout outPushLayout, TextView outPushStatus,
      TextView outPushTime, TextView pickUpCode, TextView pushStatus, TextView pushTime,
      TextView receiptPhone, Button sendbaack, TextView smsContent, TextView smsStatus,
      TextView stockInTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billcode = billcode;
    this.imageView = imageView;
    this.inImage = inImage;
    this.inImageLayout = inImageLayout;
    this.logisticsCompany = logisticsCompany;
    this.outPushLayout = outPushLayout;
    this.outPushStatus = outPushStatus;
    this.outPushTime = outPushTime;
    this.pickUpCode = pickUpCode;
    this.pushStatus = pushStatus;
    this.pushTime = pushTime;
    this.receiptPhone = receiptPhone;
    this.sendbaack = sendbaack;
    this.smsContent = smsContent;
    this.smsStatus = smsStatus;
    this.stockInTime = stockInTime;
  }

  /**
   * The subclass stores the value, marks its dirty bit and requests a rebind that refreshes the
   * SMS content view.
   */
  public abstract void setSmsSend(@Nullable SmsSend smsSend);

  @Nullable
  public SmsSend getSmsSend() {
    return mSmsSend;
  }

  /**
   * The subclass stores the value and requests a rebind that refreshes bill code, pick-up code,
   * receipt phone and stock-in time.
   */
  public abstract void setStockIn(@Nullable TabStockIn stockIn);

  @Nullable
  public TabStockIn getStockIn() {
    return mStockIn;
  }

  @NonNull
  public static ActivityStockInDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and receives the view only when attachToRoot is true; component is
   * passed through to the library and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityStockInDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStockInDetailedBinding>inflateInternal(inflater, R.layout.activity_stock_in_detailed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityStockInDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStockInDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStockInDetailedBinding>inflateInternal(inflater, R.layout.activity_stock_in_detailed, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_stock_in_detailed layout; the binding is
   * looked up or built from it.
   */
  public static ActivityStockInDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStockInDetailedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStockInDetailedBinding)bind(component, view, R.layout.activity_stock_in_detailed);
  }
}
