/*
 * Connects the Cainiao SMS template screen's layout to an SmsTemplate and a ViewClick handler, in
 * both directions. Setting either variable records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and copies the template's name,
 * content, pickup phone and pickup address into four text fields. On the first pass it also
 * installs text watchers and click listeners. Each watcher pushes edited text back into whichever
 * template is current at that moment, and each click reaches the matching ViewClick method through
 * a numeric id handled in _internalCallbackOnClick.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivitySmsTemplateCainiaoBindingImpl extends ActivitySmsTemplateCainiaoBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared here, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 9 to 12 in the bindings
        // array. Slots 0 to 8 hold the root and the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.updateInfo, 9);
        sViewsWithIds.put(R.id.inputCount, 10);
        sViewsWithIds.put(R.id.desc, 11);
        sViewsWithIds.put(R.id.buttonLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener previewCallback;
    /**
     * Each click listener holds this object and a source id (select 1, delete 2, preview 3, submit
     * 4). A click comes back through _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener selectCallback;
    @Nullable
    private final android.view.View.OnClickListener submitCallback;
    @Nullable
    private final android.view.View.OnClickListener deleteCallback;
    // listeners
    private InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the address field's text changes. It reads the current text and stores it as
        // the template's pickup address.
        @Override
        public void onChange() {
            // Inverse of smsTemplate.pickUpAddress
            //         is smsTemplate.setPickUpAddress((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            // localize variables for thread safety
            // smsTemplate
            com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate smsTemplate = mSmsTemplate;
            // smsTemplate != null
            boolean smsTemplateNotNull = false;

            // The template is read into a local once, so the null check and the write act on the
            // same object. With no template bound, the edit is simply not stored anywhere.
            smsTemplateNotNull = (smsTemplate) != (null);
            if (smsTemplateNotNull) {

                smsTemplate.setPickUpAddress(((java.lang.String) (text)));
            }
        }
    };
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same two-way path as the address listener, but it writes the phone field's text into the
        // pickup phone.
        @Override
        public void onChange() {
            // Inverse of smsTemplate.pickUpPhone
            //         is smsTemplate.setPickUpPhone((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // smsTemplate
            com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate smsTemplate = mSmsTemplate;
            // smsTemplate != null
            boolean smsTemplateNotNull = false;

            smsTemplateNotNull = (smsTemplate) != (null);
            if (smsTemplateNotNull) {

                smsTemplate.setPickUpPhone(((java.lang.String) (text)));
            }
        }
    };
    private InverseBindingListener smsContentandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the smsContent field's text back into the template's content, under the same null
        // rule.
        @Override
        public void onChange() {
            // Inverse of smsTemplate.content
            //         is smsTemplate.setContent((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smsContent);
            // localize variables for thread safety
            // smsTemplate != null
            boolean smsTemplateNotNull = false;
            // smsTemplate
            com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate smsTemplate = mSmsTemplate;

            smsTemplateNotNull = (smsTemplate) != (null);
            if (smsTemplateNotNull) {

                smsTemplate.setContent(((java.lang.String) (text)));
            }
        }
    };
    private InverseBindingListener templateNameandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the templateName field's text back into the template's name, under the same null
        // rule.
        @Override
        public void onChange() {
            // Inverse of smsTemplate.name
            //         is smsTemplate.setName((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(templateName);
            // localize variables for thread safety
            // smsTemplate != null
            boolean smsTemplateNotNull = false;
            // smsTemplate
            com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate smsTemplate = mSmsTemplate;

            smsTemplateNotNull = (smsTemplate) != (null);
            if (smsTemplateNotNull) {

                smsTemplate.setName(((java.lang.String) (text)));
            }
        }
    };
    // dirty flags: 0x1 viewClick, 0x2 smsTemplate, 0x4 initial binding
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding for an already inflated root view by locating its child views first.
     */
    public ActivitySmsTemplateCainiaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, indices 0 to 12, which matches the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySmsTemplateCainiaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange never has work to do. The casts assume the layout places these exact
        // widget types at these slots.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, so the views' own tag slot is
        // free again.
        this.address.setTag(null);
        this.delete.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phone.setTag(null);
        this.select.setTag(null);
        this.smsContent.setTag(null);
        this.submit.setTag(null);
        this.templateName.setTag(null);
        this.view.setTag(null);
        // Attaches this binding to the root view so that a later lookup on the root returns it.
        setRootTag(root);
        // listeners
        previewCallback = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        selectCallback = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        submitCallback = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 4);
        deleteCallback = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        // Arms the first binding pass. It replaces the -1 that mDirtyFlags starts with by the
        // single initial-binding bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough, because both executeBindings
                // checks include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets callers set a variable by its BR id.
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCainiaoActivity.ViewClick) variable);
        }
        else if (BR.smsTemplate == variableId) {
            setSmsTemplate((com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate) variable);
        }
        else {
            // An unknown id leaves everything unchanged and returns false, telling the caller the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCainiaoActivity.ViewClick viewClick) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x1 reads
        // the new handler.
        this.mViewClick = viewClick;
        synchronized(this) {
            // Bit 0x1 changes nothing in executeBindings. Click handling reads mViewClick at click
            // time, so a new handler takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }
    @Override
    public void setSmsTemplate(@Nullable com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate smsTemplate) {
        // Replacing the template marks bit 0x2, so the next pass refreshes all four text fields
        // from it.
        this.mSmsTemplate = smsTemplate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.smsTemplate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the flags and clears them inside the lock. A setter that runs during
            // binding therefore sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCainiaoActivity.ViewClick viewClick = mViewClick;
        com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate smsTemplate = mSmsTemplate;
        java.lang.String smsTemplatePickUpAddress = null;
        java.lang.String smsTemplateContent = null;
        java.lang.String smsTemplateName = null;
        java.lang.String smsTemplatePickUpPhone = null;

        // Mask 0x6 covers a template change (0x2) and the initial pass (0x4). For example, flags
        // 0x1 from setViewClick gives 0x1 & 0x6 = 0, so the fields are not touched, while 0x2
        // gives 2 and they are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null template all four strings stay null, and the fields are given null
                // text.
                if (smsTemplate != null) {
                    // read smsTemplate.getPickUpAddress()
                    smsTemplatePickUpAddress = smsTemplate.getPickUpAddress();
                    // read smsTemplate.getContent()
                    smsTemplateContent = smsTemplate.getContent();
                    // read smsTemplate.getName()
                    smsTemplateName = smsTemplate.getName();
                    // read smsTemplate.getPickUpPhone()
                    smsTemplatePickUpPhone = smsTemplate.getPickUpPhone();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, smsTemplatePickUpAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, smsTemplatePickUpPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsContent, smsTemplateContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateName, smsTemplateName);
        }
        // Only the first pass after invalidateAll installs watchers and click listeners. Later
        // passes that only carry 0x2 reuse them.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
            this.delete.setOnClickListener(deleteCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            this.select.setOnClickListener(selectCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsContentandroidTextAttrChanged);
            this.submit.setOnClickListener(submitCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.templateName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, templateNameandroidTextAttrChanged);
            this.view.setOnClickListener(previewCallback);
        }
    }

    /**
     * Routes a click by the callback's source id to the current ViewClick. If no handler is set,
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCainiaoActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickNotNull = false;
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCainiaoActivity.ViewClick viewClickOnSubmit = mViewClick;
        // viewClick != null
        boolean viewClickOnSubmitNotNull = false;
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCainiaoActivity.ViewClick viewClickOnPreview = mViewClick;
        // viewClick != null
        boolean viewClickOnPreviewNotNull = false;
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCainiaoActivity.ViewClick viewClickOnSelect = mViewClick;
        // viewClick != null
        boolean viewClickOnSelectNotNull = false;

        // The ids match the constructor's callbacks: 4 submit, 1 select, 3 preview, 2 delete. Any
        // other id falls through without action.
        switch(sourceId) {
            case 4: {

                viewClickOnSubmitNotNull = (viewClickOnSubmit) != (null);
                if (viewClickOnSubmitNotNull) {

                    viewClickOnSubmit.onSubmit();
                }
                break;
            }
            case 1: {

                viewClickOnSelectNotNull = (viewClickOnSelect) != (null);
                if (viewClickOnSelectNotNull) {

                    viewClickOnSelect.onSelect();
                }
                break;
            }
            case 3: {

                viewClickOnPreviewNotNull = (viewClickOnPreview) != (null);

                if (viewClickOnPreviewNotNull) {

                    viewClickOnPreview.onPreview();
                }
                break;
            }
            case 2: {

                viewClickNotNull = (viewClick) != (null);

                if (viewClickNotNull) {

                    viewClick.onDelete();
                }
                break;
            }
        }
    }
}
