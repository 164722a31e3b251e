/*
 * Typed view holder for the activity_scan_records layout, exposing two ClearEditText inputs, three
 * TextViews, a CardView and a RecyclerView as final fields. It carries one bindable variable, a
 * ScanRecordsActivity.ViewClick. A concrete subclass sets it through the abstract setViewClick,
 * and getViewClick reads it back. Instances come from the inflate overloads, which build the tree
 * from the layout, or from bind, which wraps an existing view. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.example.zhangdong.nydh.xxx.network.activity.ScanRecordsActivity;
import com.google.zxing.client.android.R;

public abstract class ActivityScanRecordsBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText billcode;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final ClearEditText pickUpCode;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView total;

    /**
     * Held here for getViewClick and for the subclass's binding code; it stays null until
     * setViewClick is called.
     */
    @Bindable
    protected ScanRecordsActivity.ViewClick mViewClick;

    /**
     * Called only by the subclass, with views already located in the inflated tree and passed in
     * the order of this parameter list.
     */
    protected ActivityScanRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearEditText billcode, CardView cardView, TextView endTime, ClearEditText pickUpCode,
        RecyclerView recyclerView, TextView startTime, TextView total) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billcode = billcode;
        this.cardView = cardView;
        this.endTime = endTime;
        this.pickUpCode = pickUpCode;
        this.recyclerView = recyclerView;
        this.startTime = startTime;
        this.total = total;
    }

    /**
     * Implementations keep the handler in mViewClick and schedule a rebind so the layout uses the
     * new handler.
     */
    public abstract void setViewClick(@Nullable ScanRecordsActivity.ViewClick viewClick);

    @Nullable
    public ScanRecordsActivity.ViewClick getViewClick() {
        return mViewClick;
    }

    @NonNull
    public static ActivityScanRecordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * R.layout.activity_scan_records fixes the layout, so the returned object matches these field
     * types.
     */
    @NonNull
    @Deprecated
    public static ActivityScanRecordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityScanRecordsBinding>inflateInternal(inflater, R.layout.activity_scan_records, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityScanRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanRecordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityScanRecordsBinding>inflateInternal(inflater, R.layout.activity_scan_records, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_scan_records; the cast in the overload it calls
     * assumes the view came from that layout.
     */
    public static ActivityScanRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityScanRecordsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityScanRecordsBinding)bind(component, view, R.layout.activity_scan_records);
    }
}
