/*
 * Declares the typed binding for the dialog_package_query_criteria layout. It holds final
 * references to three clearable text fields, three spinners, date and action buttons, a scan
 * image, a tab bar with four tab items and a time container, plus two bindable variables. One
 * variable is the click handler; the other is the QueryCriteria object whose values the text
 * inputs show and receive. The concrete subclass implements both setters, and the static inflate
 * and bind factories route through the androidx ViewDataBinding helpers with this layout's id.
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
import com.example.zhangdong.nydh.xxx.network.dialog.PackageQueryDialog;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.R;

public abstract class DialogPackageQueryCriteriaBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText billcode;

  @NonNull
  public final Button close;

  @NonNull
  public final Button endTime;

  @NonNull
  public final Spinner logisticsCompany;

  @NonNull
  public final ClearEditText phone;

  @NonNull
  public final ClearEditText pickUpCode;

  @NonNull
  public final Button query;

  @NonNull
  public final Spinner queryTime;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final Button startTime;

  @NonNull
  public final Spinner subAccount;

  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabItem tabItem4;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Handler for the scan, start time, end time, close and query clicks; the subclass reads it at
   * click time, and it is null until set.
   */
  @Bindable
  protected PackageQueryDialog.ViewClick mViewClick;

  /**
   * Supplies the bill code, receipt phone and pick-up code shown in the text fields, and receives
   * edits to those fields.
   */
  @Bindable
  protected QueryCriteria mQueryCriteria;

  /**
   * Takes all seventeen views already located by the subclass; the argument order must match the
   * slots the subclass passes, or fields get the wrong views.
   */
  protected DialogPackageQueryCriteriaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText billcode, Button close, Button endTime,
      Spinner logisticsCompany, ClearEditText phone, ClearEditText pickUpCode, Button query,
      Spinner queryTime, ImageView scan, Button startTime, Spinner subAccount, TabItem tabItem1,
      TabItem tabItem2, TabItem tabItem3, TabItem tabItem4, TabLayout tabLayout,
      LinearLayout timeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billcode = billcode;
    this.close = close;
    this.endTime = endTime;
    this.logisticsCompany = logisticsCompany;
    this.phone = phone;
    this.pickUpCode = pickUpCode;
    this.query = query;
    this.queryTime = queryTime;
    this.scan = scan;
    this.startTime = startTime;
    this.subAccount = subAccount;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabLayout = tabLayout;
    this.timeLayout = timeLayout;
  }

  /**
   * The subclass stores the handler, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewClick(@Nullable PackageQueryDialog.ViewClick viewClick);

  @Nullable
  public PackageQueryDialog.ViewClick getViewClick() {
    return mViewClick;
  }

  /**
   * The subclass stores the object and marks the text fields for reload on the next bind; passing
   * null sets those fields to empty text.
   */
  public abstract void setQueryCriteria(@Nullable QueryCriteria queryCriteria);

  @Nullable
  public QueryCriteria getQueryCriteria() {
    // Returns the object last set, the same one the text fields write their edits into.
    return mQueryCriteria;
  }

  @NonNull
  public static DialogPackageQueryCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPackageQueryCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout joins root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogPackageQueryCriteriaBinding>inflateInternal(inflater, R.layout.dialog_package_query_criteria, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPackageQueryCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPackageQueryCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller, such as a dialog, must place
    // the returned root view itself.
    return ViewDataBinding.<DialogPackageQueryCriteriaBinding>inflateInternal(inflater, R.layout.dialog_package_query_criteria, null, false, component);
  }

  public static DialogPackageQueryCriteriaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPackageQueryCriteriaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_package_query_criteria.
    return (DialogPackageQueryCriteriaBinding)bind(component, view, R.layout.dialog_package_query_criteria);
  }
}
