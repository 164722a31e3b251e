/*
 * Declares the binding type for the activity_chat_desc layout and every way to obtain one. The
 * inflate overloads create the view tree and its binding together, while bind attaches a binding
 * to a tree that was inflated elsewhere. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the actual
 * work through ViewDataBinding helpers. All concrete behaviour lives in the generated Impl
 * subclass.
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

/**
 * Binding for activity_chat_desc. The layout has no views with ids and no variables, so only
 * the root is held.
 */
public abstract class ActivityChatDescBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the Impl passes 0
     * because nothing in this layout is observed.
     */
    protected ActivityChatDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityChatDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last given to DataBindingUtil.setDefaultComponent,
        // and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_chat_desc, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityChatDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and chooses the binding class from the layout id, so
        // the object returned is the Impl made for this layout.
        return ViewDataBinding.<ActivityChatDescBinding>inflateInternal(inflater, R.layout.activity_chat_desc, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityChatDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_chat_desc, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityChatDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means no layout params from a parent are applied
        // to the root.
        return ViewDataBinding.<ActivityChatDescBinding>inflateInternal(inflater, R.layout.activity_chat_desc, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_chat_desc; a view from any other layout cannot be
     * bound here.
     */
    public static ActivityChatDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityChatDescBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here decides which binding class is built, which is why the cast to
        // this type succeeds.
        return (ActivityChatDescBinding)bind(component, view, R.layout.activity_chat_desc);
    }
}
