/*
 * Abstract data-binding class for the dialog_supplement_in layout. It holds the bill code, receipt
 * phone and SMS number fields, the close and define buttons and a microphone button as final
 * fields, plus one bindable TabStockIn variable that subclasses set through setStockIn. The static
 * inflate and bind methods pass this layout's id to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.google.zxing.client.android.R;

public abstract class DialogSupplementInBinding extends ViewDataBinding {
  /**
   * Stock-in record bound to this dialog. getStockIn returns whatever was last set, including
   * null.
   */
  @Bindable
  protected TabStockIn mStockIn;
  /**
   * Stores views that the caller has already looked up in the inflated layout. _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected DialogSupplementInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText billcode, Button close, Button define, ImageButton microPhone, ClearEditText receiptPhone,
      ClearEditText smsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billcode = billcode;
    this.close = close;
    this.define = define;
    this.microPhone = microPhone;
    this.receiptPhone = receiptPhone;
    this.smsNumber = smsNumber;
  }
  public final com.cretin.www.clearedittext.view.ClearEditText billcode;
  public final android.widget.Button close;
  public final android.widget.Button define;
  public final android.widget.ImageButton microPhone;
  public final com.cretin.www.clearedittext.view.ClearEditText receiptPhone;
  public final com.cretin.www.clearedittext.view.ClearEditText smsNumber;
  /**
   * Implementations store the record and schedule a rebind of the views that depend on it.
   */
  public abstract void setStockIn(@Nullable TabStockIn stockIn);
  @Nullable
  public TabStockIn getStockIn() {
    return mStockIn;
  }
  @NonNull
  public static DialogSupplementInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogSupplementInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and builds its binding. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<DialogSupplementInBinding>inflateInternal(inflater, R.layout.dialog_supplement_in, root, attachToRoot, component);
  }
  @NonNull
  public static DialogSupplementInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogSupplementInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching to one.
    return ViewDataBinding.<DialogSupplementInBinding>inflateInternal(inflater, R.layout.dialog_supplement_in, null, false, component);
  }
  public static DialogSupplementInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogSupplementInBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, then casts the ViewDataBinding result.
    return (DialogSupplementInBinding)bind(component, view, R.layout.dialog_supplement_in);
  }
}
