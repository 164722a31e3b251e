/*
 * Exposes the RecyclerView of the activity_sms_submit_record layout as a public field. It also
 * offers static factories that inflate or bind that layout and cast the result to this type. No
 * bindable variables are declared, so the binding serves only as typed view access.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.R;

public abstract class ActivitySmsSubmitRecordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ActivitySmsSubmitRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivitySmsSubmitRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true, and uses DataBindingUtil's default
        // component instead of a caller-supplied one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsSubmitRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySmsSubmitRecordBinding)inflateInternal(inflater, R.layout.activity_sms_submit_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmsSubmitRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsSubmitRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned binding's root view is not attached to
        // any ViewGroup.
        return (ActivitySmsSubmitRecordBinding)inflateInternal(inflater, R.layout.activity_sms_submit_record, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySmsSubmitRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsSubmitRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works only on a view inflated from activity_sms_submit_record. The cast assumes the
        // library returns this binding type for that layout.
        return (ActivitySmsSubmitRecordBinding)bind(bindingComponent, view, R.layout.activity_sms_submit_record);
    }
}
