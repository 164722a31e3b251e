/*
 * Wires activity_statistical_table to a StatisticalTableActivity.ViewClick handler. The
 * constructor maps seventeen views and creates four OnClickListener wrappers numbered 1 to 4. The
 * first executeBindings attaches those wrappers to the smsDate, callDate, packageDate and
 * logisticsCompany texts. Each wrapper calls back into _internalCallbackOnClick with its number,
 * which reads mViewClick at that moment and calls the matching handler method. Because the handler
 * is looked up at click time, replacing it through setViewClick or setVariable changes behaviour
 * without reattaching any listener.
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

/**
 * Routes 4 clicks to viewClick.
 */
public class ActivityStatisticalTableBindingImpl extends ActivityStatisticalTableBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are not listed here. They hold smsDate, callDate, packageDate and
        // logisticsCompany, which mapBindings finds by their binding tags rather than by id, so
        // the ids here fill slots 5 to 16.
        sViewsWithIds.put(R.id.total, 5);
        sViewsWithIds.put(R.id.sent, 6);
        sViewsWithIds.put(R.id.received, 7);
        sViewsWithIds.put(R.id.sendFail, 8);
        sViewsWithIds.put(R.id.parseFail, 9);
        sViewsWithIds.put(R.id.reply, 10);
        sViewsWithIds.put(R.id.call6, 11);
        sViewsWithIds.put(R.id.call7, 12);
        sViewsWithIds.put(R.id.callTotal, 13);
        sViewsWithIds.put(R.id.in, 14);
        sViewsWithIds.put(R.id.out, 15);
        sViewsWithIds.put(R.id.sendback, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityStatisticalTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0, the four tagged texts at 1 to 4 and the twelve id-mapped texts
        // at 5 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityStatisticalTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in superclass field order, not slot order. For example, call6 comes
        // first from slot 11, and smsDate fifteenth from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The four clickable texts carried binding tags for mapBindings, and clearing them, as for
        // the root, frees those view tags.
        this.callDate.setTag(null);
        this.logisticsCompany.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.packageDate.setTag(null);
        this.smsDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        // Each number is the sourceId handed back to _internalCallbackOnClick and must match a
        // case there; 1 to 4 map to smsDate, callDate, packageDate and logisticsCompany.
        mCallback2 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all flag that makes executeBindings attach the
                // listeners. Bit 0, for viewClick, is not set here.
                mDirtyFlags = 0x2L;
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
        // Only the viewClick id is accepted; any other id changes nothing and returns false. The
        // cast throws ClassCastException if the value is not a ViewClick.
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.StatisticalTableActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.StatisticalTableActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Sets bit 0 only. executeBindings tests just bit 1, so this rebind reattaches
            // nothing, and the new handler is used from the next click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that viewClick changed.
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setViewClick during this pass
            // schedules its own pass.
            mDirtyFlags = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.callDate.setOnClickListener(mCallback2);
            // Pairing: callDate gets callback 2, logisticsCompany 4, packageDate 3 and smsDate 1.
            // These numbers decide which handler method a click reaches.
            this.logisticsCompany.setOnClickListener(mCallback4);
            this.packageDate.setOnClickListener(mCallback3);
            this.smsDate.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the wrapper in the constructor. Any value outside 1 to 4
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.StatisticalTableActivity.ViewClick viewClick = mViewClick;



                // A null handler turns a click on smsDate into a no-op. The test and the call both
                // use the local copy taken above.
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.onSmsDate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.StatisticalTableActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    // Callback 2 belongs to callDate and follows the same null check as case 1.
                    viewClick.onCallDate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.StatisticalTableActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    // Callback 3 belongs to packageDate; with no handler set, the click is
                    // dropped.
                    viewClick.onPackageDate();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.StatisticalTableActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    // Callback 4 belongs to logisticsCompany and is skipped when viewClick is
                    // null.
                    viewClick.onLogisticsCompany();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
