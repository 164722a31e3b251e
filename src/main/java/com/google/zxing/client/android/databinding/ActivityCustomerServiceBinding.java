/*
 * Wraps the activity_customer_service layout, exposing its RecyclerView and holding a bindable
 * CustomerServiceActivity.ViewClick handler. Callers get an instance from the inflate or bind
 * factories, which fall back to DataBindingUtil's default component when none is given and pass
 * the layout id to ViewDataBinding. The handler is then supplied through setViewClick, which the
 * subclass implements, and read back through getViewClick.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.activity.CustomerServiceActivity;
import com.google.zxing.client.android.R;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected CustomerServiceActivity.ViewClick mViewClick;

    /**
     * The subclass passes the RecyclerView it found at index 1 of its bindings array.
     */
    protected ActivityCustomerServiceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Abstract here, so whether a change marks the binding dirty is up to the subclass.
     */
    public abstract void setViewClick(@Nullable CustomerServiceActivity.ViewClick viewClick);
    @Nullable
    public CustomerServiceActivity.ViewClick getViewClick() {
        return mViewClick;
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // R.layout.activity_customer_service fixes which layout is inflated and which binding
        // class comes back.
        return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the returned root is detached and has no container layout parameters.
        return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
    }

    public static ActivityCustomerServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomerServiceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view has to be the root of an activity_customer_service tree, because the lookup is
        // keyed by that layout id.
        return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
    }
}
