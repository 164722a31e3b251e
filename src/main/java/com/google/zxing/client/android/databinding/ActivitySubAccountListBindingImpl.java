/*
 * Binds a layout made of a LinearLayout root, one button and a RecyclerView so that tapping the
 * button calls onAdd on the ViewClick variable. The constructor finds the views through
 * mapBindings, builds one click wrapper and marks everything dirty. The next executeBindings pass
 * attaches that wrapper to the button, and _internalCallbackOnClick forwards each tap. mDirtyFlags
 * is the shared state: setters OR bits into it under the object lock, and executeBindings reads
 * and clears it in one locked step.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivitySubAccountListBindingImpl extends ActivitySubAccountListBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but no binding tag, so this entry tells mapBindings to put it
        // in slot 2 of the three-slot array.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback15;

    public ActivitySubAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the views found by mapBindings: slot 0 is the root LinearLayout, slot 1 the
     * button and slot 2 the RecyclerView handed to the base class.
     */
    private ActivitySubAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, which leaves the tag free for the
        // app.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x2 so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: the setup bit 0x2 replaces whatever was pending,
                // including the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter or from invalidateAll, counts as pending work.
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
            // Returns false for any other id so the caller can tell the variable does not belong
            // to this layout.
            if (BR.viewClick == variableId) {
                setViewClick((com.example.zhangdong.nydh.xxx.network.activity.SubAccountListActivity.ViewClick) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.SubAccountListActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Only bit 0x1 is raised, and executeBindings ignores it. The click handler reads
            // mViewClick at tap time, so a new ViewClick takes effect without rewiring the button.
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
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass raises
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.activity.SubAccountListActivity.ViewClick viewClick = null;
        viewClick = mViewClick;

        // Only a full invalidation (bit 0x2) attaches the listener; for example, flags of 0x1 from
        // setViewClick alone give 0x1 & 0x2 = 0 and skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.SubAccountListActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        // A tap that arrives before a ViewClick is set, or after it is set to null, does nothing.
        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {




            viewClick.onAdd();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
