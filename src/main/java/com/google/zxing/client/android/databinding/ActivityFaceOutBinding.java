/*
 * Declares the views of activity_face_out as public final fields and holds mViewClick, the handler
 * that ActivityFaceOutBindingImpl calls on clicks. The static inflate and bind overloads all end
 * in ViewDataBinding: inflate ones in inflateInternal with R.layout.activity_face_out, bind ones
 * in the three-argument bind. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). setViewClick is abstract so that the implementation can
 * both store the handler and set its own dirty flag, while getViewClick reads the field directly.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.example.zhangdong.nydh.xxx.network.activity.FaceOutActivity;
import com.google.zxing.client.android.R;

/**
 * Binding for activity_face_out: the member face, the date range and waybill filter, and the
 * frame that holds the stock-out list.
 */
public abstract class ActivityFaceOutBinding extends ViewDataBinding {
    /**
     * billcode, frameLayout and total are mapped by id only; the implementation sets no listener
     * or tag on them.
     */
    @NonNull
    public final ClearEditText billcode;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * imageFace, startTime and endTime are the three views whose clicks reach mViewClick.
     */
    @NonNull
    public final ImageView imageFace;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final TextView total;
    @Bindable
    protected FaceOutActivity.ViewClick mViewClick;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivityFaceOutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ClearEditText billcode
            , TextView endTime
            , FrameLayout frameLayout
            , ImageView imageFace
            , TextView startTime
            , TextView total
            ) {
        // ActivityFaceOutBindingImpl passes 0, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.billcode = billcode;
        this.endTime = endTime;
        this.frameLayout = frameLayout;
        this.imageFace = imageFace;
        this.startTime = startTime;
        this.total = total;
    }

    /**
     * Implementations must write mViewClick, because getViewClick and the click dispatch both read
     * that field.
     */
    public abstract void setViewClick(@Nullable FaceOutActivity.ViewClick viewClick);

    @Nullable
    public FaceOutActivity.ViewClick getViewClick() {
        // Null until setViewClick is called with a handler, and again after it is called with
        // null.
        return mViewClick;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityFaceOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_face_out, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityFaceOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned object is the binding class that belongs to R.layout.activity_face_out,
        // cast to this type.
        return ViewDataBinding.<ActivityFaceOutBinding>inflateInternal(inflater, R.layout.activity_face_out, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityFaceOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes to the two-argument overload, so root is null and attachToRoot is false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_face_out, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityFaceOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so nothing is attached to a container.
        return ViewDataBinding.<ActivityFaceOutBinding>inflateInternal(inflater, R.layout.activity_face_out, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_face_out; a view from any other layout cannot be
     * bound here.
     */
    public static ActivityFaceOutBinding bind(@NonNull View view) {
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
    public static ActivityFaceOutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding found for R.layout.activity_face_out is of this type.
        return (ActivityFaceOutBinding)bind(component, view, R.layout.activity_face_out);
    }
}
