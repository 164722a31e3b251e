/*
 * Declares the typed view handle for the image-parse detail layout: four views with ids as final
 * fields, and two bindable variables, an ImageParse record and an
 * ImageParseDetailedActivity.ViewClick handler. Every inflate and bind factory ends in
 * ViewDataBinding with R.layout.activity_image_parse_detailed. The concrete subclass they return
 * fills the fields, attaches listeners and keeps edited text in step with the record.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.ImageParseDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.google.zxing.client.android.R;
import com.ortiz.touchview.TouchImageView;

public abstract class ActivityImageParseDetailedBinding extends ViewDataBinding {
  @NonNull
  public final Button handler;

  /**
   * Exposed for direct use; no variable is bound to this view.
   */
  @NonNull
  public final TouchImageView imageSingle;

  @NonNull
  public final TextView logisticsCompany;

  /**
   * Edit box kept in two-way sync with the record's receipt phone.
   */
  @NonNull
  public final EditText receiptPhone;

  @Bindable
  protected ImageParseDetailedActivity.ViewClick mViewClick;

  /**
   * Record whose bill code, pickup code and receipt phone are shown and also written back when the
   * user edits them.
   */
  @Bindable
  protected ImageParse mImageParse;

  protected ActivityImageParseDetailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button handler, TouchImageView imageSingle, TextView logisticsCompany,
      EditText receiptPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handler = handler;
    this.imageSingle = imageSingle;
    this.logisticsCompany = logisticsCompany;
    this.receiptPhone = receiptPhone;
  }

  public abstract void setViewClick(@Nullable ImageParseDetailedActivity.ViewClick viewClick);

  @Nullable
  public ImageParseDetailedActivity.ViewClick getViewClick() {
    return mViewClick;
  }

  /**
   * Abstract so the subclass can flag and schedule a rebind when the record is replaced.
   */
  public abstract void setImageParse(@Nullable ImageParse imageParse);

  @Nullable
  public ImageParse getImageParse() {
    return mImageParse;
  }

  @NonNull
  public static ActivityImageParseDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageParseDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root, while false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityImageParseDetailedBinding>inflateInternal(inflater, R.layout.activity_image_parse_detailed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageParseDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageParseDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root comes back detached.
    return ViewDataBinding.<ActivityImageParseDetailedBinding>inflateInternal(inflater, R.layout.activity_image_parse_detailed, null, false, component);
  }

  public static ActivityImageParseDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageParseDetailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_image_parse_detailed.
    return (ActivityImageParseDetailedBinding)bind(component, view, R.layout.activity_image_parse_detailed);
  }
}
