/*
 * Holds the ImageView and TextView of activity_start and provides the static inflate and bind
 * entry points for that layout. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal or bind with R.layout.activity_start. The concrete
 * subclass supplies the two views to the protected constructor, which stores them once.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.R;

/**
 * Binding for activity_start: the start-page ad image and the countdown text.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so img and toLogin always point at views in the tree
     * this binding was made for.
     */
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView toLogin;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView img
            , TextView toLogin
            ) {
        // _localFieldCount is the number of observable fields ViewDataBinding must be able to
        // watch; the subclass for this layout passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are in field-name order, img before toLogin, matching how the subclass passes
        // slots 1 and 2.
        this.img = img;
        this.toLogin = toLogin;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil.setDefaultComponent and may be null,
        // which the four-argument overload accepts.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_start, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_start, attaching it to root only when attachToRoot is
        // true, and returns its binding typed as this class.
        return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the caller must add getRoot() to a container itself, and
        // parent-based layout parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_start, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The fixed null root and false attach flag make this the detached form of the
        // four-argument inflate.
        return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_start; a view from any other layout cannot be
     * bound here.
     */
    public static ActivityStartBinding bind(@NonNull View view) {
        // Uses the default component, so binding an existing view matches how inflate creates one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, and the cast relies on that class extending
        // this one.
        return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
    }
}
