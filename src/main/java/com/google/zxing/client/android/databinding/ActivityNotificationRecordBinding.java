/*
 * Declares the typed view holder for the activity_notification_record layout, exposing its
 * CardView, RecyclerView and two text views as final fields. Every static inflate overload ends in
 * inflateInternal with that layout resource, and the shorter ones pass
 * DataBindingUtil.getDefaultComponent() as the component. bind wraps a view that is already
 * inflated instead of creating one. A concrete subclass hands in the views through the protected
 * constructor.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.R;

public abstract class ActivityNotificationRecordBinding extends ViewDataBinding {
  @NonNull
  public final CardView notDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView total;

  /**
   * The base class receives the root and field count first; the views are then stored in final
   * fields, so they stay fixed for the life of the binding.
   */
  protected ActivityNotificationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView notDataLayout, RecyclerView recyclerView, TextView tips,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notDataLayout = notDataLayout;
    this.recyclerView = recyclerView;
    this.tips = tips;
    this.total = total;
  }

  @NonNull
  public static ActivityNotificationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, the same path that every
    // public inflate takes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag through unchanged, together with the
    // activity_notification_record layout id.
    return ViewDataBinding.<ActivityNotificationRecordBinding>inflateInternal(inflater, R.layout.activity_notification_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<ActivityNotificationRecordBinding>inflateInternal(inflater, R.layout.activity_notification_record, null, false, component);
  }

  public static ActivityNotificationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id along with the view and casts the result to this type.
    return (ActivityNotificationRecordBinding)bind(component, view, R.layout.activity_notification_record);
  }
}
