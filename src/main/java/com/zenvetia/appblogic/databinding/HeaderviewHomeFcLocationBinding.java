/*
 * Declares the data-binding base for layout headerview_home_fc_location, exposing the
 * current-location TextView and five hot-province TextViews as final fields. Unlike the view
 * bindings above, it extends ViewDataBinding and does no lookups itself. inflate goes through
 * ViewDataBinding.inflateInternal and bind through ViewDataBinding's bind, both keyed by
 * LayoutIds.headerview_home_fc_location. The data binding library's mapper supplies the concrete
 * subclass whose constructor fills these fields.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;

/**
 * The header of the free-course location page: the current city and the hot provinces.
 */
public abstract class HeaderviewHomeFcLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBeijingHot;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvGuangdongHot;

  @NonNull
  public final TextView tvHebeiHot;

  @NonNull
  public final TextView tvJiangsuHot;

  @NonNull
  public final TextView tvZhejiangHot;

  /**
   * Called by the concrete subclass with the views it resolved. It forwards the first three
   * arguments to ViewDataBinding and stores the six TextViews as given.
   */
  protected HeaderviewHomeFcLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBeijingHot,
      TextView tvCurrentLocation,
      TextView tvGuangdongHot,
      TextView tvHebeiHot,
      TextView tvJiangsuHot,
      TextView tvZhejiangHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBeijingHot = tvBeijingHot;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvGuangdongHot = tvGuangdongHot;
    this.tvHebeiHot = tvHebeiHot;
    this.tvJiangsuHot = tvJiangsuHot;
    this.tvZhejiangHot = tvZhejiangHot;
  }

  @NonNull
  public static HeaderviewHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads use DataBindingUtil.getDefaultComponent() as the binding
    // component. They forward to the deprecated overloads that take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderviewHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderviewHomeFcLocationBinding>inflateInternal(inflater, LayoutIds.headerview_home_fc_location, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderviewHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderviewHomeFcLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HeaderviewHomeFcLocationBinding>inflateInternal(inflater, LayoutIds.headerview_home_fc_location, null, false, component);
  }

  /**
   * Delegates with the default component. The two-argument bind then asks ViewDataBinding to map
   * the view to the binding class registered for headerview_home_fc_location and casts the result.
   */
  public static HeaderviewHomeFcLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderviewHomeFcLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderviewHomeFcLocationBinding)bind(component, view, LayoutIds.headerview_home_fc_location);
  }
}
