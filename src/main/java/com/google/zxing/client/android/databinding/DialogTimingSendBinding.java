/*
 * Abstract binding for the dialog_timing_send layout that holds six views: the close and define
 * buttons, and the date and time text views with their container layouts. Every static inflate and
 * bind overload ends in a ViewDataBinding call carrying this layout's id. The overloads that take
 * no component pass DataBindingUtil's default component. The concrete subclass supplies the views
 * through the protected constructor.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTimingSendBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.Button close;
	@NonNull
	public final android.widget.TextView date;
	@NonNull
	public final android.widget.LinearLayout dateLayout;
	@NonNull
	public final android.widget.Button define;
	@NonNull
	public final android.widget.TextView time;
	@NonNull
	public final android.widget.LinearLayout timeLayout;
	/**
	 * The subclass passes views it has already pulled from the inflated hierarchy. Each field is
	 * final and assigned only here, and _localFieldCount goes straight to the base class.
	 */
	protected DialogTimingSendBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.Button close
		, android.widget.TextView date
		, android.widget.LinearLayout dateLayout
		, android.widget.Button define
		, android.widget.TextView time
		, android.widget.LinearLayout timeLayout
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.close = close;
		this.date = date;
		this.dateLayout = dateLayout;
		this.define = define;
		this.time = time;
		this.timeLayout = timeLayout;
	}
	@NonNull
	public static DialogTimingSendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Delegates to the component-taking overload with the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static DialogTimingSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
		// A null parent with attachToRoot false leaves the inflated view detached, so the caller
		// has to add it to a container.
		return (DialogTimingSendBinding) ViewDataBinding.inflateInternal(inflater, com.google.zxing.client.android.R.layout.dialog_timing_send, null, false, bindingComponent);
	}
	@NonNull
	public static DialogTimingSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component; root and attachToRoot are passed through
		// unchanged.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static DialogTimingSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// When attachToRoot is true the inflated layout is added to root.
		return (DialogTimingSendBinding) ViewDataBinding.inflateInternal(inflater, com.google.zxing.client.android.R.layout.dialog_timing_send, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static DialogTimingSendBinding bind(@NonNull View view) {
		// Use this when the layout was inflated by other means; it delegates with the default
		// component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static DialogTimingSendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The layout id tells the base bind call which binding class to produce for the existing
		// view.
		return (DialogTimingSendBinding)bind(bindingComponent, view, com.google.zxing.client.android.R.layout.dialog_timing_send);
	}
}
