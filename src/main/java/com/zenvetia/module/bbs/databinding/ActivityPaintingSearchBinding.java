/*
 * Declares the typed view fields and the view-model slot for activity_painting_search. The static
 * inflate and bind entry points go through the data-binding library, which returns the layout's
 * concrete binding class cast to this type. A PaintingSearchViewModel set through setViewModel is
 * stored in mViewModel by the concrete class. That class drives the search box text and the clear
 * button from it.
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
 * Data binding of layout activity_painting_search: the painting search: back, the keyword box (opening the input page), clear and category buttons over the paged results. The binding logic lives in ActivityPaintingSearchBindingImpl.
 */
public abstract class ActivityPaintingSearchBinding extends ViewDataBinding {
  @NonNull
  public final com.zenvetia.calligraphy.base.KeyboardConstraintLayout keyboardLayout;

  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it; any view under that id
   * fits.
   */
  @NonNull
  public final android.view.View searchInputView;

  @NonNull
  public final android.widget.EditText searchEdit;

  @NonNull
  public final android.widget.ImageView clearButton;

  @NonNull
  public final android.widget.TextView categoryButton;

  /**
   * A SmartRefreshLayout, the refresh and load-more container from the scwang library.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout layoutSmart;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Assigned only by the concrete setViewModel. It is null until set, and getViewModel returns it
   * as is.
   */
  @Nullable
  protected com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The concrete binding passes
   * 1, for the single keyword LiveData.
   */
  protected ActivityPaintingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zenvetia.calligraphy.base.KeyboardConstraintLayout keyboardLayout, android.widget.ImageView backButton, android.view.View searchInputView, android.widget.EditText searchEdit, android.widget.ImageView clearButton, android.widget.TextView categoryButton, com.scwang.smart.refresh.layout.SmartRefreshLayout layoutSmart, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardLayout = keyboardLayout;
    this.backButton = backButton;
    this.searchInputView = searchInputView;
    this.searchEdit = searchEdit;
    this.clearButton = clearButton;
    this.categoryButton = categoryButton;
    this.layoutSmart = layoutSmart;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchViewModel viewModel);

  @Nullable
  public com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPaintingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaintingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The library inflates the layout and builds its concrete binding; attachToRoot is honoured by
    // the inflater itself, unlike the view bindings that add the view afterwards.
    return ViewDataBinding.<ActivityPaintingSearchBinding>inflateInternal(inflater, LayoutRes.activity_painting_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaintingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityPaintingSearchBinding bind(@NonNull View view) {
    // Builds the binding over a view already inflated from this layout, without creating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaintingSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class registered for
    // activity_painting_search.
    return (ActivityPaintingSearchBinding) bind(component, view, LayoutRes.activity_painting_search);
  }
}
