/*
 * Concrete binding for the timing-send dialog that declares no variables and no expressions. Its
 * work is to map views into the fields of the parent class and keep a one-bit dirty flag.
 * executeBindings only clears that flag.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogTimingSendBindingImpl extends DialogTimingSendBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Every view here is reached by id, so slots 1 to 6 come from this table and slot 0 is the
		// root.
		sViewsWithIds.put(com.google.zxing.client.android.R.id.dateLayout, 1);
		sViewsWithIds.put(com.google.zxing.client.android.R.id.date, 2);
		sViewsWithIds.put(com.google.zxing.client.android.R.id.timeLayout, 3);
		sViewsWithIds.put(com.google.zxing.client.android.R.id.time, 4);
		sViewsWithIds.put(com.google.zxing.client.android.R.id.close, 5);
		sViewsWithIds.put(com.google.zxing.client.android.R.id.define, 6);
	}
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public DialogTimingSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 slots: the root plus the six views mapped by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private DialogTimingSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[5]
			, (android.widget.TextView) bindings[2]
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.Button) bindings[6]
			, (android.widget.TextView) bindings[4]
			, (android.widget.LinearLayout) bindings[3]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the single invalidate bit, so hasPendingBindings reports true until the first pass
		// runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag this class defines.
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
		// No expressions exist to evaluate; clearing the flags is enough to mark the binding as up
		// to date.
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
