/*
 * Binding for the video learning screen that exposes its single view with an id as a typed field.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_video_learning, and both bind overloads end in ViewDataBinding.bind with the
 * same layout id. The layout id in each path must match, or the returned object will not be of
 * this type. The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The
 * concrete instance is built by ActivityVideoLearningBindingImpl, which passes the view to the
 * protected constructor.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.R;

/**
 * Binding for activity_video_learning. Its only view with an id is the video player.
 */
public abstract class ActivityVideoLearningBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned, so callers can hold it for the binding's
     * whole lifetime.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivityVideoLearningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , VideoView videoView
            ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the Impl passes
        // 0 because the layout has no variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityVideoLearningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload's body so the layout id is named in one place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video_learning, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityVideoLearningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoLearningBinding>inflateInternal(inflater, R.layout.activity_video_learning, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityVideoLearningBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null root and false attachToRoot on the deprecated four-argument path
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video_learning, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityVideoLearningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, LayoutInflater does not resolve the layout root's LayoutParams
        // against any container.
        return ViewDataBinding.<ActivityVideoLearningBinding>inflateInternal(inflater, R.layout.activity_video_learning, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_video_learning; a view from any other layout cannot be
     * bound here.
     */
    public static ActivityVideoLearningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityVideoLearningBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id argument selecting this binding type.
        return (ActivityVideoLearningBinding)bind(component, view, R.layout.activity_video_learning);
    }
}
