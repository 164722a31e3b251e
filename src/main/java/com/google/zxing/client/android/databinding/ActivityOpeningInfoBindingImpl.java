/*
 * Binds an ExpressStationInfo record and a ViewClick handler to the station information form. Text
 * fields are bound both ways, and the clickable views one way. The constructor maps eleven view
 * slots and builds five numbered click listeners; invalidateAll then sets the full-refresh bit, so
 * the first executeBindings copies the record's fields into the views and attaches the click
 * listeners and text watchers. Later setInfo calls raise bit 0x1 and refresh only the texts, while
 * setViewClick raises bit 0x2, which no binding tests. Edits in the four EditTexts flow back into
 * mInfo through the inverse listeners.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

/**
 * Implements the callback Listener so that its numbered OnClickListener objects can route clicks
 * back to _internalCallbackOnClick.
 */
public class ActivityOpeningInfoBindingImpl extends ActivityOpeningInfoBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only updateInfo is found by id, in slot 10. Slots 0 to 9 hold the root, the four
        // EditTexts, ssq, the three images and the button, all of which the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.updateInfo, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback63;

    public ActivityOpeningInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOpeningInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order (address, cardNegative, cardPositive,
        // doorHead, ssq, stationContact, stationName, updateInfo, userName), which is why the slot
        // numbers appear out of sequence.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[1]
            );
        // Tags are cleared on every slot-mapped view except updateInfo, which was found by id.
        this.address.setTag(null);
        this.cardNegative.setTag(null);
        this.cardPositive.setTag(null);
        this.doorHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.ssq.setTag(null);
        this.stationContact.setTag(null);
        this.stationName.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 5);
        // The five listeners are built with this binding and the numbers 1 to 5, the same numbers
        // _internalCallbackOnClick receives as sourceId. executeBindings attaches 1 to ssq, 2 to
        // doorHead, 3 to cardPositive, 4 to cardNegative and 5 to the button in slot 9.
        mCallback65 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, so the first pass has them to attach. The inverse
        // listener fields are also ready, because field initializers run before this constructor
        // body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x4 is tested alone for listener setup and together with 0x1
                // for the texts.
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
        // Recognizes the info and viewClick ids. A value of the wrong type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (BR.info == variableId) {
            setInfo((com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable ExpressStationInfo Info) {
        // Raises bit 0x1, which the 0x5 mask in executeBindings picks up to rewrite all five
        // texts.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setViewClick(@Nullable ExpressStationSettingActivity.ViewClick ViewClick) {
        // Bit 0x2 is outside both masks that executeBindings tests: with flags of 0x2, 0x2 & 0x5 =
        // 0 and 0x2 & 0x4 = 0, so the pass changes no view. Clicks still reach the new handler
        // because each click reads mViewClick.
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock lets a setter that runs during this pass raise
        // a bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoProvinceAndCity = null;
        java.lang.String infoAddress = null;
        java.lang.String infoUserName = null;
        com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo info = mInfo;
        java.lang.String infoStationName = null;
        com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity.ViewClick viewClick = mViewClick;
        java.lang.String infoStationContact = null;

        // Mask 0x5 is the info bit plus the full-refresh bit. After setInfo the flags are 0x1, and
        // 0x1 & 0x5 = 0x1, so the record is read again.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null record leaves every string null, so the five views are set from null.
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
        if ((dirtyFlags & 0x5L) != 0) {

            // Of these five views, only ssq is a plain TextView; the four EditTexts also get
            // watchers below that write edits back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, infoAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssq, infoProvinceAndCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationContact, infoStationContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationName, infoStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, infoUserName);
        }
        // Only the full-refresh bit attaches listeners and watchers, so they are installed on each
        // invalidateAll pass rather than on every setInfo.
        if ((dirtyFlags & 0x4L) != 0) {

            // Fills only the after-change slot, with the inverse listener that copies the text
            // into mInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
            this.cardNegative.setOnClickListener(mCallback66);
            this.cardPositive.setOnClickListener(mCallback65);
            this.doorHead.setOnClickListener(mCallback64);
            this.mboundView9.setOnClickListener(mCallback67);
            this.ssq.setOnClickListener(mCallback63);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stationContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stationContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stationName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stationNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
    }
    /**
     * Dispatches a click by the listener's number. Each case reads mViewClick at that moment and
     * does nothing when it is null, so clicks before setViewClick are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 5: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity.ViewClick viewClick = mViewClick;
                // viewClick.onSubmit()
                boolean viewClickNotNull = false;

                viewClickNotNull = (viewClick != null);
                if (viewClickNotNull) {


                    viewClick.onSubmit();
                }
                break;
            }
            case 3: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity.ViewClick viewClick = mViewClick;
                // viewClick.onSelectCardPositive()
                boolean viewClickNotNull = false;

                viewClickNotNull = (viewClick != null);
                if (viewClickNotNull) {


                    viewClick.onSelectCardPositive();
                }
                break;
            }
            case 2: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity.ViewClick viewClick = mViewClick;
                // viewClick.onSelectDoorHead()
                boolean viewClickNotNull = false;

                viewClickNotNull = (viewClick != null);
                if (viewClickNotNull) {


                    viewClick.onSelectDoorHead();
                }
                break;
            }
            case 4: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity.ViewClick viewClick = mViewClick;
                // viewClick.onSelectCardNegative()
                boolean viewClickNotNull = false;

                viewClickNotNull = (viewClick != null);
                if (viewClickNotNull) {


                    viewClick.onSelectCardNegative();
                }
                break;
            }
            case 1: {
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity.ViewClick viewClick = mViewClick;
                // viewClick.onSelectCity()
                boolean viewClickNotNull = false;

                viewClickNotNull = (viewClick != null);
                if (viewClickNotNull) {


                    viewClick.onSelectCity();
                }
                break;
            }
        }
    }
    /**
     * Reads the current text of the address field and writes it into the current record through
     * setAddress; while mInfo is null, the edit is not stored anywhere.
     */
    private InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.address
            //         is info.setAddress((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            // localize variables for thread safety
            boolean canSetInfo = false;
            // info
            com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo info = mInfo;
            // info != null
            boolean infoNotNull = false;



            infoNotNull = (info) != (null);
            if (infoNotNull) {
                canSetInfo = true;
            }




            // canSetInfo is true only when the record is present, so the setter never runs on
            // null.
            if (canSetInfo) {
                // info != null
                // info.setAddress(((java.lang.String) textString))
                info.setAddress(((java.lang.String) textString));
            }
        }
    };
    /**
     * Applies the same write-back as for address, this time through setStationContact and guarded
     * by the null check on the local copy.
     */
    private InverseBindingListener stationContactandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.stationContact
            //         is info.setStationContact((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stationContact);
            // localize variables for thread safety
            // info != null
            boolean infoNotNull = false;
            // info
            com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo info = mInfo;
            boolean canSetInfo = false;



            infoNotNull = (info) != (null);
            if (infoNotNull) {
                canSetInfo = true;
            }




            if (canSetInfo) {
                // info != null
                // info.setStationContact(((java.lang.String) textString))
                info.setStationContact(((java.lang.String) textString));
            }
        }
    };
    /**
     * Applies the same write-back for stationName, through setStationName.
     */
    private InverseBindingListener stationNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.stationName
            //         is info.setStationName((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stationName);
            // localize variables for thread safety
            // info
            com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo info = mInfo;
            // info != null
            boolean infoNotNull = false;
            boolean canSetInfo = false;



            infoNotNull = (info) != (null);
            if (infoNotNull) {
                canSetInfo = true;
            }




            if (canSetInfo) {
                // info != null
                // info.setStationName(((java.lang.String) textString))
                info.setStationName(((java.lang.String) textString));
            }
        }
    };
    /**
     * Applies the same write-back for userName, through setUserName; ssq has no such listener, so
     * its text only flows from the record to the view.
     */
    private InverseBindingListener userNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.userName
            //         is info.setUserName((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // localize variables for thread safety
            // info != null
            boolean infoNotNull = false;
            // info
            com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo info = mInfo;
            boolean canSetInfo = false;



            infoNotNull = (info) != (null);
            if (infoNotNull) {
                canSetInfo = true;
            }




            if (canSetInfo) {
                // info != null
                // info.setUserName(((java.lang.String) textString))
                info.setUserName(((java.lang.String) textString));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): viewClick
        flag 2 (0x4L): null
    flag mapping end*/
}
