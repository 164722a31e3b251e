/*
 * Holds the single RecyclerView of the third-party SMS template list layout and provides factories
 * that inflate or bind that layout. The overloads without a component delegate using
 * DataBindingUtil's default component. The deprecated variants call inflateInternal or bind with
 * R.layout.activity_sms_template_list_3party. No bindable variables are declared, so callers fill
 * the list through recyclerView directly.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.R;

public abstract class ActivitySmsTemplateList3partyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ActivitySmsTemplateList3partyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view reference this binding exposes.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySmsTemplateList3partyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsTemplateList3partyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and does not attach the result.
    return ViewDataBinding.<ActivitySmsTemplateList3partyBinding>inflateInternal(inflater, R.layout.activity_sms_template_list_3party, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySmsTemplateList3partyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsTemplateList3partyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySmsTemplateList3partyBinding>inflateInternal(inflater, R.layout.activity_sms_template_list_3party, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySmsTemplateList3partyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsTemplateList3partyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Only a view from the activity_sms_template_list_3party layout yields a binding that can be
    // cast to this type.
    return (ActivitySmsTemplateList3partyBinding)bind(bindingComponent, view, R.layout.activity_sms_template_list_3party);
  }
}
