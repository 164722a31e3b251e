/*
 * Concrete binding for activity_propaganda that keeps six EditTexts and a StorePropaganda in
 * two-way sync. Setting the store raises a dirty bit and requests a rebind. executeBindings then
 * reads the six string properties and writes them into the fields, and on a full invalidation it
 * also attaches one text watcher per field. Each watcher's InverseBindingListener copies the
 * edited text back through the matching store setter. Every read and write of the dirty flags
 * happens under a lock on this object, so a flag raised while a pass is running is kept for the
 * next pass.
 */
package com.google.zxing.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.zhangdong.nydh.xxx.network.bean.StorePropaganda;
import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivityPropagandaBindingImpl extends ActivityPropagandaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes for views that carry an id but no binding expression, so mapBindings places them
        // at slots 7, 8 and 9 of the bindings array. The root and the six bound EditTexts take
        // slots 0 to 6, which the constructor casts to their types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updateInfo, 7);
        sViewsWithIds.put(R.id.brandingRecyclerView, 8);
        sViewsWithIds.put(R.id.imageRecyclerView, 9);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener endWorkTimeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits endWorkTime: it reads the field's current text and stores it
        // with setEndWorkTime. If no store is bound, the edit is not kept anywhere. The five
        // listeners below follow the same pattern, each for its own field and setter.
        @Override
        public void onChange() {
            // Inverse of store.endWorkTime
            String endWorkTimeandroidTextAttrChanged = TextViewBindingAdapter.getTextString(endWorkTime);
            // store != null
            boolean storeJavaLangObjectNull = false;
            // store
            StorePropaganda store = mStore;



            // mStore was read once into a local, so the null check and the setter call see the
            // same object.
            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {




                store.setEndWorkTime(((String) (endWorkTimeandroidTextAttrChanged)));
            }
        }
    };
    private InverseBindingListener pickUpAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of store.pickUpAddress
            String pickUpAddressandroidTextAttrChanged = TextViewBindingAdapter.getTextString(pickUpAddress);
            // store != null
            boolean storeJavaLangObjectNull = false;
            // store
            StorePropaganda store = mStore;



            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {




                store.setPickUpAddress(((String) (pickUpAddressandroidTextAttrChanged)));
            }
        }
    };
    private InverseBindingListener startWorkTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of store.startWorkTime
            String startWorkTimeandroidTextAttrChanged = TextViewBindingAdapter.getTextString(startWorkTime);
            // store != null
            boolean storeJavaLangObjectNull = false;
            // store
            StorePropaganda store = mStore;



            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {




                store.setStartWorkTime(((String) (startWorkTimeandroidTextAttrChanged)));
            }
        }
    };
    private InverseBindingListener stationContactandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of store.stationContact
            String stationContactandroidTextAttrChanged = TextViewBindingAdapter.getTextString(stationContact);
            // store != null
            boolean storeJavaLangObjectNull = false;
            // store
            StorePropaganda store = mStore;



            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {




                store.setStationContact(((String) (stationContactandroidTextAttrChanged)));
            }
        }
    };
    private InverseBindingListener stationDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of store.stationDesc
            String stationDescandroidTextAttrChanged = TextViewBindingAdapter.getTextString(stationDesc);
            // store != null
            boolean storeJavaLangObjectNull = false;
            // store
            StorePropaganda store = mStore;



            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {




                store.setStationDesc(((String) (stationDescandroidTextAttrChanged)));
            }
        }
    };
    private InverseBindingListener stationNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of store.stationName
            String stationNameandroidTextAttrChanged = TextViewBindingAdapter.getTextString(stationName);
            // store != null
            boolean storeJavaLangObjectNull = false;
            // store
            StorePropaganda store = mStore;



            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {




                store.setStationName(((String) (stationNameandroidTextAttrChanged)));
            }
        }
    };

    /**
     * Bit 0x1 marks a changed store and bit 0x2 marks a full invalidation. Starting at -1 sets
     * every bit, but the constructor's invalidateAll replaces it at once with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPropagandaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slot 0 holds the root ScrollView, slots 1 to 6 the
        // bound EditTexts, and slots 7 to 9 the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPropagandaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields, since nothing here is observed through onFieldChange. The
        // array slots map as stationName 1, stationContact 2, pickUpAddress 3, startWorkTime 4,
        // endWorkTime 5, stationDesc 6, updateInfo 7, brandingRecyclerView 8 and imageRecyclerView
        // 9. Reordering these casts would hand views to the wrong fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view's tag is cleared once mapBindings has used it to place the view in the
        // array; views found by id keep their tags.
        this.endWorkTime.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pickUpAddress.setTag(null);
        this.startWorkTime.setTag(null);
        this.stationContact.setTag(null);
        this.stationDesc.setTag(null);
        this.stationName.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which fills the fields from the store and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless
                // because 0x2 alone passes the 0x3 mask in executeBindings and refreshes the text
                // as well.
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
        // Only the store variable is recognised; any other id returns false so the caller knows
        // the value was not applied.
        if (BR.store == variableId) {
            setStore((com.example.zhangdong.nydh.xxx.network.bean.StorePropaganda) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable StorePropaganda Store) {
        this.mStore = Store;
        synchronized(this) {
            // Example: after the first pass the flags are 0, so this leaves 0x1. executeBindings
            // then refreshes the text (0x1 & 0x3 != 0) but skips re-attaching the watchers (0x1 &
            // 0x2 == 0). If this is called before that first pass, it gives 0x2 | 0x1 = 0x3 and
            // both blocks run.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; store changes reach the views only
        // through setStore.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a flag raised by
            // setStore during this pass survives for the next one instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeStationContact = null;
        java.lang.String storeEndWorkTime = null;
        java.lang.String storeStationDesc = null;
        java.lang.String storePickUpAddress = null;
        java.lang.String storeStationName = null;
        java.lang.String storeStartWorkTime = null;
        com.example.zhangdong.nydh.xxx.network.bean.StorePropaganda store = mStore;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null store every string stays null, and the six fields are set from null
                // values.
                if (store != null) {
                    // read store.stationContact
                    storeStationContact = store.getStationContact();
                    // read store.endWorkTime
                    storeEndWorkTime = store.getEndWorkTime();
                    // read store.stationDesc
                    storeStationDesc = store.getStationDesc();
                    // read store.pickUpAddress
                    storePickUpAddress = store.getPickUpAddress();
                    // read store.stationName
                    storeStationName = store.getStationName();
                    // read store.startWorkTime
                    storeStartWorkTime = store.getStartWorkTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endWorkTime, storeEndWorkTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickUpAddress, storePickUpAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startWorkTime, storeStartWorkTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationContact, storeStationContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationDesc, storeStationDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationName, storeStationName);
        }
        // Watchers are attached only when bit 0x2 is set, which the constructor's invalidateAll
        // ensures for the first pass. They read mStore at the moment they fire, so a new store
        // needs no rewiring.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endWorkTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, endWorkTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pickUpAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pickUpAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startWorkTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startWorkTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stationContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stationContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stationDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stationDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stationName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stationNameandroidTextAttrChanged);
        }
    }
}
