package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.R;

/**
 * Binding for activity_batch_edit_code. It exposes all thirteen views that have ids as non-null
 * fields. The ids num_1, num_2 and num_3 become the fields num1, num2 and num3.
 */
public abstract class ActivityBatchEditCodeBinding extends ViewDataBinding {
    @NonNull
    public final EditText endLine;
    @NonNull
    public final EditText num1;
    @NonNull
    public final Spinner num2;
    @NonNull
    public final EditText num3;
    @NonNull
    public final LinearLayout pickUpCodeLayout;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final EditText startLine;
    @NonNull
    public final Button submit;

    /**
     * Parameters follow the alphabetical order of the field names, not layout order. The Impl
     * constructor passes its array slots in exactly this order, so adding or renaming an id shifts
     * both.
     */
    protected ActivityBatchEditCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText endLine, EditText num1, Spinner num2, EditText num3,
            LinearLayout pickUpCodeLayout, RadioButton radioButton1, RadioButton radioButton2,
            RadioButton radioButton3, RadioGroup radioGroup, RecyclerView recyclerView1,
            RecyclerView recyclerView2, EditText startLine, Button submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endLine = endLine;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.pickUpCodeLayout = pickUpCodeLayout;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioGroup = radioGroup;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.startLine = startLine;
        this.submit = submit;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityBatchEditCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_batch_edit_code, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityBatchEditCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBatchEditCodeBinding>inflateInternal(inflater, R.layout.activity_batch_edit_code, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityBatchEditCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_batch_edit_code, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityBatchEditCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityBatchEditCodeBinding>inflateInternal(inflater, R.layout.activity_batch_edit_code, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_batch_edit_code; a view from any other
     * layout cannot be bound here.
     */
    public static ActivityBatchEditCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityBatchEditCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBatchEditCodeBinding)bind(component, view, R.layout.activity_batch_edit_code);
    }
}
