/*
 * Abstract binding for the fragment_customer_intercept_record layout that exposes a RecyclerView
 * and the SwipeRefreshLayout around it. Static inflate and bind factories pass this layout's id to
 * ViewDataBinding. The overloads without a component argument use DataBindingUtil's default
 * component. The subclass fills the two final fields through the protected constructor.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCustomerInterceptRecordBinding extends ViewDataBinding {
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@NonNull
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
	/**
	 * Receives the two views already located in the inflated hierarchy. Both fields are final and
	 * assigned only here.
	 */
	protected FragmentCustomerInterceptRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}
	@NonNull
	public static FragmentCustomerInterceptRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Delegates to the component-taking overload with the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentCustomerInterceptRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
		// A null parent with false for attach returns a detached view, which the caller must place
		// into a container.
		return (FragmentCustomerInterceptRecordBinding) ViewDataBinding.inflateInternal(inflater, com.google.zxing.client.android.R.layout.fragment_customer_intercept_record, null, false, bindingComponent);
	}
	@NonNull
	public static FragmentCustomerInterceptRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component; root and attachToRoot pass through unchanged.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentCustomerInterceptRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// When attachToRoot is true the inflated layout is added to root.
		return (FragmentCustomerInterceptRecordBinding) ViewDataBinding.inflateInternal(inflater, com.google.zxing.client.android.R.layout.fragment_customer_intercept_record, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentCustomerInterceptRecordBinding bind(@NonNull View view) {
		// For a view hierarchy that already exists; delegates with the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentCustomerInterceptRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The layout id selects which binding class the base bind call builds for the view.
		return (FragmentCustomerInterceptRecordBinding)bind(bindingComponent, view, com.google.zxing.client.android.R.layout.fragment_customer_intercept_record);
	}
}
