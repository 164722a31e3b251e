/*
 * Wraps the activity_express_station_info layout, exposing seven views and two bindable variables.
 * The views are six TextViews (address, ssq, stationContact, stationName, userName, openStatus)
 * and an ImageView (logo). The variables are an ExpressStationInfo bean, whose strings the
 * subclass copies into five of the text views, and an ExpressStationInfoActivity.ViewClick
 * handler. The setters are abstract and the getters return the stored field. The static inflate
 * and bind overloads resolve the default component when none is passed and give the layout id to
 * ViewDataBinding, which constructs the concrete subclass.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationInfoActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.google.zxing.client.android.R;

public abstract class ActivityExpressStationInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView openStatus;
    @NonNull
    public final TextView ssq;
    @NonNull
    public final TextView stationContact;
    @NonNull
    public final TextView stationName;
    @NonNull
    public final TextView userName;
    /**
     * Read when the screen's button is clicked. It stays null until setViewClick stores one.
     */
    @Bindable
    protected ExpressStationInfoActivity.ViewClick mViewClick;
    /**
     * Source of the address, ssq, stationContact, stationName and userName texts. Edits to address
     * and stationContact are written back into this object.
     */
    @Bindable
    protected ExpressStationInfo mInfo;

    /**
     * The argument order must match the subclass's casts: address comes from index 4, logo from 7,
     * openStatus from 8, ssq from 3, stationContact from 5, stationName from 2 and userName from
     * 1.
     */
    protected ActivityExpressStationInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView address, ImageView logo, TextView openStatus, TextView ssq,
            TextView stationContact, TextView stationName, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.logo = logo;
        this.openStatus = openStatus;
        this.ssq = ssq;
        this.stationContact = stationContact;
        this.stationName = stationName;
        this.userName = userName;
    }
    /**
     * The subclass stores the handler and sets its dirty bit. The handler is looked up again at
     * click time, so no view update depends on it.
     */
    public abstract void setViewClick(@Nullable ExpressStationInfoActivity.ViewClick viewClick);
    @Nullable
    public ExpressStationInfoActivity.ViewClick getViewClick() {
        return mViewClick;
    }
    /**
     * The subclass stores the bean and marks the texts for refresh. Passing null makes the next
     * rebind set all five texts from null strings.
     */
    public abstract void setInfo(@Nullable ExpressStationInfo info);
    @Nullable
    public ExpressStationInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static ActivityExpressStationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root at once. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExpressStationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id decides both what is inflated and which binding class is returned.
        return ViewDataBinding.<ActivityExpressStationInfoBinding>inflateInternal(inflater, R.layout.activity_express_station_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityExpressStationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExpressStationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root stays detached and has no container layout
        // parameters.
        return ViewDataBinding.<ActivityExpressStationInfoBinding>inflateInternal(inflater, R.layout.activity_express_station_info, null, false, component);
    }

    public static ActivityExpressStationInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExpressStationInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an activity_express_station_info tree, because the lookup
        // goes by that layout id.
        return (ActivityExpressStationInfoBinding)bind(component, view, R.layout.activity_express_station_info);
    }
}
