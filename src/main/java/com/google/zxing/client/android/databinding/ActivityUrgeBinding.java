/*
 * Declares the binding for the urge screen. It exposes nine views as public fields: a date
 * Spinner, a RecyclerView, a select CheckBox, count and label TextViews, and scan and submit
 * buttons. It also holds one bindable Viewclick handler whose setter the implementing class
 * supplies. The inflate overloads inflate R.layout.activity_urge, with the component-free ones
 * using DataBindingUtil's default component, and bind wraps a view already inflated from that
 * layout.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.activity.UrgeActivity;
import com.google.zxing.client.android.R;

public abstract class ActivityUrgeBinding extends ViewDataBinding {
    @NonNull
    public final Spinner date;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button scanUrge;
    @NonNull
    public final CheckBox select;
    @NonNull
    public final TextView selectCount;
    @NonNull
    public final TextView smsSign;
    @NonNull
    public final Button submitUrge;
    @NonNull
    public final TextView sumCount;
    @NonNull
    public final TextView templateName;
  @Bindable
  protected UrgeActivity.Viewclick mViewClick;
    /**
     * The views arrive already found by the subclass in this parameter order; any reordering here
     * must match the call made there.
     */
    protected ActivityUrgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Spinner date, RecyclerView recyclerView, Button scanUrge, CheckBox select, TextView selectCount
        , TextView smsSign, Button submitUrge, TextView sumCount, TextView templateName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.recyclerView = recyclerView;
        this.scanUrge = scanUrge;
        this.select = select;
        this.selectCount = selectCount;
        this.smsSign = smsSign;
        this.submitUrge = submitUrge;
        this.sumCount = sumCount;
        this.templateName = templateName;
    }
    /**
     * The implementation stores the handler and schedules a rebind; taps look the handler up when
     * they happen.
     */
    public abstract void setViewClick(@Nullable UrgeActivity.Viewclick ViewClick);
    @Nullable
    public UrgeActivity.Viewclick getViewClick() {
      return mViewClick;
    }
    @NonNull
    public static ActivityUrgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUrgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (ActivityUrgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_urge, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUrgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUrgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and gets no parent
        // layout parameters.
        return (ActivityUrgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_urge, null, false, component);
    }
    public static ActivityUrgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUrgeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_urge layout for the cast to this type to
        // hold.
        return (ActivityUrgeBinding)bind(component, view, R.layout.activity_urge);
    }
}
