/*
 * Declares the views of activity_face_manager as public final fields and provides static factories
 * that either inflate that layout or bind to a view already inflated from it. Every factory ends
 * in ViewDataBinding: the inflate overloads in inflateInternal with
 * R.layout.activity_face_manager, and the bind overloads in the three-argument bind with the same
 * layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated ones. The fields are set once by the protected constructor, which
 * ActivityFaceManagerBindingImpl calls with views from its bindings array. The layout has no
 * variables, so the class holds nothing but views.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.R;

/**
 * Binding for activity_face_manager: the phone and remark filters, the add button and the member
 * list.
 */
public abstract class ActivityFaceManagerBinding extends ViewDataBinding {
    /**
     * Final and non-null, so references taken once stay valid for the binding's lifetime.
     */
    @NonNull
    public final Button add;
    @NonNull
    public final EditText phone;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText remark;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivityFaceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button add
            , EditText phone
            , RecyclerView recyclerView
            , EditText remark
            ) {
        // _localFieldCount is the number of observable fields the subclass tracks;
        // ActivityFaceManagerBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.phone = phone;
        this.recyclerView = recyclerView;
        this.remark = remark;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityFaceManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless a default component was set, which the component
        // parameter allows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_face_manager, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityFaceManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only guides the return type; the object returned is whatever binding
        // class belongs to R.layout.activity_face_manager.
        return ViewDataBinding.<ActivityFaceManagerBinding>inflateInternal(inflater, R.layout.activity_face_manager, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityFaceManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes to the two-argument overload, so root is null and attachToRoot is false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_face_manager, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityFaceManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root of the layout is not attached to any container here.
        return ViewDataBinding.<ActivityFaceManagerBinding>inflateInternal(inflater, R.layout.activity_face_manager, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_face_manager; a view from any other layout cannot be
     * bound here.
     */
    public static ActivityFaceManagerBinding bind(@NonNull View view) {
        // Supplies the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityFaceManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding looked up for R.layout.activity_face_manager is of
        // this type.
        return (ActivityFaceManagerBinding)bind(component, view, R.layout.activity_face_manager);
    }
}
