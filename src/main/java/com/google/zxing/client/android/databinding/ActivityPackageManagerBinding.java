/*
 * Declares the binding for the activity_package_manager layout. It exposes a tab layout, its three
 * tab items and a frame container as final fields, and holds a ViewClick handler of the package
 * manager activity. The static inflate overloads inflate this layout id through ViewDataBinding,
 * and the bind overloads attach to a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil's default component first. ActivityPackageManagerBindingImpl
 * implements setViewClick.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.PackageManagerActivity;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.R;

public abstract class ActivityPackageManagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Returned by getViewClick and written by the subclass's setViewClick. It is null until set.
   */
  @Bindable
  protected PackageManagerActivity.ViewClick mViewClick;

  protected ActivityPackageManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, TabItem tabItem1, TabItem tabItem2,
      TabItem tabItem3, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabLayout = tabLayout;
  }

  /**
   * The concrete binding decides whether setting this variable affects any view.
   */
  public abstract void setViewClick(
      @Nullable PackageManagerActivity.ViewClick viewClick);

  @Nullable
  public PackageManagerActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static ActivityPackageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_package_manager into root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityPackageManagerBinding>inflateInternal(inflater, R.layout.activity_package_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityPackageManagerBinding>inflateInternal(inflater, R.layout.activity_package_manager, null, false, component);
  }

  public static ActivityPackageManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout and casts the result to this type.
    return (ActivityPackageManagerBinding)bind(component, view, R.layout.activity_package_manager);
  }
}
