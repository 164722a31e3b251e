/*
 * Concrete binding for activity_urge_submit that routes clicks on four buttons to the current
 * UrgeSubmitActivity.Viewclick handler. The constructor collects the views into a ten-slot array,
 * wraps each button's listener with a numeric source id and calls invalidateAll; the
 * executeBindings pass that follows installs the listeners. Each click reaches
 * _internalCallbackOnClick, which reads mViewClick at that moment, so replacing the handler needs
 * no new listeners. mDirtyFlags, guarded by synchronized(this), records what changed: bit 0x1 for
 * viewClick and bit 0x2 for a full refresh.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.generated.callback.OnClickListener;

public class ActivityUrgeSubmitBindingImpl extends ActivityUrgeSubmitBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots 5 to 9 of the array built by
     * mapBindings; slots 0 to 4 are filled from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.select, 6);
        sViewsWithIds.put(R.id.selectCount, 7);
        sViewsWithIds.put(R.id.template_name, 8);
        sViewsWithIds.put(R.id.sms_sign, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3 and mboundView4 are buttons reached only through the slot array; they carry
     * source ids 3 and 4.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    private OnClickListener mCallback106;
    private OnClickListener mCallback107;
    private OnClickListener mCallback108;
    private OnClickListener mCallback109;

    public ActivityUrgeSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 10 must cover the highest slot used, 9 for sms_sign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots go to the parent's parameters as filter 1, recyclerView 5, select 6, selectCount 7,
     * smsSign 9, submitUrge 2 and templateName 8.
     */
    private ActivityUrgeSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that marked these views for mapping, leaving each view's plain tag null.
        this.filter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.submitUrge.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 1);
        // Source ids: 1 is filter (onFilter), 2 is submitUrge (onSubmit), 3 is mboundView3
        // (onSelectSmsTemplate) and 4 is mboundView4 (onSelectSign), matching executeBindings and
        // the switch in _internalCallbackOnClick.
        mCallback107 = new OnClickListener(this, 2);
        mCallback108 = new OnClickListener(this, 3);
        mCallback109 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-refresh bit, which is the one bit
                // executeBindings tests.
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
        // Returns false for any other id, so the caller learns the variable is not part of this
        // layout.
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.UrgeSubmitActivity.Viewclick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.UrgeSubmitActivity.Viewclick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new handler causes a rebind pass
            // that changes no view; the click path picks up the new value by itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the pass sets its
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.activity.UrgeSubmitActivity.Viewclick viewClick = mViewClick;
        // True on the first pass, since mDirtyFlags starts with every bit set, and after any later
        // invalidateAll; a setViewClick alone sets only 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.filter.setOnClickListener(mCallback106);
            this.mboundView3.setOnClickListener(mCallback108);
            this.mboundView4.setOnClickListener(mCallback109);
            this.submitUrge.setOnClickListener(mCallback107);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.UrgeSubmitActivity.Viewclick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        // sourceId is the number given to each OnClickListener in the constructor. mViewClick was
        // read once into a local, so the null check and the call use the same reference. A null
        // handler makes every case do nothing, and an id outside 1 to 4 matches no case.
        switch(sourceId) {
            case 1: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                // viewClick != null
                if (viewClickJavaLangObjectNull) {



                    viewClick.onFilter();
                }
                break;
            }
            case 4: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                // viewClick != null
                if (viewClickJavaLangObjectNull) {



                    viewClick.onSelectSign();
                }
                break;
            }
            case 2: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                // viewClick != null
                if (viewClickJavaLangObjectNull) {



                    viewClick.onSubmit();
                }
                break;
            }
            case 3: {
                // viewClick != null
                viewClickJavaLangObjectNull = (viewClick) != (null);
                // viewClick != null
                if (viewClickJavaLangObjectNull) {



                    viewClick.onSelectSmsTemplate();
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
}
