/*
 * Holds sixteen TextView references from activity_statistical_table plus the click-handler
 * variable, and provides the static inflate and bind entry points. The handler lives in
 * mViewClick. The concrete subclass assigns it through setViewClick and reads it on every click.
 * getViewClick therefore returns whatever was last set, or null before any set. Overloads without
 * a component use DataBindingUtil.getDefaultComponent() and forward to the overloads that take
 * one, which call ViewDataBinding with the layout id.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.StatisticalTableActivity;
import com.google.zxing.client.android.R;

/**
 * Binding for activity_statistical_table: the three date-range texts and the company filter open
 * pickers; the other texts show the SMS, call and parcel counts.
 */
public abstract class ActivityStatisticalTableBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once from the constructor. Of these, only callDate,
     * logisticsCompany, packageDate and smsDate receive click listeners, attached by the subclass.
     */
    @NonNull
    public final TextView call6;
    @NonNull
    public final TextView call7;
    @NonNull
    public final TextView callDate;
    @NonNull
    public final TextView callTotal;
    @NonNull
    public final TextView in;
    @NonNull
    public final TextView logisticsCompany;
    @NonNull
    public final TextView out;
    @NonNull
    public final TextView packageDate;
    @NonNull
    public final TextView parseFail;
    @NonNull
    public final TextView received;
    @NonNull
    public final TextView reply;
    @NonNull
    public final TextView sendFail;
    @NonNull
    public final TextView sendback;
    @NonNull
    public final TextView sent;
    @NonNull
    public final TextView smsDate;
    @NonNull
    public final TextView total;
    @Bindable
    protected StatisticalTableActivity.ViewClick mViewClick;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivityStatisticalTableBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView call6
            , TextView call7
            , TextView callDate
            , TextView callTotal
            , TextView in
            , TextView logisticsCompany
            , TextView out
            , TextView packageDate
            , TextView parseFail
            , TextView received
            , TextView reply
            , TextView sendFail
            , TextView sendback
            , TextView sent
            , TextView smsDate
            , TextView total
            ) {
        // _localFieldCount sizes the listener table for observable fields; the subclass passes 0
        // because none are observed.
        super(_bindingComponent, _root, _localFieldCount);
        // The sixteen parameters come in field-name order, so the subclass must pass its bindings
        // slots in that same order.
        this.call6 = call6;
        this.call7 = call7;
        this.callDate = callDate;
        this.callTotal = callTotal;
        this.in = in;
        this.logisticsCompany = logisticsCompany;
        this.out = out;
        this.packageDate = packageDate;
        this.parseFail = parseFail;
        this.received = received;
        this.reply = reply;
        this.sendFail = sendFail;
        this.sendback = sendback;
        this.sent = sent;
        this.smsDate = smsDate;
        this.total = total;
    }

    /**
     * The subclass implements this to store the handler, mark a rebind and notify listeners of the
     * viewClick property.
     */
    public abstract void setViewClick(@Nullable StatisticalTableActivity.ViewClick viewClick);

    @Nullable
    public StatisticalTableActivity.ViewClick getViewClick() {
        // Returns the last handler given to setViewClick or setVariable, or null if none was
        // given.
        return mViewClick;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityStatisticalTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_statistical_table, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityStatisticalTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_statistical_table and returns its binding. The tree is
        // attached to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityStatisticalTableBinding>inflateInternal(inflater, R.layout.activity_statistical_table, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityStatisticalTableBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent, so the caller must attach getRoot(), and layout parameters
        // that need a parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_statistical_table, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityStatisticalTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false attach flag give a detached tree.
        return ViewDataBinding.<ActivityStatisticalTableBinding>inflateInternal(inflater, R.layout.activity_statistical_table, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_statistical_table; a view from any other layout cannot be
     * bound here.
     */
    public static ActivityStatisticalTableBinding bind(@NonNull View view) {
        // Uses the default component so bound and inflated bindings behave alike.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityStatisticalTableBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, and the cast holds because that class extends
        // this one.
        return (ActivityStatisticalTableBinding)bind(component, view, R.layout.activity_statistical_table);
    }
}
