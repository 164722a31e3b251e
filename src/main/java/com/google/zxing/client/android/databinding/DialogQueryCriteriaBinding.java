/*
 * Abstract data-binding class for the dialog_query_criteria layout. It exposes the dialog's views
 * as final fields and holds two bindable variables: a click receiver and a QueryCriteria whose
 * values fill and receive the text fields. Subclasses implement the setters and the binding work.
 * The static inflate and bind methods pass this layout's id to ViewDataBinding; the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria;
import com.example.zhangdong.nydh.xxx.network.dialog.QueryCriteriaDialog;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.R;

public abstract class DialogQueryCriteriaBinding extends ViewDataBinding {
  /**
   * Receiver for the dialog's button and scan clicks. The subclass reads it at click time, and a
   * null value makes clicks do nothing.
   */
  @Bindable
  protected QueryCriteriaDialog.ViewClick mViewClick;
  /**
   * Criteria object that the bill code, phone and pick-up code fields display. Edits made in those
   * fields are written back into it.
   */
  @Bindable
  protected QueryCriteria mQueryCriteria;
  /**
   * The caller has already looked up every view in the inflated layout, so this constructor only
   * stores them. _localFieldCount is the number of observable fields the binding tracks.
   */
  protected DialogQueryCriteriaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText billcode, Button close, Button endTime, ClearEditText phone, ClearEditText pickUpCode, Button query,
      Spinner queryTime, ImageView scan, Button startTime, Spinner status, TabItem tabItem1,
      TabItem tabItem2, TabItem tabItem3, TabItem tabItem4, TabLayout tabLayout, LinearLayout timeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billcode = billcode;
    this.close = close;
    this.endTime = endTime;
    this.phone = phone;
    this.pickUpCode = pickUpCode;
    this.query = query;
    this.queryTime = queryTime;
    this.scan = scan;
    this.startTime = startTime;
    this.status = status;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabLayout = tabLayout;
    this.timeLayout = timeLayout;
  }
  public final com.cretin.www.clearedittext.view.ClearEditText billcode;
  public final android.widget.Button close;
  public final android.widget.Button endTime;
  public final com.cretin.www.clearedittext.view.ClearEditText phone;
  public final com.cretin.www.clearedittext.view.ClearEditText pickUpCode;
  public final android.widget.Button query;
  public final android.widget.Spinner queryTime;
  public final android.widget.ImageView scan;
  public final android.widget.Button startTime;
  public final android.widget.Spinner status;
  public final com.google.android.material.tabs.TabItem tabItem1;
  public final com.google.android.material.tabs.TabItem tabItem2;
  public final com.google.android.material.tabs.TabItem tabItem3;
  public final com.google.android.material.tabs.TabItem tabItem4;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final android.widget.LinearLayout timeLayout;
  /**
   * Implementations store the handler, mark it dirty and request a rebind. Passing null leaves
   * later clicks without effect.
   */
  public abstract void setViewClick(@Nullable QueryCriteriaDialog.ViewClick viewClick);
  @Nullable
  public QueryCriteriaDialog.ViewClick getViewClick() {
    return mViewClick;
  }
  /**
   * Implementations mark the criteria dirty so the three text fields are read from it again on the
   * next binding pass. A null value clears them.
   */
  public abstract void setQueryCriteria(@Nullable QueryCriteria queryCriteria);
  @Nullable
  public QueryCriteria getQueryCriteria() {
    return mQueryCriteria;
  }
  @NonNull
  public static DialogQueryCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogQueryCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and builds the binding for it. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<DialogQueryCriteriaBinding>inflateInternal(inflater, R.layout.dialog_query_criteria, root, attachToRoot, component);
  }
  @NonNull
  public static DialogQueryCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogQueryCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQueryCriteriaBinding>inflateInternal(inflater, R.layout.dialog_query_criteria, null, false, component);
  }
  public static DialogQueryCriteriaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogQueryCriteriaBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view that is already inflated from this layout. The cast is needed
    // because the shared bind returns ViewDataBinding.
    return (DialogQueryCriteriaBinding)bind(component, view, R.layout.dialog_query_criteria);
  }
}
