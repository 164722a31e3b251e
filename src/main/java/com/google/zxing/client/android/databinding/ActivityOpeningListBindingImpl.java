/*
 * Wires the activity_opening_list binding's two clickable views to the ViewClick handler. The
 * constructor collects six views into a slot array and clears their binding tags. It creates one
 * listener per source id and marks everything dirty, so the first executeBindings attaches both
 * listeners. Clicks come back through _internalCallbackOnClick, which reads the current mViewClick
 * at click time. Because of that, replacing the handler later needs no listener re-attachment.
 * mDirtyFlags is shared between the setters and executeBindings and is only touched under the
 * object's lock.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.generated.callback.OnClickListener;

public class ActivityOpeningListBindingImpl extends ActivityOpeningListBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id, each with its slot in the bindings array (3 to 5). Slots 0 to 2 (the
        // root, authDesc and the button) are found through their binding tags instead.
        sViewsWithIds.put(R.id.authLayout, 3);
        sViewsWithIds.put(R.id.checkbox_auth, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;

    public ActivityOpeningListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count, one for each view from slot 0 to slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOpeningListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tag that was used to locate this view during mapBindings.
        this.authDesc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new OnClickListener(this, 1);
        // The source ids are what _internalCallbackOnClick switches on: 1 goes to authDesc and 2
        // goes to the button.
        mCallback105 = new OnClickListener(this, 2);
        // Replaces the initial all-ones flags with 0x2, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the 0x2 from invalidateAll, until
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
        // Returns false for any id other than BR.viewClick, to tell the caller the variable does
        // not belong to this layout.
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Sets only bit 0x1, while executeBindings acts on 0x2 alone. For example, flags of 0
            // after a bind become 0x1, and 0x1 & 0x2 is 0, so no listener is re-attached. The new
            // handler still takes effect because clicks read mViewClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never triggers a
        // rebind.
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
        com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity.ViewClick viewClick = mViewClick;
        // True only after invalidateAll, which includes the construction pass, so the listeners
        // are attached once and kept.
        if ((dirtyFlags & 0x2L) != 0) {

            this.authDesc.setOnClickListener(mCallback104);
            this.mboundView2.setOnClickListener(mCallback105);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        viewClickJavaLangObjectNull = (viewClick) != (null);
        // A null handler turns every click into a no-op. Otherwise sourceId picks the method: 1
        // calls onAuth and 2 calls onSubmit.
        if (viewClickJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {
                    viewClick.onAuth();
                    break;
                }
                case 2: {
                    viewClick.onSubmit();
                    break;
                }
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
