/*
 * Binds the privacy-number layout. The constructor gathers its views into an array, keeps the two
 * buttons for itself and attaches one click listener to each during the first binding pass. Its
 * only state is one dirty-flag word, guarded by synchronizing on this: invalidateAll and
 * setViewClick set bits and ask for a rebind, and executeBindings takes the bits and clears them.
 * A tap reaches _internalCallbackOnClick with the listener's id, which calls onUpper or onLower on
 * whichever viewClick is stored at that moment.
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
 * Routes 2 clicks to viewClick.
 */
public class ActivityFindPrivacyNumberBindingImpl extends ActivityFindPrivacyNumberBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root and slots 1 and 2 are the two buttons, which
        // are not listed here; these ids fill slots 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageSingle, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.imagePage, 5);
        sViewsWithIds.put(R.id.currentPage, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFindPrivacyNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root, the two buttons and the four views with ids, indices 0 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFindPrivacyNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots 6, 5, 3 and 4 so the views line up with the superclass's parameter
        // order; a view of another type in the layout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.ortiz.touchview.TouchImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find this view, which leaves the
        // tag free for app code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        // Marks listener attachment as pending; without this the buttons would never receive
        // mCallback1 and mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; no harm follows,
                // because executeBindings never tests 0x1.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes fold into one
        // pass.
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
        // Any other id returns false, so callers that set variables generically can tell this
        // layout lacks it.
        if (BR.viewClick == variableId) {
            // The cast throws ClassCastException if a value of another type arrives with
            // BR.viewClick.
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.FindPrivacyNumberActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.FindPrivacyNumberActivity.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so this rebind attaches nothing new;
            // the new handler is used because each click reads mViewClick.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewClick changed.
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after construction the flags are 0x2 and a setViewClick makes them 0x3; the
        // pass sees 0x3 & 0x2 != 0 and attaches both listeners. A later setViewClick leaves only
        // 0x1, so that pass skips the block.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set by another thread during the
            // pass is kept for the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId other than 1 or 2 matches no case, and the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.FindPrivacyNumberActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                // A null handler makes the tap do nothing instead of throwing.
                if (viewClickJavaLangObjectNull) {



                    viewClick.onUpper();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;
                // viewClick
                com.example.zhangdong.nydh.xxx.network.activity.FindPrivacyNumberActivity.ViewClick viewClick = mViewClick;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                // Same guard as case 1, so a null handler ignores taps on the second button as
                // well.
                if (viewClickJavaLangObjectNull) {



                    viewClick.onLower();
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
