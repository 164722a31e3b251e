/*
 * Fills the creation screen's views from an SmsTemplate and forwards their clicks to a ViewClick.
 * Only the template name and content are bound both ways. The toggle buttons and labels are only
 * located, never bound. The setters mark dirty bits and request a rebind. executeBindings consumes
 * those bits, installs the two text watchers and three click listeners on the first pass, and then
 * copies name and content into their fields.
 */
package com.google.zxing.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.BR;
import com.google.zxing.client.android.R;

public class ActivitySmsTemplateCreateBindingImpl extends ActivitySmsTemplateCreateBinding implements com.google.zxing.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views, including all five toggle buttons, take slots 6 to 14. Slots 1 to 5 hold
        // the bound views and slot 0 the root.
        sViewsWithIds.put(R.id.updateInfo, 6);
        sViewsWithIds.put(R.id.inputCount, 7);
        sViewsWithIds.put(R.id.pickUpCode, 8);
        sViewsWithIds.put(R.id.billcode, 9);
        sViewsWithIds.put(R.id.date, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.address, 12);
        sViewsWithIds.put(R.id.desc, 13);
        sViewsWithIds.put(R.id.buttonLayout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener previewCallback;
    /**
     * Click source ids are delete 1, preview 2 and submit 3. _internalCallbackOnClick switches on
     * these numbers.
     */
    @Nullable
    private final android.view.View.OnClickListener deleteCallback;
    @Nullable
    private final android.view.View.OnClickListener submitCallback;
    // listeners
    private InverseBindingListener smsContentandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the smsContent text into the current template's content. The edit is dropped when
        // no template is bound.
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
        // Copies the templateName text into the current template's name, under the same null rule.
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

    public ActivitySmsTemplateCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots, indices 0 to 14, cover the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySmsTemplateCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts require the layout to place ToggleButtons at slots 8 to 12 and the other
        // listed types at their slots.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[4]
            );
        // Only views that carried binding tags are untagged here. The id-only toggle buttons keep
        // their tags.
        this.delete.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smsContent.setTag(null);
        this.submit.setTag(null);
        this.templateName.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        // listeners
        previewCallback = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 2);
        deleteCallback = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 1);
        submitCallback = new com.google.zxing.client.android.generated.callback.OnClickListener(this, 3);
        // Sets the initial-binding bit so the first pass installs listeners and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. 0x4 alone still drives both branches of
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means some bit is still set that executeBindings has not consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewClick == variableId) {
            setViewClick((com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCreateActivity.ViewClick) variable);
        }
        else if (BR.smsTemplate == variableId) {
            setSmsTemplate((com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate) variable);
        }
        else {
            // Returns false for an unknown variable id without changing any state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCreateActivity.ViewClick viewClick) {
        this.mViewClick = viewClick;
        synchronized(this) {
            // Bit 0x1 does not change the fields in executeBindings. Clicks read mViewClick when
            // they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }
    @Override
    public void setSmsTemplate(@Nullable com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate smsTemplate) {
        this.mSmsTemplate = smsTemplate;
        synchronized(this) {
            // Bit 0x2 makes the next pass reload name and content from this template.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.smsTemplate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps a concurrent setter's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCreateActivity.ViewClick viewClick = mViewClick;
        com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate smsTemplate = mSmsTemplate;
        java.lang.String smsTemplateContent = null;
        java.lang.String smsTemplateName = null;

        // True for a template change (0x2) or the initial pass (0x4). A null template leaves both
        // strings null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (smsTemplate != null) {
                    // read smsTemplate.getContent()
                    smsTemplateContent = smsTemplate.getContent();
                    // read smsTemplate.getName()
                    smsTemplateName = smsTemplate.getName();
                }
        }
        // On the first pass the watchers are installed before the text is set below. Any text
        // change those setText calls make therefore reaches the new watchers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.delete.setOnClickListener(deleteCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsContentandroidTextAttrChanged);
            this.submit.setOnClickListener(submitCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.templateName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, templateNameandroidTextAttrChanged);
            this.view.setOnClickListener(previewCallback);
        }
        // Runs for flags 0x2 or 0x4. For example, setSmsTemplate alone gives 0x2 & 0x6 = 2 and
        // refreshes both fields.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsContent, smsTemplateContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateName, smsTemplateName);
        }
    }

    /**
     * Each source id is resolved against the handler current at click time. A null handler ignores
     * the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCreateActivity.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickNotNull = false;
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCreateActivity.ViewClick viewClickOnSubmit = mViewClick;
        // viewClick != null
        boolean viewClickOnSubmitNotNull = false;
        // viewClick
        com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCreateActivity.ViewClick viewClickOnPreview = mViewClick;
        // viewClick != null
        boolean viewClickOnPreviewNotNull = false;

        switch(sourceId) {
            // Id 3 is submit, 1 is delete and 2 is preview. Other ids do nothing.
            case 3: {

                viewClickOnSubmitNotNull = (viewClickOnSubmit) != (null);
                if (viewClickOnSubmitNotNull) {

                    viewClickOnSubmit.onSubmit();
                }
                break;
            }
            case 1: {

                viewClickNotNull = (viewClick) != (null);

                if (viewClickNotNull) {

                    viewClick.onDelete();
                }
                break;
            }
            case 2: {

                viewClickOnPreviewNotNull = (viewClickOnPreview) != (null);
                if (viewClickOnPreviewNotNull) {

                    viewClickOnPreview.onPreview();
                }
                break;
            }
        }
    }
}
