/*
 * Turns taps on nine views of the submit screen into calls on a SmsSubmitActivity.ViewClick
 * handler. The constructor has mapBindings fill a 21-entry array and casts its slots into fields.
 * It then creates nine OnClickListener objects, each carrying an id from 1 to 9 and calling back
 * into this class, and finally calls invalidateAll. executeBindings attaches those listeners only
 * when bit 0x2 is dirty. Each tap lands in _internalCallbackOnClick, which reads mViewClick at
 * that moment and calls the method matching the id, so swapping the handler needs no
 * re-attachment.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivitySmsSubmitBindingImpl extends ActivitySmsSubmitBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-listed views take slots 10 to 20 because slots 0 to 9 hold the root and the nine
        // click targets. The top slot, 20, is why mapBindings is asked for 21 entries.
        sViewsWithIds.put(R.id.pickUpCodeLayout, 10);
        sViewsWithIds.put(R.id.num_1, 11);
        sViewsWithIds.put(R.id.num_2, 12);
        sViewsWithIds.put(R.id.num_3, 13);
        sViewsWithIds.put(R.id.orderBy, 14);
        sViewsWithIds.put(R.id.phone, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.template_name, 17);
        sViewsWithIds.put(R.id.sms_sign, 18);
        sViewsWithIds.put(R.id.saveTemplate, 19);
        sViewsWithIds.put(R.id.saveSign, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public ActivitySmsSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 21 entries, one per slot from 0 to 20, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySmsSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. saveDrafts, saveTiming
        // and submit come from slots 7, 8 and 9, while saveTemplate and saveSign come from slots
        // 19 and 20.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (com.cretin.www.clearedittext.view.ClearEditText) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1, 3, 4, 5 and 6 are buttons kept only here, since the parent exposes no field for
        // them. They still receive listeners in executeBindings.
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // The parent's fields get the same tag clearing as the locally held buttons, since these
        // four are also click targets.
        this.microPhone.setTag(null);
        this.saveDrafts.setTag(null);
        this.saveTiming.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        // The second argument is the id later handed to _internalCallbackOnClick, and each field's
        // suffix minus 67 gives it. So mCallback74 carries 7, is set on saveDrafts, and makes a
        // tap there call onSaveDraft.
        mCallback74 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 7);
        mCallback72 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 5);
        mCallback70 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        mCallback68 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        mCallback76 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 9);
        mCallback75 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 8);
        mCallback73 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 6);
        mCallback71 = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 4);
        // Comes after every listener field is assigned, because the rebind it requests attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, dropping any pending 0x1. Since executeBindings acts only on
                // 0x2, a full invalidate re-attaches all nine listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewClick is recognised; any other id returns false and changes nothing.
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick) {
        this.mViewClick = viewClick;
        synchronized(this) {
            // Marks bit 0x1, which executeBindings never tests, so a new handler leaves the
            // attached listeners as they are. Trace: after construction the flags are 0x2, and
            // setViewClick makes them 0x3. The next executeBindings copies 0x3, zeroes the field
            // and, seeing 0x2, attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's viewClick property know it changed.
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super call passes a count of 0, so every
        // field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running meanwhile sets bits
            // for the next pass instead of being lost. The view work then runs outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick = mViewClick;

        // Only a full invalidate sets 0x2, so listeners are attached on the first rebind and again
        // after each invalidateAll, never on a handler change alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback68);
            this.mboundView3.setOnClickListener(mCallback70);
            this.mboundView4.setOnClickListener(mCallback71);
            this.mboundView5.setOnClickListener(mCallback72);
            this.mboundView6.setOnClickListener(mCallback73);
            this.microPhone.setOnClickListener(mCallback69);
            this.saveDrafts.setOnClickListener(mCallback74);
            this.saveTiming.setOnClickListener(mCallback75);
            this.submit.setOnClickListener(mCallback76);
        }
    }

    /**
     * Receives the id stored in the listener that fired. Ids outside 1 to 9 match no case and do
     * nothing, and the clicked view passed in is not forwarded to the handler.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mboundView1 and calls onFilter.
            case 1: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                // A null handler, as before setViewClick is called or after it is set to null,
                // turns the tap into a no-op. The same check guards every case below.
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onFilter();
                }
                break;
            }
            // Id 2 comes from microPhone.
            case 2: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onMicroPhone();
                }
                break;
            }
            // Id 3 comes from mboundView3.
            case 3: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onChangeCode();
                }
                break;
            }
            // Id 4 comes from mboundView4.
            case 4: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onSelectSmsTemplate();
                }
                break;
            }
            // Id 5 comes from mboundView5.
            case 5: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onSelectSign();
                }
                break;
            }
            // Id 6 comes from mboundView6.
            case 6: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onDelete();
                }
                break;
            }
            // Id 7 comes from saveDrafts.
            case 7: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onSaveDraft();
                }
                break;
            }
            // Id 8 comes from saveTiming.
            case 8: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onTimingSend();
                }
                break;
            }
            // Id 9 comes from submit.
            case 9: {
                // localize variables for thread safety
                com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity.ViewClick viewClick = mViewClick;
                // viewClick != null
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
        flag 1 (0x2L): null
    flag mapping end*/
}
