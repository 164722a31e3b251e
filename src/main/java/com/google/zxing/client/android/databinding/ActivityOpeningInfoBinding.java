/*
 * Typed view holder for the activity_opening_info layout, holding four EditTexts, three ImageViews
 * and two TextViews. It also holds two bindable values: a ViewClick handler and an
 * ExpressStationInfo record. The subclass implements setting either value by storing it in
 * mViewClick or mInfo and scheduling a rebind; the getters just read those fields back. The static
 * inflate and bind overloads create or wrap the view tree for that layout, and the shorter
 * overloads default the component to DataBindingUtil.getDefaultComponent().
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.google.zxing.client.android.R;

public abstract class ActivityOpeningInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText address;

  @NonNull
  public final ImageView cardNegative;

  @NonNull
  public final ImageView cardPositive;

  @NonNull
  public final ImageView doorHead;

  @NonNull
  public final TextView ssq;

  @NonNull
  public final EditText stationContact;

  @NonNull
  public final EditText stationName;

  @NonNull
  public final TextView updateInfo;

  @NonNull
  public final EditText userName;

  /**
   * The subclass reads this field when a click happens, so it can be null until setViewClick is
   * called.
   */
  @Bindable
  protected ExpressStationSettingActivity.ViewClick mViewClick;

  /**
   * Acts as the source of the texts and the target of edits written back from the input fields; it
   * stays null until setInfo is called.
   */
  @Bindable
  protected ExpressStationInfo mInfo;

  /**
   * The base class receives the root and field count first, and each view argument is then kept in
   * the final field of the same name.
   */
  protected ActivityOpeningInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText address, ImageView cardNegative, ImageView cardPositive, ImageView doorHead,
      TextView ssq, EditText stationContact, EditText stationName, TextView updateInfo,
      EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.cardNegative = cardNegative;
    this.cardPositive = cardPositive;
    this.doorHead = doorHead;
    this.ssq = ssq;
    this.stationContact = stationContact;
    this.stationName = stationName;
    this.updateInfo = updateInfo;
    this.userName = userName;
  }

  /**
   * The implementation stores the handler and requests a rebind.
   */
  public abstract void setViewClick(@Nullable ExpressStationSettingActivity.ViewClick viewClick);

  @Nullable
  public ExpressStationSettingActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  /**
   * The implementation stores the record, marks it dirty and requests a rebind, so the texts are
   * refreshed on the next pass.
   */
  public abstract void setInfo(@Nullable ExpressStationInfo info);

  @Nullable
  public ExpressStationInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityOpeningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate path ends in inflateInternal with activity_opening_info; this overload adds
    // the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpeningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpeningInfoBinding>inflateInternal(inflater, R.layout.activity_opening_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpeningInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpeningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root is returned without being attached.
    return ViewDataBinding.<ActivityOpeningInfoBinding>inflateInternal(inflater, R.layout.activity_opening_info, null, false, component);
  }

  public static ActivityOpeningInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpeningInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id along with the view and casts the result to this type.
    return (ActivityOpeningInfoBinding)bind(component, view, R.layout.activity_opening_info);
  }
}
