/*
 * Holds typed references to the privacy-number screen's views and one bindable click handler, and
 * offers static ways to inflate that layout or bind a view already inflated from it. Every inflate
 * and bind overload ends in one of the overloads that take an Object component, and those pass the
 * layout id to ViewDataBinding. The object returned is the concrete subclass, which fills the view
 * fields through the protected constructor. mViewClick is declared here so getViewClick works on
 * the abstract type, but only the subclass's setViewClick writes it and requests a rebind.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.FindPrivacyNumberActivity;
import com.google.zxing.client.android.R;
import com.ortiz.touchview.TouchImageView;

/**
 * Binding for activity_find_privacy_number: the waybill image, the candidate parcel with its
 * phone, and the previous/next buttons.
 */
public abstract class ActivityFindPrivacyNumberBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentPage;
    @NonNull
    public final ImageView imagePage;
    @NonNull
    public final TouchImageView imageSingle;
    @NonNull
    public final TextView phone;
    /**
     * The subclass reads this when a button is tapped, not when it binds, so a replaced handler
     * takes effect on the next tap; while it is null both buttons do nothing.
     */
    @Bindable
    protected FindPrivacyNumberActivity.ViewClick mViewClick;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivityFindPrivacyNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView currentPage
            , ImageView imagePage
            , TouchImageView imageSingle
            , TextView phone
            ) {
        // _localFieldCount is the number of observable objects the binding watches; the subclass
        // passes 0 because viewClick is a plain variable.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPage = currentPage;
        this.imagePage = imagePage;
        this.imageSingle = imageSingle;
        this.phone = phone;
    }

    /**
     * Abstract so the subclass can store the handler, mark it dirty and request a rebind in one
     * call; callers should use it rather than write mViewClick directly.
     */
    public abstract void setViewClick(@Nullable FindPrivacyNumberActivity.ViewClick viewClick);

    @Nullable
    public FindPrivacyNumberActivity.ViewClick getViewClick() {
        // Returns null until setViewClick, or setVariable with BR.viewClick, has run.
        return mViewClick;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityFindPrivacyNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_find_privacy_number, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityFindPrivacyNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type of inflateInternal for
        // R.layout.activity_find_privacy_number.
        return ViewDataBinding.<ActivityFindPrivacyNumberBinding>inflateInternal(inflater, R.layout.activity_find_privacy_number, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityFindPrivacyNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_find_privacy_number, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityFindPrivacyNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFindPrivacyNumberBinding>inflateInternal(inflater, R.layout.activity_find_privacy_number, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_find_privacy_number; a view from any other layout cannot be
     * bound here.
     */
    public static ActivityFindPrivacyNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityFindPrivacyNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from R.layout.activity_find_privacy_number.
        return (ActivityFindPrivacyNumberBinding)bind(component, view, R.layout.activity_find_privacy_number);
    }
}
