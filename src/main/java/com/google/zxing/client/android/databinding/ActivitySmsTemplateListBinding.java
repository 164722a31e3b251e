/*
 * Holds typed references to six views of activity_sms_template_list and provides the static
 * inflate and bind entry points for that layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id. The resulting object is a concrete
 * subclass whose constructor hands the views to the protected constructor here.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.R;

/**
 * Binding for activity_sms_template_list: the search box, the two template tabs, the refreshable
 * list and the create button.
 */
public abstract class ActivitySmsTemplateListBinding extends ViewDataBinding {
    /**
     * The view fields are public so callers reach the views directly. They are final, and the
     * constructor fills all six from the tree being bound.
     */
    @NonNull
    public final Button create;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchView searchview;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tv;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivitySmsTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button create
            , RecyclerView recyclerView
            , SearchView searchview
            , SwipeRefreshLayout swipeRefresh
            , TabLayout tabLayout
            , TextView tv
            ) {
        // _localFieldCount fixes how many observable fields ViewDataBinding can listen to for this
        // binding; it cannot grow later.
        super(_bindingComponent, _root, _localFieldCount);
        // The parameters arrive sorted by field name rather than by position in the layout, so
        // each assignment matches the parameter of the same name.
        this.create = create;
        this.recyclerView = recyclerView;
        this.searchview = searchview;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.tv = tv;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivitySmsTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent(), which is null unless one
        // was set, and keeps the caller's root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sms_template_list, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivitySmsTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_sms_template_list and returns the binding
        // DataBindingUtil creates for it. When attachToRoot is true, the tree is also added to
        // root.
        return ViewDataBinding.<ActivitySmsTemplateListBinding>inflateInternal(inflater, R.layout.activity_sms_template_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivitySmsTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The returned getRoot() is detached, and parent-dependent layout
        // parameters from the XML are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sms_template_list, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivitySmsTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false makes the inflation independent of any container, so the result
        // can be added anywhere.
        return ViewDataBinding.<ActivitySmsTemplateListBinding>inflateInternal(inflater, R.layout.activity_sms_template_list, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_sms_template_list; a view from any other layout cannot be
     * bound here.
     */
    public static ActivitySmsTemplateListBinding bind(@NonNull View view) {
        // Delegates with the default component so bind and inflate share the same component
        // setting.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivitySmsTemplateListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding class, and the cast holds because that class extends
        // this one.
        return (ActivitySmsTemplateListBinding)bind(component, view, R.layout.activity_sms_template_list);
    }
}
