/*
 * Exposes the twelve views of the activity_notification_detailed layout as typed fields and holds
 * an SmsSend as its single bound value. The inflate overloads inflate that layout, with or without
 * a parent, and bind attaches to a view already inflated from it. Each path passes
 * DataBindingUtil's default component unless one is given, and casts the ViewDataBinding result to
 * this type. Subclasses implement setSmsSend, and getSmsSend reads the stored value back.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.google.zxing.client.android.R;

public abstract class ActivityNotificationDetailedBinding extends ViewDataBinding {
    @NonNull
    public final TextView billcode;

    @NonNull
    public final EditText content;

    @NonNull
    public final ImageView imageFace;

    @NonNull
    public final LinearLayout imageLayout;

    /**
     * Typed as a plain View, so callers get only View methods on it unless they cast.
     */
    @NonNull
    public final View imageLayoutLine;

    @NonNull
    public final ImageView imagePack;

    @NonNull
    public final TextView inputCount;

    @NonNull
    public final LinearLayout inputLayout;

    /**
     * Nothing in this class sets its adapter or layout manager, so whatever owns the binding must
     * supply them.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button send;

    @NonNull
    public final TextView subAccount;

    @NonNull
    public final LinearLayout subAccountLayout;

    /**
     * Null until setSmsSend is called; getSmsSend returns it exactly as stored.
     */
    @Bindable
    protected SmsSend mSmsSend;

    /**
     * Takes the views in the order the fields are declared. Several share a type (four TextView or
     * LinearLayout arguments, two ImageView), so a swapped argument would still compile but bind
     * the wrong view.
     */
    protected ActivityNotificationDetailedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView billcode, EditText content, ImageView imageFace,
        LinearLayout imageLayout, View imageLayoutLine, ImageView imagePack, TextView inputCount,
        LinearLayout inputLayout, RecyclerView recyclerView, Button send, TextView subAccount,
        LinearLayout subAccountLayout) {
        // The parent stores the component, root and local field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.billcode = billcode;
        this.content = content;
        this.imageFace = imageFace;
        this.imageLayout = imageLayout;
        this.imageLayoutLine = imageLayoutLine;
        this.imagePack = imagePack;
        this.inputCount = inputCount;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.send = send;
        this.subAccount = subAccount;
        this.subAccountLayout = subAccountLayout;
    }

    /**
     * Abstract, so storing the value and any view update are left to the subclass.
     */
    public abstract void setSmsSend(@Nullable SmsSend smsSend);

    @Nullable
    public SmsSend getSmsSend() {
        return mSmsSend;
    }

    @NonNull
    public static ActivityNotificationDetailedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityNotificationDetailedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate path builds
        // activity_notification_detailed.
        return ((ActivityNotificationDetailedBinding)inflateInternal(inflater, R.layout.activity_notification_detailed, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityNotificationDetailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityNotificationDetailedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the returned root is detached until the caller adds it.
        return ((ActivityNotificationDetailedBinding)inflateInternal(inflater, R.layout.activity_notification_detailed, null, false, component));
    }

    public static ActivityNotificationDetailedBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityNotificationDetailedBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast requires the view to have been inflated from activity_notification_detailed.
        return (ActivityNotificationDetailedBinding)bind(component, view, R.layout.activity_notification_detailed);
    }
}
