/*
 * Concrete binding for the dialog_package_query_criteria layout that ties three text inputs to a
 * QueryCriteria object in both directions and routes five clicks to the bound handler. Setting
 * queryCriteria loads its bill code, receipt phone and pick-up code into the fields on the next
 * executeBindings. Text watchers installed on the first bind write each edit back into whichever
 * QueryCriteria is current at that moment. Click wrappers look up the handler only when clicked,
 * and a dirty-flag word, updated under a lock on this binding, decides which parts each bind pass
 * touches.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria;
import com.example.zhangdong.nydh.xxx.network.dialog.PackageQueryDialog;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.generated.callback.OnClickListener;

public class DialogPackageQueryCriteriaBindingImpl extends DialogPackageQueryCriteriaBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id only; each value is its slot in the mapBindings array. Slot 0 is the
        // root, and slots 1 to 8 hold the tagged views.
        sViewsWithIds.put(R.id.subAccount, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.tabItem1, 11);
        sViewsWithIds.put(R.id.tabItem2, 12);
        sViewsWithIds.put(R.id.tabItem3, 13);
        sViewsWithIds.put(R.id.tabItem4, 14);
        sViewsWithIds.put(R.id.logisticsCompany, 15);
        sViewsWithIds.put(R.id.queryTime, 16);
        sViewsWithIds.put(R.id.timeLayout, 17);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // listeners
    private final View.OnClickListener mQueryCallback;
    private final View.OnClickListener mEndTimeCallback;
    private final View.OnClickListener mScanCallback;
    private final View.OnClickListener mCloseCallback;
    private final View.OnClickListener mStartTimeCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener billcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to queryCriteria.billcode
            String textString = TextViewBindingAdapter.getTextString(billcode);
            QueryCriteria viewModelQueryCriteria = mQueryCriteria;
            boolean viewModelQueryCriteriaJavaLangObjectNull = false;

            viewModelQueryCriteriaJavaLangObjectNull = (viewModelQueryCriteria) != (null);
            // With no QueryCriteria set, the edit stays only in the view and is not stored
            // anywhere.
            if (viewModelQueryCriteriaJavaLangObjectNull) {

                viewModelQueryCriteria.setBillcode(((String) textString));
            }
        }
    };
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to queryCriteria.receiptPhone
            String textString = TextViewBindingAdapter.getTextString(phone);
            QueryCriteria viewModelQueryCriteria = mQueryCriteria;
            boolean viewModelQueryCriteriaJavaLangObjectNull = false;

            viewModelQueryCriteriaJavaLangObjectNull = (viewModelQueryCriteria) != (null);
            if (viewModelQueryCriteriaJavaLangObjectNull) {

                viewModelQueryCriteria.setReceiptPhone(((String) textString));
            }
        }
    };
    private InverseBindingListener pickUpCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to queryCriteria.pickUpCode
            String textString = TextViewBindingAdapter.getTextString(pickUpCode);
            QueryCriteria viewModelQueryCriteria = mQueryCriteria;
            boolean viewModelQueryCriteriaJavaLangObjectNull = false;

            viewModelQueryCriteriaJavaLangObjectNull = (viewModelQueryCriteria) != (null);
            if (viewModelQueryCriteriaJavaLangObjectNull) {

                viewModelQueryCriteria.setPickUpCode(((String) textString));
            }
        }
    };

    public DialogPackageQueryCriteriaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: root 0, scan 1, phone 2, billcode 3, pickUpCode 4, startTime 5, endTime
        // 6, close 7, query 8, then 9 to 17 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogPackageQueryCriteriaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[3]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (Spinner) bindings[15]
            , (ClearEditText) bindings[2]
            , (ClearEditText) bindings[4]
            , (Button) bindings[8]
            , (Spinner) bindings[16]
            , (ImageView) bindings[1]
            , (Button) bindings[5]
            , (Spinner) bindings[9]
            , (TabItem) bindings[11]
            , (TabItem) bindings[12]
            , (TabItem) bindings[13]
            , (TabItem) bindings[14]
            , (TabLayout) bindings[10]
            , (LinearLayout) bindings[17]
            );
        // Tags are cleared only on the views that carried binding tags; the views found by id
        // alone need no clearing.
        this.billcode.setTag(null);
        this.close.setTag(null);
        this.endTime.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.phone.setTag(null);
        this.pickUpCode.setTag(null);
        this.query.setTag(null);
        this.scan.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        // listeners
        mQueryCallback = new OnClickListener(this, 5);
        mEndTimeCallback = new OnClickListener(this, 3);
        mScanCallback = new OnClickListener(this, 1);
        mCloseCallback = new OnClickListener(this, 4);
        // Each wrapper's id is the sourceId switched on below: 1 scan, 2 start time, 3 end time, 4
        // close, 5 query.
        mStartTimeCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The rebind-all bit is the only one that installs the watchers and click
                // listeners, and it also lies inside the 0x6 mask, so it reloads the text fields
                // too.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Accepts the viewClick and queryCriteria ids; any other id returns false and stores
        // nothing.
        if (BR.viewClick == variableId) {
            setViewClick((PackageQueryDialog.ViewClick) variable);
        }
        else if (BR.queryCriteria == variableId) {
            setQueryCriteria((QueryCriteria) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable PackageQueryDialog.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x1 is set, but no bind step tests it, so a new handler changes no views; clicks
            // find it through mViewClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }
    @Override
    public void setQueryCriteria(@Nullable QueryCriteria QueryCriteria) {
        this.mQueryCriteria = QueryCriteria;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next bind reloads all three text fields
            // from this object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.queryCriteria);
        // Later changes to the object's own fields are not observed here, since onFieldChange
        // returns false; the fields refresh only when setQueryCriteria runs again or everything is
        // invalidated.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps any flag set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelQueryCriteriaPickUpCode = null;
        String viewModelQueryCriteriaBillcode = null;
        PackageQueryDialog.ViewClick viewClick = mViewClick;
        QueryCriteria viewModelQueryCriteria = mQueryCriteria;
        String viewModelQueryCriteriaReceiptPhone = null;

        // 0x6 is queryCriteria or rebind-all. For example, after setQueryCriteria alone the flags
        // are 0x2: 0x2 & 0x6 is 2, so the getters run, while 0x2 & 0x4 is 0, so the listeners are
        // left as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                boolean viewModelQueryCriteriaJavaLangObjectNull = (viewModelQueryCriteria) != (null);
                // A null criteria leaves all three strings null, so the fields are still set, to
                // empty text, rather than skipped.
                if (viewModelQueryCriteriaJavaLangObjectNull) {
                    viewModelQueryCriteriaPickUpCode = viewModelQueryCriteria.getPickUpCode();
                    viewModelQueryCriteriaBillcode = viewModelQueryCriteria.getBillcode();
                    viewModelQueryCriteriaReceiptPhone = viewModelQueryCriteria.getReceiptPhone();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.billcode, viewModelQueryCriteriaBillcode);
            TextViewBindingAdapter.setText(this.phone, viewModelQueryCriteriaReceiptPhone);
            TextViewBindingAdapter.setText(this.pickUpCode, viewModelQueryCriteriaPickUpCode);
        }
        // Runs on the first bind and after invalidateAll; the watchers and click wrappers are the
        // same objects each time, so running it again only re-attaches them.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.billcode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, billcodeandroidTextAttrChanged);
            this.close.setOnClickListener(mCloseCallback);
            this.endTime.setOnClickListener(mEndTimeCallback);
            TextViewBindingAdapter.setTextWatcher(this.phone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pickUpCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pickUpCodeandroidTextAttrChanged);
            this.query.setOnClickListener(mQueryCallback);
            this.scan.setOnClickListener(mScanCallback);
            this.startTime.setOnClickListener(mStartTimeCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the base constructor was
        // given a count of zero.
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackView) {
        // Every case reads mViewClick at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // scan icon
                PackageQueryDialog.ViewClick viewClick = mViewClick;
                boolean viewClickJavaLangObjectNull = false;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onScan();
                }
                break;
            }
            case 2: {
                // start time button
                PackageQueryDialog.ViewClick viewClick = mViewClick;
                boolean viewClickJavaLangObjectNull = false;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onSelectStartTime();
                }
                break;
            }
            case 3: {
                // end time button
                PackageQueryDialog.ViewClick viewClick = mViewClick;
                boolean viewClickJavaLangObjectNull = false;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onSelectEndTime();
                }
                break;
            }
            case 4: {
                // close button
                PackageQueryDialog.ViewClick viewClick = mViewClick;
                boolean viewClickJavaLangObjectNull = false;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onClose();
                }
                break;
            }
            case 5: {
                // query button
                PackageQueryDialog.ViewClick viewClick = mViewClick;
                boolean viewClickJavaLangObjectNull = false;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onQuery();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): queryCriteria
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
