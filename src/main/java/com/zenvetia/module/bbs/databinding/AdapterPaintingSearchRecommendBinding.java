/*
 * Declares the typed views and the painting variable of the recommend card as a data binding
 * rather than a plain view binding. Inflation and binding both go through ViewDataBinding with
 * this layout's id, which builds the concrete binding. Writing the variable is abstract here, so a
 * new value reaches the views only through the concrete class.
 */
package com.zenvetia.module.bbs.databinding;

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
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingOtherSeeDataObject;
import com.zenvetia.module.bbs.R;

/**
 * Binding for the adapter_painting_search_recommend layout; AdapterPaintingSearchRecommendBindingImpl binds its variables.
 */
public abstract class AdapterPaintingSearchRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPainting;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected PaintingOtherSeeDataObject mPaintingData;

  /**
   * _localFieldCount tells the base class how many observable fields the layout's expressions
   * track, and _bindingComponent is the component passed in at inflate time.
   */
  protected AdapterPaintingSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLike,
      ImageView ivPainting,
      TextView tvAuthor,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.ivPainting = ivPainting;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setPaintingData(@Nullable PaintingOtherSeeDataObject paintingData);

  @Nullable
  public PaintingOtherSeeDataObject getPaintingData() {
    return mPaintingData;
  }

  @NonNull
  public static AdapterPaintingSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component set in DataBindingUtil, which may be null when none
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPaintingSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attaching to root when
    // attachToRoot is true.
    return ViewDataBinding.<AdapterPaintingSearchRecommendBinding>inflateInternal(inflater, R.layout.adapter_painting_search_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPaintingSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast expects the view to have been inflated from adapter_painting_search_recommend.
   */
  public static AdapterPaintingSearchRecommendBinding bind(@NonNull View view) {
    return (AdapterPaintingSearchRecommendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_painting_search_recommend);
  }
}
