/*
 * Completes ActivityMessagePushDescBinding by finding the layout's seven views, recording which
 * inputs changed as bits, and copying a message's title and creation time into the title and time
 * views. setMessage and invalidateAll only set bits and request a rebind. executeBindings later
 * reads and clears the bits under the instance lock, then writes the texts. Bit 0x1 marks a new
 * message and bit 0x2 marks a full refresh.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityMessagePushDescBindingImpl extends ActivityMessagePushDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no bound expression to their slots 3 to 6, so
        // mapBindings places them there; the root takes slot 0, and title and time take slots 1
        // and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.imageSingle, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.handler, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor then calls invalidateAll, which replaces this
     * with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMessagePushDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, title, time, and the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMessagePushDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.ortiz.touchview.TouchImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the root, time and title, the located views that are not listed in
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes both texts even before any message is
        // set, leaving them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, but 0x2 alone still passes the
                // 0x3 mask, so both texts are rewritten anyway.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (BR.message == variableId) {
            setMessage((com.example.zhangdong.nydh.xxx.network.bean.MessagePush) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.example.zhangdong.nydh.xxx.network.bean.MessagePush Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields exist and no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setMessage that runs during this pass sets a fresh
            // bit and causes another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String messageCreateTimeToString = null;
        com.example.zhangdong.nydh.xxx.network.bean.MessagePush Message = mMessage;
        java.lang.String messageTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null message leaves both strings null, so the title and time views are cleared
                // rather than keeping their old text.
                if (Message != null) {
                    // read Message.getCreateTimeToString()
                    messageCreateTimeToString = Message.getCreateTimeToString();
                    // read Message.getTitle()
                    messageTitle = Message.getTitle();
                }
        }
        // Example: after setMessage the flags are 0x1, and 0x1 & 0x3 is nonzero, so both views get
        // the new strings. content, imageSingle, delete and handler are never written here, so
        // callers set them through the public fields.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, messageCreateTimeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, messageTitle);
        }
    }
}
