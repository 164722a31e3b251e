/*
 * Declares the typed view fields and the two bindable variables for the logistics push detail
 * layout. It also provides factory methods that either inflate that layout or bind an existing
 * view to it. A subclass constructor supplies the view references, which stay fixed afterward. The
 * subclass setters write the two variables and the getters here read them back. The static inflate
 * and bind overloads differ only in whether a parent is given and which component is used; the
 * short forms pass the default component.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord;
import com.google.zxing.client.android.R;
import com.ortiz.touchview.TouchImageView;

public abstract class ActivityLogisticsPushDetailedBinding extends ViewDataBinding {
  @NonNull
  public final Button handler;

  @NonNull
  public final TouchImageView imageSingle;

  @NonNull
  public final TextView logisticsCompany;

  @Bindable
  protected LogisticsPushDetailedActivity.ViewClick mViewClick;

  @Bindable
  protected LogisticsPushRecord mLogistics;

  protected ActivityLogisticsPushDetailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button handler, TouchImageView imageSingle,
      TextView logisticsCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handler = handler;
    this.imageSingle = imageSingle;
    this.logisticsCompany = logisticsCompany;
  }

  public abstract void setViewClick(@Nullable LogisticsPushDetailedActivity.ViewClick viewClick);

  @Nullable
  public LogisticsPushDetailedActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  public abstract void setLogistics(@Nullable LogisticsPushRecord logistics);

  @Nullable
  public LogisticsPushRecord getLogistics() {
    return mLogistics;
  }

  @NonNull
  public static ActivityLogisticsPushDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, attachToRoot decides whether the inflated layout is added to it or only takes
    // layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsPushDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogisticsPushDetailedBinding>inflateInternal(inflater, R.layout.activity_logistics_push_detailed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsPushDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsPushDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the layout is never attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityLogisticsPushDetailedBinding>inflateInternal(inflater, R.layout.activity_logistics_push_detailed, null, false, component);
  }

  public static ActivityLogisticsPushDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsPushDetailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one, using the
    // given component.
    return (ActivityLogisticsPushDetailedBinding)bind(component, view, R.layout.activity_logistics_push_detailed);
  }
}
