/*
 * Concrete binding for the customer intercept record fragment that has no variables or
 * expressions. The constructor maps the root, the swipe-refresh container and the list into the
 * parent's fields, and invalidates once. executeBindings only resets a one-bit dirty flag.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCustomerInterceptRecordBindingImpl extends FragmentCustomerInterceptRecordBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Both views are found by id: the swipe container in slot 1 and the list in slot 2, with
		// the root in slot 0.
		sViewsWithIds.put(com.google.zxing.client.android.R.id.swipeRefresh, 1);
		sViewsWithIds.put(com.google.zxing.client.android.R.id.recyclerView, 2);
	}
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public FragmentCustomerInterceptRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 3 slots: the root and the two views mapped by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private FragmentCustomerInterceptRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding as pending until the first pass clears the flag.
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
		// Nothing is evaluated; resetting the flag to 0 makes hasPendingBindings return false.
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
