/*
 * Abstract binding for the fragment_recharge layout, exposing eight views. They are a toolbar, a
 * package description text, a RecyclerView, a recharge record text, a submit button, and a
 * RadioGroup holding two payment radio buttons. Static inflate and bind overloads pass this
 * layout's id to ViewDataBinding, and the variants without a component use DataBindingUtil's
 * default component. All eight fields are final and are set once by the protected constructor,
 * which the concrete subclass calls with views taken from the inflated layout.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRechargeBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.RadioButton aliPay;
	@NonNull
	public final android.widget.TextView packageDesc;
	@NonNull
	public final android.widget.RadioGroup payType;
	@NonNull
	public final android.widget.TextView rechargeRecord;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@NonNull
	public final android.widget.Button submit;
	@NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;
	@NonNull
	public final android.widget.RadioButton wxPay;
	/**
	 * The parameters are ordered by field name, not by position in the layout, so a subclass must
	 * pass each view in exactly this order.
	 */
	protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.RadioButton aliPay
		, android.widget.TextView packageDesc
		, android.widget.RadioGroup payType
		, android.widget.TextView rechargeRecord
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, android.widget.Button submit
		, androidx.appcompat.widget.Toolbar toolbar
		, android.widget.RadioButton wxPay
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.aliPay = aliPay;
		this.packageDesc = packageDesc;
		this.payType = payType;
		this.rechargeRecord = rechargeRecord;
		this.recyclerView = recyclerView;
		this.submit = submit;
		this.toolbar = toolbar;
		this.wxPay = wxPay;
	}
	@NonNull
	public static FragmentRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Delegates to the component-taking overload with the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates detached from any parent; the caller adds the returned root itself.
		return (FragmentRechargeBinding) ViewDataBinding.inflateInternal(inflater, com.google.zxing.client.android.R.layout.fragment_recharge, null, false, bindingComponent);
	}
	@NonNull
	public static FragmentRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component, keeping root and attachToRoot.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// When attachToRoot is true the inflated layout is added to root.
		return (FragmentRechargeBinding) ViewDataBinding.inflateInternal(inflater, com.google.zxing.client.android.R.layout.fragment_recharge, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentRechargeBinding bind(@NonNull View view) {
		// Wraps an already inflated view using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The layout id selects which binding class the base bind call builds.
		return (FragmentRechargeBinding)bind(bindingComponent, view, com.google.zxing.client.android.R.layout.fragment_recharge);
	}
}
