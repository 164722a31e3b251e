/*
 * Declares the binding for the activity_opening_list layout. It exposes the layout's description
 * text, authorization row, checkbox and list as final fields, and holds one click-handler variable
 * of the opening activity's ViewClick type. The static inflate and bind methods create an instance
 * or attach one to an existing view. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one, and those hand this layout's id to
 * ViewDataBinding. ActivityOpeningListBindingImpl supplies setViewClick and the click wiring.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity;
import com.google.zxing.client.android.R;

public abstract class ActivityOpeningListBinding extends ViewDataBinding {
  @NonNull
  public final TextView authDesc;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final CheckBox checkboxAuth;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Returned by getViewClick and written by the subclass's setViewClick. It stays null until a
   * handler is set, and while it is null the subclass ignores clicks.
   */
  @Bindable
  protected ExpressStationOpeningActivity.ViewClick mViewClick;

  protected ActivityOpeningListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authDesc, LinearLayout authLayout, CheckBox checkboxAuth,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authDesc = authDesc;
    this.authLayout = authLayout;
    this.checkboxAuth = checkboxAuth;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewClick(
      @Nullable ExpressStationOpeningActivity.ViewClick viewClick);

  @Nullable
  public ExpressStationOpeningActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static ActivityOpeningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both the default-component overloads and the component overloads end in the same
    // inflateInternal call, so only the component argument differs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpeningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_opening_list into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityOpeningListBinding>inflateInternal(inflater, R.layout.activity_opening_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpeningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpeningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached, for the
    // caller to add to a container.
    return ViewDataBinding.<ActivityOpeningListBinding>inflateInternal(inflater, R.layout.activity_opening_list, null, false, component);
  }

  public static ActivityOpeningListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpeningListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated from this layout and casts the ViewDataBinding
    // result to this type.
    return (ActivityOpeningListBinding)bind(component, view, R.layout.activity_opening_list);
  }
}
