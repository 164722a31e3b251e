/*
 * Declares the views of the activity_sms_submit layout as public final fields, plus one bindable
 * variable: a SmsSubmitActivity.ViewClick handler that an implementing class turns into click
 * listeners. Callers get instances through the static inflate and bind methods, which hand the
 * layout resource to ViewDataBinding and cast the result. The deprecated overloads take an
 * explicit binding component, and the others pass DataBindingUtil's default one. The protected
 * constructor only stores each view, so its argument order must match the order in which the
 * implementing class reads them from its binding array.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity;
import com.google.zxing.client.android.R;

/**
 * Callers reach views through these fields, for example binding.submit, instead of looking them up
 * by id.
 */
public abstract class ActivitySmsSubmitBinding extends ViewDataBinding {

    @NonNull
    public final ImageView microPhone;
    @NonNull
    public final EditText num1;
    @NonNull
    public final Spinner num2;
    @NonNull
    public final EditText num3;
    @NonNull
    public final CheckBox orderBy;
    @NonNull
    public final com.cretin.www.clearedittext.view.ClearEditText phone;
    @NonNull
    public final LinearLayout pickUpCodeLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final Button saveDrafts;
    @NonNull
    public final CheckBox saveSign;
    @NonNull
    public final CheckBox saveTemplate;
    @NonNull
    public final Button saveTiming;
    @NonNull
    public final TextView smsSign;
    @NonNull
    public final Button submit;
    @NonNull
    public final TextView templateName;
    /**
     * Null until setViewClick runs. The implementing class checks for null before each callback,
     * so taps made earlier do nothing.
     */
    @Bindable
    protected SmsSubmitActivity.ViewClick mViewClick;

    protected ActivitySmsSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView microPhone, EditText num1, Spinner num2, EditText num3, CheckBox orderBy
        , com.cretin.www.clearedittext.view.ClearEditText phone, LinearLayout pickUpCodeLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView, Button saveDrafts, CheckBox saveSign
        , CheckBox saveTemplate, Button saveTiming, TextView smsSign, Button submit
        , TextView templateName
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the
        // implementing class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.microPhone = microPhone;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.orderBy = orderBy;
        this.phone = phone;
        this.pickUpCodeLayout = pickUpCodeLayout;
        this.recyclerView = recyclerView;
        this.saveDrafts = saveDrafts;
        this.saveSign = saveSign;
        this.saveTemplate = saveTemplate;
        this.saveTiming = saveTiming;
        this.smsSign = smsSign;
        this.submit = submit;
        this.templateName = templateName;
    }

    /**
     * Implementations store the handler, mark it dirty and request a rebind. The listeners read
     * the field at click time.
     */
    public abstract void setViewClick(@Nullable SmsSubmitActivity.ViewClick viewClick);

    @Nullable
    public SmsSubmitActivity.ViewClick getViewClick() {
        return mViewClick;
    }

    @NonNull
    public static ActivitySmsSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_sms_submit into root. The cast holds only
        // because that layout maps to this binding type.
        return (ActivitySmsSubmitBinding)inflateInternal(inflater, R.layout.activity_sms_submit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the root view comes back unattached.
        return (ActivitySmsSubmitBinding)inflateInternal(inflater, R.layout.activity_sms_submit, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySmsSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsSubmitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must already come from activity_sms_submit; bind maps it without inflating
        // anything.
        return (ActivitySmsSubmitBinding)bind(bindingComponent, view, R.layout.activity_sms_submit);
    }
}
