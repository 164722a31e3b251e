/*
 * Keeps an ExpressStationInfo bean and the screen's text views in step in both directions, and
 * sends the button click to a handler. setInfo and setViewClick set dirty bits 0x1 and 0x2 and
 * request a rebind. executeBindings takes and clears the flags. It copies five bean strings into
 * their TextViews when the info bit or the 0x4 bit is set, and when 0x4 is set it also installs
 * text watchers and the click listener. Edits to address or stationContact flow back into the
 * current bean through the inverse listeners. A click on the button at index 6 reaches
 * _internalCallbackOnClick, which calls onClose on the handler if one is set.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityExpressStationInfoBindingImpl extends ActivityExpressStationInfoBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 7 and 8 are reached by view id. No expression uses logo or openStatus, so
        // executeBindings never changes them.
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.openStatus, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The Button at index 6 has no public field. It only receives mCallback16 as its click
     * listener.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the address text changes, through the watcher that executeBindings installed.
        // It reads the current text and stores it in the bean.
        @Override
        public void onChange() {
            // Inverse of info.address
            //         is info.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            // localize variables for thread safety
            // info
            com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;



            // When no bean has been set, the typed text is not stored anywhere.
            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {

                info.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The same write-back as for address, applied to the stationContact field through
     * setStationContact.
     */
    private androidx.databinding.InverseBindingListener stationContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.stationContact
            //         is info.setStationContact((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stationContact);
            // localize variables for thread safety
            // info
            com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;



            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {

                info.setStationContact(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityExpressStationInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are the root at 0, the six expression-bound views at 1–6 (userName,
        // stationName, ssq, address, stationContact, button), and logo and openStatus at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExpressStationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.address.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.ssq.setTag(null);
        this.stationContact.setTag(null);
        this.stationName.setTag(null);
        this.userName.setTag(null);
        // The root tag is cleared above, and now this binding is stored on the root so bind calls
        // on it return this instance.
        setRootTag(root);
        // listeners
        mCallback16 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        // This must come after mCallback16 is created, because the rebind it schedules installs
        // that listener on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. It passes both the 0x5 mask that refreshes the texts
                // and the 0x4 mask that installs the watchers and the click listener.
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
        // Ids are checked in order, first BR.info and then BR.viewClick. An unknown id returns
        // false and changes nothing.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.ExpressStationInfoActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Setting bit 0x1 makes the next executeBindings refill the five text views from this
            // bean.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's info property hear of the change before the rebind is
        // queued.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.ExpressStationInfoActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2. The click path reads mViewClick when the
            // click happens, so a new handler works without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass is picked up by the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo info = mInfo;
        com.example.zhangdong.nydh.xxx.network.activity.ExpressStationInfoActivity.ViewClick viewClick = mViewClick;
        java.lang.String infoStationContact = null;
        java.lang.String infoAddress = null;
        java.lang.String infoUserName = null;
        java.lang.String infoStationName = null;
        java.lang.String infoProvinceAndCity = null;

        // 0x5 is the info bit plus the catch-all bit. After setInfo alone the flags are 0x1, and
        // 0x1 & 0x5 = 1, so the texts refresh. After setViewClick alone, 0x2 & 0x5 = 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean all five strings stay null, and the matching text views are set
                // from null.
                if (info != null) {
                    // read info.provinceAndCity
                    infoProvinceAndCity = info.getProvinceAndCity();
                    // read info.address
                    infoAddress = info.getAddress();
                    // read info.userName
                    infoUserName = info.getUserName();
                    // read info.stationName
                    infoStationName = info.getStationName();
                    // read info.stationContact
                    infoStationContact = info.getStationContact();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, infoAddress);
            // ssq shows the bean's provinceAndCity value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssq, infoProvinceAndCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationContact, infoStationContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationName, infoStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, infoUserName);
        }
        // Runs only when 0x4 is set, which happens at construction and after each invalidateAll.
        // Setting a bean does not reinstall the watchers.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change inverse listener is given. Edits to address then reach
            // addressandroidTextAttrChanged, which writes them into mInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)addressandroidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stationContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)stationContactandroidTextAttrChanged);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so bean changes show on screen only through setInfo or
        // invalidateAll.
        return false;
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.ExpressStationInfoActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        // sourceId is not checked, because mCallback16 (source id 1) is the only callback this
        // binding creates. If no handler is set, the click is ignored.
        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {




            // onClose takes no argument, so the clicked view is not passed on.
            viewClick.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): viewClick
        flag 2 (0x4L): null
    flag mapping end*/
}
