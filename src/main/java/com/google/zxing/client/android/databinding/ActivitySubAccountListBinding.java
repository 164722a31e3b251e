/*
 * Declares the typed view holder for the activity_sub_account_list layout. It exposes the layout's
 * RecyclerView and one bindable click-handler variable, whose setter a subclass implements. The
 * static inflate and bind factories pass the layout resource to ViewDataBinding. The short
 * overloads forward DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.activity.SubAccountListActivity;
import com.google.zxing.client.android.R;

public abstract class ActivitySubAccountListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The handler that getViewClick returns. It is null until the subclass setter stores one.
   */
  @Bindable
  protected SubAccountListActivity.ViewClick mViewClick;

  /**
   * Stores recyclerView as given and forwards _localFieldCount to ViewDataBinding for field
   * tracking.
   */
  protected ActivitySubAccountListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the subclass can record the change and decide whether a rebind is needed.
   */
  public abstract void setViewClick(@Nullable SubAccountListActivity.ViewClick viewClick);

  @Nullable
  public SubAccountListActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true. root may be null.
   */
  @NonNull
  public static ActivitySubAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubAccountListBinding>inflateInternal(inflater, R.layout.activity_sub_account_list, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attachment, so the caller must place the returned root view.
   */
  @NonNull
  public static ActivitySubAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubAccountListBinding>inflateInternal(inflater, R.layout.activity_sub_account_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySubAccountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding produce the binding for this layout, which is cast to
    // this type.
    return (ActivitySubAccountListBinding)bind(component, view, R.layout.activity_sub_account_list);
  }
}
