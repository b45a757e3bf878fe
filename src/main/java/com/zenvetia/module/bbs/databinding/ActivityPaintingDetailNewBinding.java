/*
 * Declares the typed view fields and the view-model slot for activity_painting_detail_new. The
 * static inflate and bind entry points hand the work to the data-binding library, which returns
 * the layout's concrete binding class cast to this type. Callers set a NewPaintingDetailViewModel
 * through setViewModel. The concrete class keeps it in mViewModel and re-evaluates the layout's
 * expressions from it.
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
 * Data binding of layout activity_painting_detail_new: the painting detail pager under its top bar (back, music) with the previous and next arrows. The binding logic lives in ActivityPaintingDetailNewBindingImpl.
 */
public abstract class ActivityPaintingDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutTitle;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.ImageView musicIcon;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final android.widget.ImageView previous;

  @NonNull
  public final android.widget.ImageView next;

  /**
   * Written only by the subclass's setViewModel. It stays null until then, and getViewModel
   * returns it as is.
   */
  @Nullable
  protected com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding. The
   * concrete class passes 2, one per LiveData it reads.
   */
  protected ActivityPaintingDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutTitle, android.widget.ImageView back, android.widget.ImageView musicIcon, androidx.viewpager.widget.ViewPager viewPager, android.widget.ImageView previous, android.widget.ImageView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.back = back;
    this.musicIcon = musicIcon;
    this.viewPager = viewPager;
    this.previous = previous;
    this.next = next;
  }

  /**
   * Abstract, so each concrete binding decides which dirty bits to set and when to rebind.
   */
  public abstract void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel viewModel);

  @Nullable
  public com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPaintingDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaintingDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the result is already the concrete
    // binding. Unlike the view bindings, this path passes attachToRoot straight to the inflater.
    return ViewDataBinding.<ActivityPaintingDetailNewBinding>inflateInternal(inflater, LayoutRes.activity_painting_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaintingDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  public static ActivityPaintingDetailNewBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout, no new views are created; the binding
    // is built over the existing ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaintingDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class that matches the view's layout.
    return (ActivityPaintingDetailNewBinding) bind(component, view, LayoutRes.activity_painting_detail_new);
  }
}
