/*
 * Abstract data-binding class for the dialog_select_scan layout. It holds the RecyclerView and
 * tips TextView as final fields and has no bindable variables. The static inflate and bind methods
 * pass this layout's id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.R;

public abstract class DialogSelectScanBinding extends ViewDataBinding {
  /**
   * Stores the views that the caller has already found in the inflated layout.
   */
  protected DialogSelectScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tips = tips;
  }
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.TextView tips;
  @NonNull
  public static DialogSelectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogSelectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id. root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogSelectScanBinding>inflateInternal(inflater, R.layout.dialog_select_scan, root, attachToRoot, component);
  }
  @NonNull
  public static DialogSelectScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogSelectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching to one.
    return ViewDataBinding.<DialogSelectScanBinding>inflateInternal(inflater, R.layout.dialog_select_scan, null, false, component);
  }
  public static DialogSelectScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogSelectScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, then casts the ViewDataBinding result.
    return (DialogSelectScanBinding)bind(component, view, R.layout.dialog_select_scan);
  }
}
