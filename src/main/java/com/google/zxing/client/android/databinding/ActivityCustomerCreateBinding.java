/*
 * Declares the binding for activity_customer_create: three EditTexts, a RadioGroup with two
 * RadioButtons, a Button, and the Contacts variable that the form edits. setContacts is left
 * abstract so the Impl can mark the binding dirty and schedule a rebind whenever the variable is
 * replaced; getContacts just returns the stored field. The inflate overloads build the tree and
 * the binding together, and bind wraps a tree inflated elsewhere. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.bean.Contacts;
import com.google.zxing.client.android.R;

/**
 * Binding for activity_customer_create: the name, phone and remark fields are two-way bound to
 * the Contacts being created; the customer tag is chosen with the radio group.
 */
public abstract class ActivityCustomerCreateBinding extends ViewDataBinding {
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText phone;
    /**
     * The two radio buttons and their group are only exposed here; no expression in the binding
     * reads or writes them.
     */
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final EditText remarks;
    /**
     * Exposed by id only; any click handler has to be attached by the code that uses the binding.
     */
    @NonNull
    public final Button submit;
    @Bindable
    protected Contacts mContacts;

    /**
     * The views come in alphabetical order of their field names, which is the order the Impl
     * passes them from its bindings array.
     */
    protected ActivityCustomerCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText name
            , EditText phone
            , RadioButton radioButton1
            , RadioButton radioButton2
            , RadioGroup radioGroup
            , EditText remarks
            , Button submit
            ) {
        // The Impl passes 0 for _localFieldCount, because Contacts is held as a plain object and
        // is not observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.phone = phone;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioGroup = radioGroup;
        this.remarks = remarks;
        this.submit = submit;
    }

    /**
     * Implementations must store the value, flag it dirty and request a rebind so that the text
     * fields pick it up.
     */
    public abstract void setContacts(@Nullable Contacts contacts);

    @Nullable
    public Contacts getContacts() {
        // Returns the instance last set, with any edits from the text fields already written into
        // it.
        return mContacts;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityCustomerCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_customer_create, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityCustomerCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal chooses the binding class from the layout id, so the result is this
        // layout's Impl.
        return ViewDataBinding.<ActivityCustomerCreateBinding>inflateInternal(inflater, R.layout.activity_customer_create, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityCustomerCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_customer_create, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityCustomerCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so no parent layout params reach the root.
        return ViewDataBinding.<ActivityCustomerCreateBinding>inflateInternal(inflater, R.layout.activity_customer_create, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_customer_create; a view from any other layout cannot be
     * bound here.
     */
    public static ActivityCustomerCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityCustomerCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, which is what makes the cast succeed.
        return (ActivityCustomerCreateBinding)bind(component, view, R.layout.activity_customer_create);
    }
}
