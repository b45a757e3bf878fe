/*
 * Holds the five text views of the painting detail info layout and the PaintingDetailDataObject
 * they show. Instances are created through the static inflate or bind methods, which hand the work
 * to ViewDataBinding and return a concrete subclass. Callers then pass the painting to setData,
 * and the subclass writes its fields into the views on the next rebind. getData returns whatever
 * was last set, or null before the first call.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutRes;

/**
 * Data binding of layout fragment_painting_detail_info: a painting's detail text under its author, dynasty and kind, with the study button that unfolds it. The binding logic lives in FragmentPaintingDetailInfoBindingImpl.
 */
public abstract class FragmentPaintingDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAuthor;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvCategory;

  @NonNull
  public final android.widget.TextView tvDetails;

  @NonNull
  public final android.widget.TextView btnStudy;

  /**
   * Read by the subclass during each rebind; being protected, it is reached from outside only
   * through getData.
   */
  @Nullable
  protected com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject mData;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve; the subclass passes
   * the views it found by id, in the order of these parameters.
   */
  protected FragmentPaintingDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAuthor, android.widget.TextView tvTime, android.widget.TextView tvCategory, android.widget.TextView tvDetails, android.widget.TextView btnStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvCategory = tvCategory;
    this.tvDetails = tvDetails;
    this.btnStudy = btnStudy;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted and empties the texts.
   */
  public abstract void setData(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject data);

  @Nullable
  public com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject getData() {
    return mData;
  }

  @NonNull
  public static FragmentPaintingDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with a null root and attachToRoot false, the returned root view
    // is detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaintingDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id picks the layout to inflate; a root passed with attachToRoot true receives the
    // inflated view.
    return ViewDataBinding.<FragmentPaintingDetailInfoBinding>inflateInternal(inflater, LayoutRes.fragment_painting_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaintingDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent, so no parent layout params are applied to its root.
    return inflate(inflater, null, false);
  }

  public static FragmentPaintingDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaintingDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for the view; the cast holds only for
    // a view inflated from fragment_painting_detail_info.
    return (FragmentPaintingDetailInfoBinding) bind(component, view, LayoutRes.fragment_painting_detail_info);
  }
}
