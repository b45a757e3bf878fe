/*
 * Declares the three buttons and the QR URL variable of the teacher QR code layout, with the
 * static ways to obtain a binding for it. Both inflate paths go through the data binding library
 * with this layout's id, and bind wraps a view already inflated from the layout. Each returns the
 * concrete subclass the library maps to that id. The subclass implements setQrUrl, and getQrUrl
 * reads back what it stored.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;

/**
 * The teacher's QR code screen: the QR image that its URL variable shows, the home, save and open-WeChat buttons.
 */
public abstract class ActivityTeacherQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView homeButton;

  @Bindable
  protected String mQrUrl;

  /**
   * The subclass passes the views it found in the layout, in this order.
   */
  protected ActivityTeacherQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave,
      TextView button,
      TextView homeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.button = button;
    this.homeButton = homeButton;
  }

  public abstract void setQrUrl(@Nullable String qrUrl);

  @Nullable
  public String getQrUrl() {
    return mQrUrl;
  }

  @NonNull
  public static ActivityTeacherQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherQrCodeBinding>inflateInternal(inflater, LayoutIds.activity_teacher_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the inflated root is not attached and gets no layout params from one.
    return ViewDataBinding.<ActivityTeacherQrCodeBinding>inflateInternal(inflater, LayoutIds.activity_teacher_qr_code, null, false, component);
  }

  public static ActivityTeacherQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the subclass registered for this layout id.
    return (ActivityTeacherQrCodeBinding)bind(component, view, LayoutIds.activity_teacher_qr_code);
  }
}
