/*
 * Wraps the activity_face_create layout, exposing a status TextView, two ImageViews (faceView,
 * scan), two EditTexts (phone, remark) and a Button (submit) as final fields. It also holds a
 * bindable FaceCreateActivity.ViewClick handler, set through an abstract setter and read through
 * getViewClick. The static inflate and bind overloads without a component fetch DataBindingUtil's
 * default one. The overloads with a component pass the layout id to ViewDataBinding, which creates
 * the subclass that fills these fields.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.FaceCreateActivity;
import com.google.zxing.client.android.R;

public abstract class ActivityFaceCreateBinding extends ViewDataBinding {
    @NonNull
    public final TextView faceStatusTip;
    @NonNull
    public final ImageView faceView;
    @NonNull
    public final EditText phone;
    @NonNull
    public final EditText remark;
    @NonNull
    public final ImageView scan;
    @NonNull
    public final Button submit;
    /**
     * Null until setViewClick stores a handler. getViewClick returns whatever was stored last.
     */
    @Bindable
    protected FaceCreateActivity.ViewClick mViewClick;

    /**
     * The subclass passes the views it located, in this exact order. Swapping two arguments of the
     * same type, such as phone and remark or faceView and scan, would still compile but bind the
     * wrong view.
     */
    protected ActivityFaceCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView faceStatusTip, ImageView faceView, EditText phone, EditText remark, ImageView scan,
            Button submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faceStatusTip = faceStatusTip;
        this.faceView = faceView;
        this.phone = phone;
        this.remark = remark;
        this.scan = scan;
        this.submit = submit;
    }
    /**
     * Abstract here, so the subclass decides whether storing a handler marks the binding dirty.
     */
    public abstract void setViewClick(@Nullable FaceCreateActivity.ViewClick viewClick);
    @Nullable
    public FaceCreateActivity.ViewClick getViewClick() {
        return mViewClick;
    }

    @NonNull
    public static ActivityFaceCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFaceCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // R.layout.activity_face_create fixes both what is inflated and the binding class
        // returned.
        return ViewDataBinding.<ActivityFaceCreateBinding>inflateInternal(inflater, R.layout.activity_face_create, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFaceCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFaceCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the returned root is detached and has no container layout parameters.
        return ViewDataBinding.<ActivityFaceCreateBinding>inflateInternal(inflater, R.layout.activity_face_create, null, false, component);
    }

    public static ActivityFaceCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaceCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_face_create tree, because the binding is looked
        // up by that layout id and cast to this type.
        return (ActivityFaceCreateBinding)bind(component, view, R.layout.activity_face_create);
    }
}
