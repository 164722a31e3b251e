/*
 * Two-way binding between a TabStockIn object and the billcode, receipt phone and SMS number edit
 * fields of a dialog layout. setStockIn stores the object, sets a dirty bit and asks for a rebind.
 * executeBindings later takes the bits under the lock, copies the object's three getter values
 * into the fields and, on a full invalidation, attaches text watchers. Each watcher writes edited
 * text back through the matching setter of whatever object is current at that moment. mDirtyFlags
 * is the shared state: 0x1 means the stock-in variable changed, 0x2 means invalidate everything.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.zxing.client.android.BR;

public class DialogSupplementInBindingImpl extends DialogSupplementInBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views that have ids but no bound expressions take slots 4 to 6 of the bindings array; slot 0
	 * is the root and slots 1 to 3 are the tagged edit fields.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.google.zxing.client.android.R.id.microPhone, 4);
		sViewsWithIds.put(com.google.zxing.client.android.R.id.close, 5);
		sViewsWithIds.put(com.google.zxing.client.android.R.id.define, 6);
	}
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public DialogSupplementInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 is the array size: the root, three bound fields and the three id-only views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private DialogSupplementInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields are observed, which is why onFieldChange always returns false.
		super(bindingComponent, root, 0
			, (com.cretin.www.clearedittext.view.ClearEditText) bindings[1]
			, (android.widget.Button) bindings[5]
			, (android.widget.Button) bindings[6]
			, (android.widget.ImageButton) bindings[4]
			, (com.cretin.www.clearedittext.view.ClearEditText) bindings[2]
			, (com.cretin.www.clearedittext.view.ClearEditText) bindings[3]
			);
		// Clears the binding tag on each view that was located by tag during mapping.
		this.billcode.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.receiptPhone.setTag(null);
		this.smsNumber.setTag(null);
		setRootTag(root);
		// The resulting first pass carries bit 0x2, and that bit is what installs the text
		// watchers.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This is an assignment, not an OR, so a pending 0x1 bit is dropped; 0x2 still
				// falls inside the 0x3 mask, so the text is refreshed anyway.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// This stays true from any setStockIn or invalidateAll call until the next
			// executeBindings clears the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only the stockIn id is accepted; any other id returns false. A null value is still
		// accepted and blanks the fields on the next pass.
		if (BR.stockIn == variableId) {
			setStockIn((com.example.zhangdong.nydh.xxx.network.bean.TabStockIn) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setStockIn(@Nullable com.example.zhangdong.nydh.xxx.network.bean.TabStockIn StockIn) {
		this.mStockIn = StockIn;
		synchronized(this) {
			// OR keeps a pending 0x2 bit, so a full invalidation is not lost when setStockIn
			// follows it.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.stockIn);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and reset inside the lock, so a change made during this pass
			// sets new bits and schedules another pass instead of being erased.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String stockInSmsNumber = null;
		java.lang.String stockInReceiptPhone = null;
		com.example.zhangdong.nydh.xxx.network.bean.TabStockIn stockIn = mStockIn;
		java.lang.String stockInBillcode = null;

		// 0x3 tests both bits: after setStockIn alone the flags are 0x1, and the text is still
		// re-read.
		if ((dirtyFlags & 0x3L) != 0) {



				// With no object, all three strings stay null and the fields receive null.
				if (stockIn != null) {
					// read stockIn.billcode
					stockInBillcode = stockIn.getBillcode();
					// read stockIn.smsNumber
					stockInSmsNumber = stockIn.getSmsNumber();
					// read stockIn.receiptPhone
					stockInReceiptPhone = stockIn.getReceiptPhone();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.billcode, stockInBillcode);
			TextViewBindingAdapter.setText(this.receiptPhone, stockInReceiptPhone);
			TextViewBindingAdapter.setText(this.smsNumber, stockInSmsNumber);
		}
		// Example: flags 0x1 give 0x1 & 0x2 = 0, so the watchers are attached only on the initial
		// or a full invalidation, not on every variable change.
		if ((dirtyFlags & 0x2L) != 0) {

			TextViewBindingAdapter.setTextWatcher(this.billcode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, billcodeandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.receiptPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, receiptPhoneandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.smsNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, smsNumberandroidTextAttrChanged);
		}
	}
	// Listener Stub Implementations
	private InverseBindingListener billcodeandroidTextAttrChanged = new InverseBindingListener() {
		// Runs when billcode's text changes. It reads mStockIn once into a local, so the null
		// check and the setter act on the same object.
		@Override
		public void onChange() {
			// Inverse of stockIn.billcode
			//         is stockIn.setBillcode((java.lang.String) textString)
			java.lang.String textString = TextViewBindingAdapter.getTextString(billcode);
			// localize variables for thread safety
			// stockIn != null
			boolean stockInJavaLangObjectNull = false;
			// stockIn
			com.example.zhangdong.nydh.xxx.network.bean.TabStockIn stockIn = mStockIn;



			// With no object set, the edit is not written anywhere.
			stockInJavaLangObjectNull = (stockIn) != (null);
			if (stockInJavaLangObjectNull) {




				stockIn.setBillcode(((java.lang.String) (textString)));
			}
		}
	};
	private InverseBindingListener receiptPhoneandroidTextAttrChanged = new InverseBindingListener() {
		// Same write-back as for billcode, but for the receipt phone field and setReceiptPhone.
		@Override
		public void onChange() {
			// Inverse of stockIn.receiptPhone
			//         is stockIn.setReceiptPhone((java.lang.String) textString)
			java.lang.String textString = TextViewBindingAdapter.getTextString(receiptPhone);
			// localize variables for thread safety
			// stockIn != null
			boolean stockInJavaLangObjectNull = false;
			// stockIn
			com.example.zhangdong.nydh.xxx.network.bean.TabStockIn stockIn = mStockIn;



			stockInJavaLangObjectNull = (stockIn) != (null);
			if (stockInJavaLangObjectNull) {




				stockIn.setReceiptPhone(((java.lang.String) (textString)));
			}
		}
	};
	private InverseBindingListener smsNumberandroidTextAttrChanged = new InverseBindingListener() {
		// Same write-back as for billcode, but for the SMS number field and setSmsNumber.
		@Override
		public void onChange() {
			// Inverse of stockIn.smsNumber
			//         is stockIn.setSmsNumber((java.lang.String) textString)
			java.lang.String textString = TextViewBindingAdapter.getTextString(smsNumber);
			// localize variables for thread safety
			// stockIn != null
			boolean stockInJavaLangObjectNull = false;
			// stockIn
			com.example.zhangdong.nydh.xxx.network.bean.TabStockIn stockIn = mStockIn;



			stockInJavaLangObjectNull = (stockIn) != (null);
			if (stockInJavaLangObjectNull) {




				stockIn.setSmsNumber(((java.lang.String) (textString)));
			}
		}
	};
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): stockIn
        flag 1 (0x2L): invalidate all
	flag mapping end*/
}
