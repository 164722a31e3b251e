/*
 * Concrete binding for the customer list fragment with no variables or expressions. It maps views
 * into the parent's fields, invalidates once at construction, and its executeBindings only clears
 * a one-bit dirty flag.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCustomerListBindingImpl extends FragmentCustomerListBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 1 holds the swipe container and slot 2 the list; slot 0 is the root.
		sViewsWithIds.put(com.google.zxing.client.android.R.id.swipeRefresh, 1);
		sViewsWithIds.put(com.google.zxing.client.android.R.id.recyclerView, 2);
	}
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public FragmentCustomerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 3 slots: the root and the two id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private FragmentCustomerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Leaves one pending bit that the first pass clears.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variables are declared, so the value is discarded and true is returned for any id.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Nothing is evaluated; this only clears the pending state.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): invalidate all
	flag mapping end*/
}
