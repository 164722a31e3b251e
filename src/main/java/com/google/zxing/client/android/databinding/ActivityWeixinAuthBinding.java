/*
 * Declares the typed binding for the activity_weixin_auth layout, with final references to its
 * message text, scan and submit buttons and a container layout, plus one bindable click handler.
 * The handler field lives here, but the setter is left to the concrete subclass, which stores it,
 * marks it dirty and requests a rebind. The static inflate and bind factories all route through
 * the androidx ViewDataBinding helpers with this layout's id.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zhangdong.nydh.xxx.network.activity.WeixinAuthActivity;
import com.google.zxing.client.android.R;

public abstract class ActivityWeixinAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final Button scan;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Read by the subclass at the moment a button is clicked; null until setViewClick is called.
   */
  @Bindable
  protected WeixinAuthActivity.ViewClick mViewClick;

  protected ActivityWeixinAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, Button scan, Button submit, LinearLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.scan = scan;
    this.submit = submit;
    this.viewLayout = viewLayout;
  }

  /**
   * The subclass stores the handler, sets its dirty bit, notifies observers of the property and
   * requests a rebind.
   */
  public abstract void setViewClick(@Nullable WeixinAuthActivity.ViewClick viewClick);

  @Nullable
  public WeixinAuthActivity.ViewClick getViewClick() {
    // Returns whatever was last set, or null if nothing was.
    return mViewClick;
  }

  @NonNull
  public static ActivityWeixinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeixinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout joins root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityWeixinAuthBinding>inflateInternal(inflater, R.layout.activity_weixin_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeixinAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeixinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityWeixinAuthBinding>inflateInternal(inflater, R.layout.activity_weixin_auth, null, false, component);
  }

  public static ActivityWeixinAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeixinAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_weixin_auth.
    return (ActivityWeixinAuthBinding)bind(component, view, R.layout.activity_weixin_auth);
  }
}
