/*
 * Holds typed references to the push record list screen's views and its single bindable ViewClick
 * variable. The views are the billcode entry, a card, the start and end time labels, two spinners,
 * the list and the total label. The subclass constructor supplies every view reference, and the
 * references stay fixed afterward. setViewClick is implemented by the subclass, which also
 * schedules a rebind. Static inflate and bind overloads create the binding or attach it to this
 * layout, and the short forms use the default component.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushRecordActivity;
import com.google.zxing.client.android.R;

public abstract class ActivityLogisticsPushRecordBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText billcode;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final Spinner logisticsCompany;

  @NonNull
  public final Spinner pushType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView total;

  @Bindable
  protected LogisticsPushRecordActivity.ViewClick mViewClick;

  protected ActivityLogisticsPushRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText billcode, CardView cardView, TextView endTime,
      Spinner logisticsCompany, Spinner pushType, RecyclerView recyclerView, TextView startTime,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billcode = billcode;
    this.cardView = cardView;
    this.endTime = endTime;
    this.logisticsCompany = logisticsCompany;
    this.pushType = pushType;
    this.recyclerView = recyclerView;
    this.startTime = startTime;
    this.total = total;
  }

  public abstract void setViewClick(@Nullable LogisticsPushRecordActivity.ViewClick viewClick);

  @Nullable
  public LogisticsPushRecordActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static ActivityLogisticsPushRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the inflated layout joins root or only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsPushRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogisticsPushRecordBinding>inflateInternal(inflater, R.layout.activity_logistics_push_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsPushRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsPushRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and never attached.
    return ViewDataBinding.<ActivityLogisticsPushRecordBinding>inflateInternal(inflater, R.layout.activity_logistics_push_record, null, false, component);
  }

  public static ActivityLogisticsPushRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsPushRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout rather than inflating a new one.
    return (ActivityLogisticsPushRecordBinding)bind(component, view, R.layout.activity_logistics_push_record);
  }
}
