/*
 * Keeps the thirteen views of one painting page and two bound variables, the painting and the
 * detail view model, for the subclass to fill in its rebind. Instances come only from the static
 * inflate and bind methods, which pass the layout id to ViewDataBinding and return the concrete
 * subclass; the overloads without a component fall back to the default one. getPainting and
 * getViewModel return the last values set, or null before any setter runs.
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
 * Data binding of layout fragment_painting_page: one painting of the detail pager: its image pager, thumbnails and page number, name, labels, author line, vip tip and the action row. The binding logic lives in FragmentPaintingPageBindingImpl.
 */
public abstract class FragmentPaintingPageBinding extends ViewDataBinding {
  /**
   * Of these views, only tvTitle is written by the subclass; the pager, the labels, the counts and
   * the action views are left to the code that uses the binding.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final android.widget.TextView tvPageIndicator;

  @NonNull
  public final android.widget.LinearLayout thumbContainer;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLabel;

  @NonNull
  public final android.widget.TextView tvAuthorInfo;

  @NonNull
  public final android.widget.TextView vipTip;

  @NonNull
  public final android.widget.TextView tvDetail;

  @NonNull
  public final android.widget.TextView tvComment;

  @NonNull
  public final android.widget.TextView tvPraise;

  @NonNull
  public final android.widget.TextView tvCopy;

  @NonNull
  public final android.widget.TextView tvDownload;

  @NonNull
  public final android.widget.TextView tvShare;

  /**
   * The source of the title text in the subclass's rebind.
   */
  @Nullable
  protected com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject mPainting;

  /**
   * Supplies the LiveData that decides whether the title is visible.
   */
  @Nullable
  protected com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel mViewModel;

  /**
   * _localFieldCount reserves observer slots; the subclass passes 1, for the title LiveData.
   */
  protected FragmentPaintingPageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager viewPager, android.widget.TextView tvPageIndicator, android.widget.LinearLayout thumbContainer, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView rvLabel, android.widget.TextView tvAuthorInfo, android.widget.TextView vipTip, android.widget.TextView tvDetail, android.widget.TextView tvComment, android.widget.TextView tvPraise, android.widget.TextView tvCopy, android.widget.TextView tvDownload, android.widget.TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tvPageIndicator = tvPageIndicator;
    this.thumbContainer = thumbContainer;
    this.tvTitle = tvTitle;
    this.rvLabel = rvLabel;
    this.tvAuthorInfo = tvAuthorInfo;
    this.vipTip = vipTip;
    this.tvDetail = tvDetail;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
    this.tvCopy = tvCopy;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
  }

  /**
   * Implementations store the painting, announce paintingData and queue a rebind; null empties the
   * title.
   */
  public abstract void setPainting(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject painting);

  @Nullable
  public com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject getPainting() {
    return mPainting;
  }

  /**
   * Implementations store the view model, announce viewModel and queue a rebind; null leaves the
   * title visible.
   */
  public abstract void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel viewModel);

  @Nullable
  public com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaintingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as they do in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaintingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects both the layout and the binding built for it.
    return ViewDataBinding.<FragmentPaintingPageBinding>inflateInternal(inflater, LayoutRes.fragment_painting_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaintingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view without a parent, so its root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentPaintingPageBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaintingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_painting_page.
    return (FragmentPaintingPageBinding) bind(component, view, LayoutRes.fragment_painting_page);
  }
}
