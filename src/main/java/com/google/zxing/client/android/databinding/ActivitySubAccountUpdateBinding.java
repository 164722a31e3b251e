/*
 * Declares the binding for the sub-account edit screen. It exposes the password, name and phone
 * EditTexts as fields and holds two bindable variables, a ViewClick handler and a SubAccount
 * record, whose setters are left abstract for the implementing class. The static inflate overloads
 * inflate R.layout.activity_sub_account_update, and the overloads without a component pass
 * DataBindingUtil's default component. bind wraps a view that was already inflated from that
 * layout.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.SubAccountUpdateActivity;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.google.zxing.client.android.R;

public abstract class ActivitySubAccountUpdateBinding extends ViewDataBinding {
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText subAccountName;
    @NonNull
    public final EditText subAccountPhone;
  @Bindable
  protected SubAccountUpdateActivity.ViewClick mViewClick;
  @Bindable
  protected SubAccount mSubAccount;
    /**
     * The EditTexts arrive already found by the subclass, and _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected ActivitySubAccountUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText password, EditText subAccountName, EditText subAccountPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.password = password;
        this.subAccountName = subAccountName;
        this.subAccountPhone = subAccountPhone;
    }
    /**
     * Implementations store the handler and schedule a rebind; getViewClick only returns the
     * stored field.
     */
    public abstract void setViewClick(@Nullable SubAccountUpdateActivity.ViewClick ViewClick);
    @Nullable
    public SubAccountUpdateActivity.ViewClick getViewClick() {
      return mViewClick;
    }
    /**
     * Implementations copy this record's name, phone and password into the three EditTexts on the
     * next binding pass.
     */
    public abstract void setSubAccount(@Nullable SubAccount SubAccount);
    @Nullable
    public SubAccount getSubAccount() {
      return mSubAccount;
    }
    @NonNull
    public static ActivitySubAccountUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubAccountUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (ActivitySubAccountUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_account_update, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySubAccountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubAccountUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and gets no parent
        // layout parameters.
        return (ActivitySubAccountUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_account_update, null, false, component);
    }
    public static ActivitySubAccountUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySubAccountUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_sub_account_update layout for the cast to
        // this type to hold.
        return (ActivitySubAccountUpdateBinding)bind(component, view, R.layout.activity_sub_account_update);
    }
}
