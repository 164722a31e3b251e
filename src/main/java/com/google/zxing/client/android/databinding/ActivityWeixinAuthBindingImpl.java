/*
 * Concrete binding for the activity_weixin_auth layout that routes the scan and submit button
 * clicks to the bound handler. Construction maps the inflated views into slots, creates one click
 * wrapper per button and requests a full rebind, and the first executeBindings attaches those
 * wrappers. Each click reads mViewClick at the moment it happens, so replacing the handler needs
 * no listener re-attachment. A dirty-flag word, guarded by synchronizing on this binding, records
 * what changed between bind passes.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.WeixinAuthActivity;
import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.generated.callback.OnClickListener;

public class ActivityWeixinAuthBindingImpl extends ActivityWeixinAuthBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container and the message are found by id; scan and submit carry binding tags
        // and fill slots 1 and 2.
        sViewsWithIds.put(R.id.viewLayout, 3);
        sViewsWithIds.put(R.id.message, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // listeners
    private final View.OnClickListener mSubmitCallback;
    private final View.OnClickListener mScanCallback;

    public ActivityWeixinAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, scan 1, submit 2, viewLayout 3, message 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWeixinAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Views found through binding tags have those tags cleared once mapped, and setRootTag
        // then records this binding on the root view.
        this.mRootLayout.setTag(null);
        this.scan.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitCallback = new OnClickListener(this, 2);
        // The ids given to the wrappers are the sourceId values that _internalCallbackOnClick
        // switches on: 1 for scan, 2 for submit.
        mScanCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-all bit, which is the bit executeBindings tests before
                // attaching the click listeners.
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
        // Only the viewClick id is accepted; any other id returns false and changes nothing.
        if (BR.viewClick == variableId) {
            setViewClick((WeixinAuthActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable WeixinAuthActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so any bit set while this pass runs is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeixinAuthActivity.ViewClick viewClick = mViewClick;
        // Listeners are attached only on a full rebind. For example, after setViewClick alone the
        // flags are 0x1, and 0x1 & 0x2 is 0, so nothing is re-attached; the new handler still
        // takes effect because clicks read mViewClick directly.
        if ((dirtyFlags & 0x2L) != 0) {
            this.scan.setOnClickListener(mScanCallback);
            this.submit.setOnClickListener(mSubmitCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackView) {
        // A click while no handler is set is ignored, because each case checks the handler for
        // null before calling it.
        switch(sourceId) {
            case 1: {
                // scan button
                WeixinAuthActivity.ViewClick viewClick = mViewClick;
                boolean viewClickJavaLangObjectNull = false;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onScan();
                }
                break;
            }
            case 2: {
                // submit button
                WeixinAuthActivity.ViewClick viewClick = mViewClick;
                boolean viewClickJavaLangObjectNull = false;

                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {

                    viewClick.onSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
