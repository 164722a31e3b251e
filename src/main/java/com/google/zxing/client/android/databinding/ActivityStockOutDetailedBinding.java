/*
 * Declares the typed view holder for the stock-out detail layout. It has a final field for each
 * view with an id and four bound variables: an SmsSend, a TabStockIn, a TabStockOut and a
 * StockOutDetailedActivity.ViewClick handler. Static inflate and bind factories are keyed to
 * activity_stock_out_detailed. The subclass implements the abstract setters, turns the records
 * into text and sends clicks on the three image text views to the handler. Both records are shown
 * at once: the stock-out record fills bill code, pick-up code, phone and stock-out time, while
 * stockInTime comes from the stock-in record.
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

import com.example.zhangdong.nydh.xxx.network.activity.StockOutDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.google.zxing.client.android.R;

public abstract class ActivityStockOutDetailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView billcode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView inImage;

  @NonNull
  public final LinearLayout inImageLayout;

  @NonNull
  public final TextView inPushStatus;

  @NonNull
  public final TextView inPushTime;

  @NonNull
  public final TextView logisticsCompany;

  @NonNull
  public final TextView outImage;

  @NonNull
  public final LinearLayout outImageLayout;

  @NonNull
  public final TextView outPushStatus;

  @NonNull
  public final TextView outPushTime;

  @NonNull
  public final TextView pickUpCode;

  @NonNull
  public final TextView pictureImage;

  @NonNull
  public final LinearLayout pictureImageLayout;

  @NonNull
  public final TextView receiptPhone;

  @NonNull
  public final TextView smsContent;

  @NonNull
  public final TextView smsStatus;

  @NonNull
  public final TextView stockInTime;

  @NonNull
  public final TextView stockOutTime;

  /**
   * Value last passed to setSmsSend, read by the subclass for the SMS content view; null until
   * set.
   */
  @Bindable
  protected SmsSend mSmsSend;

  /**
   * Supplies only the stock-in time on this screen; the other record fields shown come from
   * mStockOut.
   */
  @Bindable
  protected TabStockIn mStockIn;

  /**
   * Read by the click listeners each time a click arrives, so replacing it takes effect without
   * rewiring; while it is null, clicks on the image views do nothing.
   */
  @Bindable
  protected StockOutDetailedActivity.ViewClick mViewClick;

  @Bindable
  protected TabStockOut mStockOut;

  /**
   * Stores views already located by the subclass; the subclass passes 0 for _localFieldCount
   * because no observable fields are watched.
   */
  protected ActivityStockOutDetailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView billcode, ImageView imageView, TextView inImage,
      LinearLayout inImageLayout, TextView inPushStatus, TextView inPushTime,
      TextView logisticsCompany, TextView outImage, LinearLayout outImageLayout,
      TextView outPushStatus, TextView outPushTime, TextView pickUpCode, TextView pictureImage,
      LinearLayout pictureImageLayout, TextView receiptPhone, TextView smsContent,
      TextView smsStatus, TextView stockInTime, TextView stockOutTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billcode = billcode;
    this.imageView = imageView;
    this.inImage = inImage;
    this.inImageLayout = inImageLayout;
    this.inPushStatus = inPushStatus;
    this.inPushTime = inPushTime;
    this.logisticsCompany = logisticsCompany;
    this.outImage = outImage;
    this.outImageLayout = outImageLayout;
    this.outPushStatus = outPushStatus;
    this.outPushTime = outPushTime;
    this.pickUpCode = pickUpCode;
    this.pictureImage = pictureImage;
    this.pictureImageLayout = pictureImageLayout;
    this.receiptPhone = receiptPhone;
    this.smsContent = smsContent;
    this.smsStatus = smsStatus;
    this.stockInTime = stockInTime;
    this.stockOutTime = stockOutTime;
  }

  public abstract void setSmsSend(@Nullable SmsSend smsSend);

  @Nullable
  public SmsSend getSmsSend() {
    return mSmsSend;
  }

  public abstract void setStockIn(@Nullable TabStockIn stockIn);

  @Nullable
  public TabStockIn getStockIn() {
    return mStockIn;
  }

  /**
   * The subclass stores the handler; no view text depends on it.
   */
  public abstract void setViewClick(@Nullable StockOutDetailedActivity.ViewClick viewClick);

  @Nullable
  public StockOutDetailedActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  /**
   * The subclass stores the record and requests a rebind that refreshes bill code, pick-up code,
   * receipt phone and stock-out time.
   */
  public abstract void setStockOut(@Nullable TabStockOut stockOut);

  @Nullable
  public TabStockOut getStockOut() {
    return mStockOut;
  }

  @NonNull
  public static ActivityStockOutDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and receives the view only when attachToRoot is true; component is
   * passed to the library and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityStockOutDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStockOutDetailedBinding>inflateInternal(inflater, R.layout.activity_stock_out_detailed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStockOutDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, but with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static ActivityStockOutDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStockOutDetailedBinding>inflateInternal(inflater, R.layout.activity_stock_out_detailed, null, false, component);
  }

  public static ActivityStockOutDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_stock_out_detailed layout.
   */
  @Deprecated
  public static ActivityStockOutDetailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityStockOutDetailedBinding)bind(component, view, R.layout.activity_stock_out_detailed);
  }
}
