/*
 * Declares the typed view handle for the help-query layout: one final field per view with an id,
 * plus two bindable variables, an SmsSend record and a HelpQueryActivity.ViewClick handler. Every
 * static inflate and bind factory ends in ViewDataBinding with R.layout.activity_help_query. The
 * object they return is the concrete subclass, which fills these fields and applies the variables
 * to the views. Callers inflate or bind first, then call setSmsSend and setViewClick; the getters
 * only return what was last set.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.google.zxing.client.android.R;

public abstract class ActivityHelpQueryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout billcodeLayout;

  @NonNull
  public final ClearEditText content;

  @NonNull
  public final Button create;

  @NonNull
  public final ImageButton microPhone1;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final TextView resultBillcode;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultPhone;

  @NonNull
  public final TextView resultPickUpCode;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final LinearLayout sliderLayout;

  /**
   * Last record passed to setSmsSend, null until set; its text fields are read again on each
   * rebind.
   */
  @Bindable
  protected SmsSend mSmsSend;

  /**
   * Handler whose methods the view click listeners call; while it is null, clicks do nothing.
   */
  @Bindable
  protected HelpQueryActivity.ViewClick mViewClick;

  /**
   * Views arrive already found and cast by the subclass; _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  protected ActivityHelpQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout billcodeLayout, ClearEditText content, Button create, ImageButton microPhone1,
      TextView pickupTime, TextView resultBillcode, TextView resultCount,
      LinearLayout resultLayout, TextView resultPhone, TextView resultPickUpCode, ImageView scan,
      LinearLayout sliderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billcodeLayout = billcodeLayout;
    this.content = content;
    this.create = create;
    this.microPhone1 = microPhone1;
    this.pickupTime = pickupTime;
    this.resultBillcode = resultBillcode;
    this.resultCount = resultCount;
    this.resultLayout = resultLayout;
    this.resultPhone = resultPhone;
    this.resultPickUpCode = resultPickUpCode;
    this.scan = scan;
    this.sliderLayout = sliderLayout;
  }

  /**
   * Abstract so the implementing class can mark its dirty flag and schedule a rebind as well as
   * store the value.
   */
  public abstract void setSmsSend(@Nullable SmsSend smsSend);

  @Nullable
  public SmsSend getSmsSend() {
    return mSmsSend;
  }

  public abstract void setViewClick(@Nullable HelpQueryActivity.ViewClick viewClick);

  @Nullable
  public HelpQueryActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static ActivityHelpQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which stays null unless the app installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree under root, while false
    // uses root only for layout parameters.
    return ViewDataBinding.<ActivityHelpQueryBinding>inflateInternal(inflater, R.layout.activity_help_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityHelpQueryBinding>inflateInternal(inflater, R.layout.activity_help_query, null, false, component);
  }

  public static ActivityHelpQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_help_query.
    return (ActivityHelpQueryBinding)bind(component, view, R.layout.activity_help_query);
  }
}
