/*
 * Declares the binding for the activity_print_code layout. It exposes its buttons, device name and
 * MAC text views, number inputs and spinners, the increment/decrement radio group, the QR-code
 * checkbox and the status text as final fields. Two bindable variables sit behind it: a ViewClick
 * handler of the barcode-printing activity and a MyDevices value. The subclass implements the
 * setters and uses them to route clicks and fill the device texts. The static inflate and bind
 * overloads create or attach the binding for R.layout.activity_print_code. The overloads without a
 * component fill in DataBindingUtil's default component.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.bean.MyDevices;
import com.example.zhangdong.nydh.xxx.network.bluetooth.PrintBarCodeActivity;
import com.google.zxing.client.android.R;

public abstract class ActivityPrintCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button connectDevices;

  @NonNull
  public final RadioButton decreasing;

  @NonNull
  public final RadioButton incremental;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText num1;

  @NonNull
  public final Spinner num2;

  @NonNull
  public final EditText num3;

  @NonNull
  public final EditText num32;

  @NonNull
  public final CheckBox printQrCode;

  @NonNull
  public final Spinner printTextSize;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button selectDevices;

  @NonNull
  public final Button startPrint;

  @NonNull
  public final TextView status;

  /**
   * The handler for the select, connect and start-print buttons. It is null until set, and while
   * it is null those clicks do nothing.
   */
  @Bindable
  protected PrintBarCodeActivity.ViewClick mViewClick;

  /**
   * Supplies the texts shown in name and mac. A null value leaves both texts null.
   */
  @Bindable
  protected MyDevices mMyDevices;

  protected ActivityPrintCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button connectDevices, RadioButton decreasing, RadioButton incremental, TextView mac,
      TextView name, EditText num1, Spinner num2, EditText num3, EditText num32,
      CheckBox printQrCode, Spinner printTextSize, RadioGroup radioGroup, Button selectDevices,
      Button startPrint, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectDevices = connectDevices;
    this.decreasing = decreasing;
    this.incremental = incremental;
    this.mac = mac;
    this.name = name;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num32 = num32;
    this.printQrCode = printQrCode;
    this.printTextSize = printTextSize;
    this.radioGroup = radioGroup;
    this.selectDevices = selectDevices;
    this.startPrint = startPrint;
    this.status = status;
  }

  /**
   * The subclass marks bit 0x1 dirty and requests a rebind.
   */
  public abstract void setViewClick(@Nullable PrintBarCodeActivity.ViewClick viewClick);

  @Nullable
  public PrintBarCodeActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  /**
   * The subclass marks bit 0x2 dirty, so name and mac are refreshed on the next binding pass.
   */
  public abstract void setMyDevices(@Nullable MyDevices myDevices);

  @Nullable
  public MyDevices getMyDevices() {
    return mMyDevices;
  }

  @NonNull
  public static ActivityPrintCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_print_code into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPrintCodeBinding>inflateInternal(inflater, R.layout.activity_print_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityPrintCodeBinding>inflateInternal(inflater, R.layout.activity_print_code, null, false, component);
  }

  public static ActivityPrintCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout and casts the result to this type.
    return (ActivityPrintCodeBinding)bind(component, view, R.layout.activity_print_code);
  }
}
