/*
 * Wraps the SMS-drafts layout with one typed view reference and static helpers that inflate the
 * layout or bind a view already inflated from it. Every helper ends in ViewDataBinding with
 * R.layout.activity_sms_drafts, and the forms without a component pass DataBindingUtil's default
 * one. The returned object is the concrete subclass, which sets recyclerView once through the
 * protected constructor.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.R;

/**
 * Binding for activity_sms_drafts. Its only view with an id is the drafts list.
 */
public abstract class ActivitySmsDraftsBinding extends ViewDataBinding {
    /**
     * Set once and never reassigned; its adapter and layout manager are left to the caller, since
     * this class touches neither.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivitySmsDraftsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            ) {
        // _localFieldCount is the number of observable objects the binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivitySmsDraftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sms_drafts, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivitySmsDraftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type of inflateInternal for this layout id.
        return ViewDataBinding.<ActivitySmsDraftsBinding>inflateInternal(inflater, R.layout.activity_sms_drafts, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivitySmsDraftsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sms_drafts, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivitySmsDraftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root means the inflated view gets no layout parameters from a parent.
        return ViewDataBinding.<ActivitySmsDraftsBinding>inflateInternal(inflater, R.layout.activity_sms_drafts, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_sms_drafts; a view from any other layout cannot be
     * bound here.
     */
    public static ActivitySmsDraftsBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads without one do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivitySmsDraftsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from R.layout.activity_sms_drafts.
        return (ActivitySmsDraftsBinding)bind(component, view, R.layout.activity_sms_drafts);
    }
}
