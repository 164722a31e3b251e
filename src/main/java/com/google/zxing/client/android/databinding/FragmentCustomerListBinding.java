/*
 * Abstract binding for the fragment_customer_list layout, holding a RecyclerView and a
 * SwipeRefreshLayout. Static inflate and bind overloads hand this layout's id to ViewDataBinding.
 * The variants without a component use DataBindingUtil's default component. The concrete subclass
 * supplies both views through the protected constructor.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCustomerListBinding extends ViewDataBinding {
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@NonNull
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
	/**
	 * Both views arrive already located; the fields are final and set only here.
	 */
	protected FragmentCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}
	@NonNull
	public static FragmentCustomerListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Delegates with the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentCustomerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with no parent and without attaching, so the caller must add the returned root
		// to a container.
		return (FragmentCustomerListBinding) ViewDataBinding.inflateInternal(inflater, com.google.zxing.client.android.R.layout.fragment_customer_list, null, false, bindingComponent);
	}
	@NonNull
	public static FragmentCustomerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component, keeping root and attachToRoot.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentCustomerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// When attachToRoot is true the result is attached to root.
		return (FragmentCustomerListBinding) ViewDataBinding.inflateInternal(inflater, com.google.zxing.client.android.R.layout.fragment_customer_list, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentCustomerListBinding bind(@NonNull View view) {
		// Binds an already inflated view and delegates with the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentCustomerListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The layout id tells the base bind call which binding to produce.
		return (FragmentCustomerListBinding)bind(bindingComponent, view, com.google.zxing.client.android.R.layout.fragment_customer_list);
	}
}
