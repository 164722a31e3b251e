/*
 * Gives the activity_customer_manager layout a typed holder for its TabLayout, its two TabItems
 * and its FrameLayout, each kept in a final field. The static inflate and bind overloads that take
 * no component fetch DataBindingUtil's default component and pass it to the overloads that do.
 * Those overloads hand the layout resource id to ViewDataBinding, which builds the concrete
 * subclass and returns it as this type.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.R;

public abstract class ActivityCustomerManagerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TabItem tabItem1;
    @NonNull
    public final TabItem tabItem2;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The concrete subclass calls this once it has found the four views. The local field count
     * goes to ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    protected ActivityCustomerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, TabItem tabItem1, TabItem tabItem2, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.tabItem1 = tabItem1;
        this.tabItem2 = tabItem2;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root straight away. With false,
        // root only supplies layout parameters, and the caller adds the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id picks the binding class, so the result is always built from
        // activity_customer_manager, whatever the caller meant to inflate.
        return ViewDataBinding.<ActivityCustomerManagerBinding>inflateInternal(inflater, R.layout.activity_customer_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the returned root view is not attached anywhere and gets no
        // layout parameters from a container.
        return ViewDataBinding.<ActivityCustomerManagerBinding>inflateInternal(inflater, R.layout.activity_customer_manager, null, false, component);
    }

    public static ActivityCustomerManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomerManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_customer_manager tree. The lookup goes
        // by that layout id, and the result is cast to this type.
        return (ActivityCustomerManagerBinding)bind(component, view, R.layout.activity_customer_manager);
    }
}
