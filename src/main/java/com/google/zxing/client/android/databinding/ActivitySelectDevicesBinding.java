/*
 * Gives typed access to the two views of the device-selection layout and offers static ways to
 * inflate that layout or bind a view already inflated from it. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding
 * with R.layout.activity_select_devices. The object those calls return is the subclass, which
 * fills addDevice and listView through the protected constructor. Neither field changes after
 * construction.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.R;

/**
 * Binding for activity_select_devices: the paired printer list and the button that opens the
 * Bluetooth settings.
 */
public abstract class ActivitySelectDevicesBinding extends ViewDataBinding {
    /**
     * Set once, from slot 1 of the subclass's bindings array; click listeners are attached to it
     * directly, because this layout declares no binding expressions.
     */
    @NonNull
    public final Button addDevice;
    /**
     * Set from slot 2; its adapter and item clicks are left to the caller.
     */
    @NonNull
    public final ListView listView;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivitySelectDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button addDevice
            , ListView listView
            ) {
        // The subclass passes 0 for _localFieldCount, so no observable objects are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevice = addDevice;
        this.listView = listView;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivitySelectDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_devices, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivitySelectDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type of inflateInternal for this layout id.
        return ViewDataBinding.<ActivitySelectDevicesBinding>inflateInternal(inflater, R.layout.activity_select_devices, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivitySelectDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_select_devices, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivitySelectDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectDevicesBinding>inflateInternal(inflater, R.layout.activity_select_devices, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_select_devices; a view from any other layout cannot be
     * bound here.
     */
    public static ActivitySelectDevicesBinding bind(@NonNull View view) {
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
    public static ActivitySelectDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from R.layout.activity_select_devices.
        return (ActivitySelectDevicesBinding)bind(component, view, R.layout.activity_select_devices);
    }
}
