/*
 * Gives typed access to the activity_intercept_billcode layout: two add buttons, a billcode input,
 * a list-count label, a RecyclerView and a scan image. It holds one bindable variable, an
 * InterceptBillcodeActivity.ViewClick handler; the getter returns the stored value, and the
 * abstract setter is left to an implementing subclass. The inflate and bind overloads resolve this
 * layout id through ViewDataBinding and supply the default component when none is passed.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity;
import com.google.zxing.client.android.R;

public abstract class ActivityInterceptBillcodeBinding extends ViewDataBinding {
  @NonNull
  public final Button addFromInput;

  @NonNull
  public final Button addFromScan;

  @NonNull
  public final ClearEditText billcode;

  @NonNull
  public final TextView listCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView scan;

  /**
   * Written only through setViewClick, and null until a handler is assigned.
   */
  @Bindable
  protected InterceptBillcodeActivity.ViewClick mViewClick;

  /**
   * The six views arrive in parameter-list order, and the local field count goes to the base class
   * unchanged.
   */
  protected ActivityInterceptBillcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addFromInput, Button addFromScan, ClearEditText billcode,
      TextView listCount, RecyclerView recyclerView, ImageView scan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFromInput = addFromInput;
    this.addFromScan = addFromScan;
    this.billcode = billcode;
    this.listCount = listCount;
    this.recyclerView = recyclerView;
    this.scan = scan;
  }

  /**
   * Abstract here, so storing the handler and scheduling a rebind are up to the implementing
   * subclass.
   */
  public abstract void setViewClick(@Nullable InterceptBillcodeActivity.ViewClick viewClick);

  @Nullable
  public InterceptBillcodeActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static ActivityInterceptBillcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInterceptBillcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInterceptBillcodeBinding>inflateInternal(inflater, R.layout.activity_intercept_billcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterceptBillcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInterceptBillcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<ActivityInterceptBillcodeBinding>inflateInternal(inflater, R.layout.activity_intercept_billcode, null, false, component);
  }

  public static ActivityInterceptBillcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityInterceptBillcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id from the view, and the result is cast
    // to this type.
    return (ActivityInterceptBillcodeBinding)bind(component, view, R.layout.activity_intercept_billcode);
  }
}
