/*
 * Typed view holder for the activity_propaganda layout: it exposes the layout's two RecyclerViews,
 * six EditTexts and one TextView as final fields, and carries one bindable variable, a
 * StorePropaganda store. Callers get an instance from inflate, which builds the view tree from the
 * layout, or from bind, which wraps a view that is already inflated. The concrete subclass
 * supplies setStore and pushes the store's values into the fields. The deprecated overloads take
 * an explicit binding component, and the others pass DataBindingUtil's default one to them.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.bean.StorePropaganda;
import com.google.zxing.client.android.R;

public abstract class ActivityPropagandaBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView brandingRecyclerView;

    @NonNull
    public final EditText endWorkTime;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final EditText pickUpAddress;

    @NonNull
    public final EditText startWorkTime;

    @NonNull
    public final EditText stationContact;

    @NonNull
    public final EditText stationDesc;

    @NonNull
    public final EditText stationName;

    @NonNull
    public final TextView updateInfo;

    /**
     * Current store bound to the layout. The subclass's setStore writes it, and getStore and the
     * subclass's binding and inverse-binding code read it. It stays null until setStore is called.
     */
    @Bindable
    protected StorePropaganda mStore;

    /**
     * Called only from a subclass, which passes the views it located in the inflated tree;
     * _localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected ActivityPropagandaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView brandingRecyclerView, EditText endWorkTime, RecyclerView imageRecyclerView,
        EditText pickUpAddress, EditText startWorkTime, EditText stationContact,
        EditText stationDesc, EditText stationName, TextView updateInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandingRecyclerView = brandingRecyclerView;
        this.endWorkTime = endWorkTime;
        this.imageRecyclerView = imageRecyclerView;
        this.pickUpAddress = pickUpAddress;
        this.startWorkTime = startWorkTime;
        this.stationContact = stationContact;
        this.stationDesc = stationDesc;
        this.stationName = stationName;
        this.updateInfo = updateInfo;
    }

    /**
     * Implementations keep the value in mStore and schedule a rebind so the text fields show its
     * values.
     */
    public abstract void setStore(@Nullable StorePropaganda store);

    @Nullable
    public StorePropaganda getStore() {
        return mStore;
    }

    @NonNull
    public static ActivityPropagandaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPropagandaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPropagandaBinding>inflateInternal(inflater, R.layout.activity_propaganda, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPropagandaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPropagandaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPropagandaBinding>inflateInternal(inflater, R.layout.activity_propaganda, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_propaganda instead of inflating a new one; the
     * cast in the two-argument overload assumes the view came from that layout.
     */
    public static ActivityPropagandaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPropagandaBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPropagandaBinding)bind(component, view, R.layout.activity_propaganda);
    }
}
