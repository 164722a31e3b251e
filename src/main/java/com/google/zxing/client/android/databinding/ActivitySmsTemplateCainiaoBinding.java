/*
 * Declares the activity_sms_template_cainiao layout's twelve exposed views and two bindable
 * variables: an SmsTemplate and a SmsTemplateCainiaoActivity.ViewClick handler, whose setters an
 * implementing class must provide. The static inflate and bind factories look up that layout
 * resource through ViewDataBinding and cast the result. Overloads marked deprecated take an
 * explicit binding component, and the rest pass DataBindingUtil's default. The protected
 * constructor only stores the views in the order given, so callers must pass them in the declared
 * parameter order.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCainiaoActivity;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.google.zxing.client.android.R;

public abstract class ActivitySmsTemplateCainiaoBinding extends ViewDataBinding {

    @NonNull
    public final EditText address;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final Button delete;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView inputCount;
    @NonNull
    public final EditText phone;
    @NonNull
    public final Button select;
    @NonNull
    public final TextView smsContent;
    @NonNull
    public final Button submit;
    @NonNull
    public final EditText templateName;
    @NonNull
    public final TextView updateInfo;
    /**
     * In the static bind methods, the parameter called view is the root being bound, not this
     * field.
     */
    @NonNull
    public final Button view;
    /**
     * Null until setSmsTemplate is called; getSmsTemplate returns whatever was last set, including
     * null.
     */
    @Bindable
    protected SmsTemplate mSmsTemplate;
    @Bindable
    protected SmsTemplateCainiaoActivity.ViewClick mViewClick;

    protected ActivitySmsTemplateCainiaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText address, LinearLayout buttonLayout, Button delete, TextView desc
        , TextView inputCount, EditText phone, Button select, TextView smsContent
        , Button submit, EditText templateName, TextView updateInfo, Button view
    ) {
        // The field count passed here decides how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.buttonLayout = buttonLayout;
        this.delete = delete;
        this.desc = desc;
        this.inputCount = inputCount;
        this.phone = phone;
        this.select = select;
        this.smsContent = smsContent;
        this.submit = submit;
        this.templateName = templateName;
        this.updateInfo = updateInfo;
        this.view = view;
    }

    /**
     * Implementations own storing the template and triggering a rebind; this class only declares
     * the contract and the getter.
     */
    public abstract void setSmsTemplate(@Nullable SmsTemplate smsTemplate);

    @Nullable
    public SmsTemplate getSmsTemplate() {
        return mSmsTemplate;
    }

    public abstract void setViewClick(@Nullable SmsTemplateCainiaoActivity.ViewClick viewClick);

    @Nullable
    public SmsTemplateCainiaoActivity.ViewClick getViewClick() {
        return mViewClick;
    }

    @NonNull
    public static ActivitySmsTemplateCainiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsTemplateCainiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_sms_template_cainiao into root, attaching only when
        // attachToRoot is true.
        return (ActivitySmsTemplateCainiaoBinding)inflateInternal(inflater, R.layout.activity_sms_template_cainiao, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmsTemplateCainiaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsTemplateCainiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give an unattached root view.
        return (ActivitySmsTemplateCainiaoBinding)inflateInternal(inflater, R.layout.activity_sms_template_cainiao, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySmsTemplateCainiaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsTemplateCainiaoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view from that layout. The cast relies on the layout mapping
        // to this binding type.
        return (ActivitySmsTemplateCainiaoBinding)bind(bindingComponent, view, R.layout.activity_sms_template_cainiao);
    }
}
