/*
 * Abstract binding for the activity_urge_submit layout. It holds final references to seven views
 * of that layout and one bindable click-handler variable, mViewClick, whose setter is left to a
 * subclass. The inflate overloads build the view tree through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a tree that is already inflated. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() on.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.activity.UrgeSubmitActivity;
import com.google.zxing.client.android.R;

public abstract class ActivityUrgeSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button filter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final TextView smsSign;

  @NonNull
  public final Button submitUrge;

  @NonNull
  public final TextView templateName;

  /**
   * Read through getViewClick but written only by a subclass's setViewClick; it stays null until
   * that setter runs.
   */
  @Bindable
  protected UrgeSubmitActivity.Viewclick mViewClick;

  /**
   * A subclass calls this once it has found each view in the inflated tree, and the references are
   * stored as given; _localFieldCount goes to the base class as the number of observable fields it
   * tracks.
   */
  protected ActivityUrgeSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button filter, RecyclerView recyclerView, CheckBox select, TextView selectCount,
      TextView smsSign, Button submitUrge, TextView templateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter = filter;
    this.recyclerView = recyclerView;
    this.select = select;
    this.selectCount = selectCount;
    this.smsSign = smsSign;
    this.submitUrge = submitUrge;
    this.templateName = templateName;
  }

  /**
   * Abstract so the subclass can record which bindings must be refreshed when the handler is
   * replaced.
   */
  public abstract void setViewClick(@Nullable UrgeSubmitActivity.Viewclick viewClick);

  @Nullable
  public UrgeSubmitActivity.Viewclick getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static ActivityUrgeSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUrgeSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with it false, root only supplies
    // layout parameters for the tree's top view.
    return ViewDataBinding.<ActivityUrgeSubmitBinding>inflateInternal(inflater, R.layout.activity_urge_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUrgeSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUrgeSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree is not attached to any parent.
    return ViewDataBinding.<ActivityUrgeSubmitBinding>inflateInternal(inflater, R.layout.activity_urge_submit, null, false, component);
  }

  public static ActivityUrgeSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUrgeSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_urge_submit tree.
    return (ActivityUrgeSubmitBinding)bind(component, view, R.layout.activity_urge_submit);
  }
}
