/*
 * Binds the activity_print_code layout to a click handler and a device record. The constructor
 * fills sixteen view slots and clears the tags of the six views found through binding tags. It
 * creates three click listeners and invalidates everything. Each setter stores its variable, sets
 * its own dirty bit and requests a rebind. executeBindings then snapshots and clears mDirtyFlags
 * under the lock, attaches the listeners only on a full invalidation, and copies the device's MAC
 * and name into their text views when the device or everything changed. Clicks return through
 * _internalCallbackOnClick, which reads mViewClick at click time.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.generated.callback.OnClickListener;

public class ActivityPrintCodeBindingImpl extends ActivityPrintCodeBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id, with their slots 6 to 15. Slots 0 to 5 are found by binding tag: the
        // root, name, mac, selectDevices, connectDevices and startPrint.
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.num_1, 7);
        sViewsWithIds.put(R.id.num_2, 8);
        sViewsWithIds.put(R.id.num_3, 9);
        sViewsWithIds.put(R.id.radioGroup, 10);
        sViewsWithIds.put(R.id.incremental, 11);
        sViewsWithIds.put(R.id.decreasing, 12);
        sViewsWithIds.put(R.id.num_32, 13);
        sViewsWithIds.put(R.id.printTextSize, 14);
        sViewsWithIds.put(R.id.printQrCode, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityPrintCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots in total, covering indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPrintCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor arguments follow the superclass order, not slot order. For example,
        // connectDevices is slot 4 and name is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only the tag-located views have their binding tags cleared. The id-mapped ones never
        // carried one.
        this.connectDevices.setTag(null);
        this.mac.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.selectDevices.setTag(null);
        this.startPrint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        // Source ids used by the callback switch: 1 for selectDevices, 2 for connectDevices and 3
        // for startPrint.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x4. That bit passes both the 0x4 and the 0x6
        // tests, so the first pass attaches the listeners and sets the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any of the three bits is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewClick and myDevices.
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.bluetooth.PrintBarCodeActivity.ViewClick) variable);
        }
        else if (BR.myDevices == variableId) {
            setMyDevices((com.example.zhangdong.nydh.xxx.network.bean.MyDevices) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.bluetooth.PrintBarCodeActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x1 is in neither mask tested by executeBindings (0x1 & 0x6 and 0x1 & 0x4 are
            // both 0), so a new handler updates no view. Clicks pick it up from the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }
    @Override
    public void setMyDevices(@Nullable com.example.zhangdong.nydh.xxx.network.bean.MyDevices MyDevices) {
        this.mMyDevices = MyDevices;
        synchronized(this) {
            // Example: flags of 0x2 give 0x2 & 0x6 = 0x2, so the texts refresh, and 0x2 & 0x4 = 0,
            // so the listeners are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.myDevices);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // MyDevices is not observed (the local field count is 0). Changing its mac or name after
        // binding shows only after setMyDevices or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.example.zhangdong.nydh.xxx.network.bluetooth.PrintBarCodeActivity.ViewClick viewClick = mViewClick;
        com.example.zhangdong.nydh.xxx.network.bean.MyDevices myDevices = mMyDevices;
        java.lang.String myDevicesMac = null;
        java.lang.String myDevicesName = null;

        // 0x6 covers a new device (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null device both strings stay null, and null is what setText receives.
                if (myDevices != null) {
                    // read myDevices.mac
                    myDevicesMac = myDevices.getMac();
                    // read myDevices.name
                    myDevicesName = myDevices.getName();
                }
        }
        // Listeners are attached only on a full invalidation. They never change afterwards because
        // they resolve the handler at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.connectDevices.setOnClickListener(mCallback2);
            this.selectDevices.setOnClickListener(mCallback1);
            this.startPrint.setOnClickListener(mCallback3);
        }
        // Same mask as the read above, so the texts are set only when their values were just read.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mac, myDevicesMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, myDevicesName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick
        com.example.zhangdong.nydh.xxx.network.bluetooth.PrintBarCodeActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        viewClickJavaLangObjectNull = (viewClick) != (null);
        // A null handler drops the click. Otherwise sourceId selects onSelect, onConnect or
        // onStartPrint.
        if (viewClickJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {
                    viewClick.onSelect();
                    break;
                }
                case 2: {
                    viewClick.onConnect();
                    break;
                }
                case 3: {
                    viewClick.onStartPrint();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): myDevices
        flag 2 (0x4L): null
    flag mapping end*/
}
