/*
 * Gives typed access to the views of the activity_image_show layout: a close button, a zoomable
 * TouchImageView and a save button, each held in a final field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and uses DataBindingUtil's default
 * component when the caller passes none. bind wraps a view tree that is already inflated. The
 * fields are filled through the protected constructor by the Impl subclass, so callers reach these
 * views without looking them up by id.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.R;
import com.ortiz.touchview.TouchImageView;

public abstract class ActivityImageShowBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  @NonNull
  public final TouchImageView imageSingle;

  @NonNull
  public final Button save;

  /**
   * The local field count goes to the base class unchanged; the subclass passes the view arguments
   * in the order it takes them from its bindings array.
   */
  protected ActivityImageShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, TouchImageView imageSingle, Button save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.imageSingle = imageSingle;
    this.save = save;
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageShowBinding>inflateInternal(inflater, R.layout.activity_image_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view, which the caller must
    // attach itself.
    return ViewDataBinding.<ActivityImageShowBinding>inflateInternal(inflater, R.layout.activity_image_show, null, false, component);
  }

  public static ActivityImageShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityImageShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id from the given view, and the result is
    // cast to this abstract type.
    return (ActivityImageShowBinding)bind(component, view, R.layout.activity_image_show);
  }
}
