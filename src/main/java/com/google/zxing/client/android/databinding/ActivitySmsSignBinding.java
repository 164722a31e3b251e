/*
 * Holds typed references to four views of the activity_sms_sign layout and provides the static
 * entry points that produce a binding for it. Each inflate or bind overload without a component
 * fills in DataBindingUtil.getDefaultComponent(). It then calls the overload that takes a
 * component, which inflates or binds through ViewDataBinding. The fields are final and set once in
 * the protected constructor, which a concrete subclass calls with the views it has already looked
 * up.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.R;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binding for activity_sms_sign: the indexed signature list, its progress bar, and the frames
 * that hold the search fragment.
 */
public abstract class ActivitySmsSignBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so a binding always refers
     * to the views of the tree it was created from.
     */
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final IndexableLayout indexableLayout;
    @NonNull
    public final ProgressBar progress;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivitySmsSignBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flContainer
            , FrameLayout fragment
            , IndexableLayout indexableLayout
            , ProgressBar progress
            ) {
        // _localFieldCount sizes ViewDataBinding's table of listeners on observable fields; a
        // layout with no observed fields passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.fragment = fragment;
        this.indexableLayout = indexableLayout;
        this.progress = progress;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivitySmsSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent() returns whatever was last set with
        // DataBindingUtil.setDefaultComponent, and can be null, which the component parameter
        // accepts.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sms_sign, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivitySmsSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_sms_sign into root as attachToRoot directs and returns
        // the binding that DataBindingUtil creates for that layout, typed as this class.
        return ViewDataBinding.<ActivitySmsSignBinding>inflateInternal(inflater, R.layout.activity_sms_sign, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivitySmsSignBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so layout parameters that depend on a parent are not applied to the
        // returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sms_sign, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivitySmsSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With root null and attachToRoot false, the inflated tree stays detached until the caller
        // adds getRoot() to a container.
        return ViewDataBinding.<ActivitySmsSignBinding>inflateInternal(inflater, R.layout.activity_sms_sign, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_sms_sign; a view from any other layout cannot be
     * bound here.
     */
    public static ActivitySmsSignBinding bind(@NonNull View view) {
        // Forwards with the default component, which keeps the view-to-binding lookup the same as
        // for inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivitySmsSignBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class for the view, and the cast to this type holds
        // because that id maps to a subclass of it.
        return (ActivitySmsSignBinding)bind(component, view, R.layout.activity_sms_sign);
    }
}
