/*
 * Exposes the views of the activity_message_push_desc layout as typed fields and holds one
 * MessagePush to show in them. Callers get an instance from an inflate overload, which inflates
 * that layout, or from bind, which attaches to a view already inflated from it. Each path passes
 * the default component unless one is given, and casts the ViewDataBinding result to this type. A
 * subclass supplies setMessage, which stores the message and schedules the views to refresh, and
 * getMessage reads the stored field back.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.bean.MessagePush;
import com.google.zxing.client.android.R;
import com.ortiz.touchview.TouchImageView;

public abstract class ActivityMessagePushDescBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    @NonNull
    public final Button delete;

    @NonNull
    public final Button handler;

    @NonNull
    public final TouchImageView imageSingle;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Last message given to setMessage; it stays null until a message is set, and getMessage
     * returns it unchanged.
     */
    @Bindable
    protected MessagePush mMessage;

    /**
     * Only subclasses call this, passing views already found in the inflated layout; the fields
     * are final, so one binding keeps the same views for its whole life.
     */
    protected ActivityMessagePushDescBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView content, Button delete, Button handler,
        TouchImageView imageSingle, TextView time, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.delete = delete;
        this.handler = handler;
        this.imageSingle = imageSingle;
        this.time = time;
        this.title = title;
    }

    public abstract void setMessage(@Nullable MessagePush message);

    @Nullable
    public MessagePush getMessage() {
        return mMessage;
    }

    @NonNull
    public static ActivityMessagePushDescBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so this gives the same result as the
        // four-argument overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityMessagePushDescBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate overload builds the same
        // activity_message_push_desc hierarchy whatever root is given.
        return ((ActivityMessagePushDescBinding)inflateInternal(inflater, R.layout.activity_message_push_desc, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityMessagePushDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityMessagePushDescBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the inflated hierarchy is returned unattached, and the
        // caller decides where to add the root view.
        return ((ActivityMessagePushDescBinding)inflateInternal(inflater, R.layout.activity_message_push_desc, null, false, component));
    }

    public static ActivityMessagePushDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityMessagePushDescBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The result is cast to this type, so the view passed in must have been inflated from
        // activity_message_push_desc.
        return (ActivityMessagePushDescBinding)bind(component, view, R.layout.activity_message_push_desc);
    }
}
