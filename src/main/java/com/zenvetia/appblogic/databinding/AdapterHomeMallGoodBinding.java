/*
 * Declares the good row's four views and its good variable, with the static ways to obtain a
 * binding for the good layout. inflate goes through the data binding library with this layout's
 * id, and bind wraps an existing view of that layout. Each returns the subclass mapped to the id.
 * The subclass stores the good through setGood, and getGood reads it back.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;
import com.google.android.flexbox.FlexboxLayout;
import com.zenvetia.mall.home.GoodListDataObject;

/**
 * A good of the mall home list: its image, struck-through price, label row and add button; the adapter fills them from the good.
 */
public abstract class AdapterHomeMallGoodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final TextView priceText;

  @Bindable
  protected GoodListDataObject mGood;

  /**
   * The subclass passes the views it found, in this order; the two ImageView arguments share a
   * type, so swapping them would still compile but exchange addButton and image.
   */
  protected AdapterHomeMallGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton,
      ImageView image,
      FlexboxLayout labelLayout,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.image = image;
    this.labelLayout = labelLayout;
    this.priceText = priceText;
  }

  public abstract void setGood(@Nullable GoodListDataObject good);

  @Nullable
  public GoodListDataObject getGood() {
    return mGood;
  }

  @NonNull
  public static AdapterHomeMallGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMallGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeMallGoodBinding>inflateInternal(inflater, LayoutIds.adapter_home_mall_good, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeMallGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMallGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is unattached and gets no parent layout params.
    return ViewDataBinding.<AdapterHomeMallGoodBinding>inflateInternal(inflater, LayoutIds.adapter_home_mall_good, null, false, component);
  }

  public static AdapterHomeMallGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeMallGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the library builds for this layout id.
    return (AdapterHomeMallGoodBinding)bind(component, view, LayoutIds.adapter_home_mall_good);
  }
}
