/*
 * Declares the eight views of the painting main page, two bound variables (the home painting data
 * and the view model) and the static factory methods that create a concrete binding through
 * ViewDataBinding. The subclass decides what each setter triggers. getData and getViewModel return
 * the last stored values, or null. Unlike the other data bindings here, only the three-argument
 * inflate and the one-argument bind are offered, and both are fixed to the default component.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutRes;
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingHomeDataObject;
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingMainViewModel;

/**
 * Data binding of layout fragment_painting_main: the painting-appreciation page: the search bar and
 * category button, the painting, its name and author, the like and study row (layoutAction), and the
 * study and change buttons. The binding logic lives in FragmentPaintingMainBindingImpl.
 */
public abstract class FragmentPaintingMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchBar;

  @NonNull
  public final TextView btnCategory;

  @NonNull
  public final ImageView ivPainting;

  @NonNull
  public final TextView tvOpusName;

  @NonNull
  public final TextView tvOpusAuthor;

  /**
   * A nested binding for the included action row; its own views, such as the like button, are
   * reached through it.
   */
  @NonNull
  public final LayoutPaintingMainActionBinding layoutAction;

  @NonNull
  public final TextView btnPaintingStudy;

  @NonNull
  public final TextView btnChange;

  /**
   * Feeds the name, author and like views in the subclass's rebind.
   */
  @Nullable
  protected PaintingHomeDataObject mData;

  /**
   * Stored for the layout; the subclass's rebind reads nothing from it.
   */
  @Nullable
  protected PaintingMainViewModel mViewModel;

  protected FragmentPaintingMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchBar,
      TextView btnCategory, ImageView ivPainting, TextView tvOpusName, TextView tvOpusAuthor,
      LayoutPaintingMainActionBinding layoutAction, TextView btnPaintingStudy, TextView btnChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.btnCategory = btnCategory;
    this.ivPainting = ivPainting;
    this.tvOpusName = tvOpusName;
    this.tvOpusAuthor = tvOpusAuthor;
    this.layoutAction = layoutAction;
    this.btnPaintingStudy = btnPaintingStudy;
    this.btnChange = btnChange;
  }

  /**
   * Implementations store the painting and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable PaintingHomeDataObject data);

  @Nullable
  public PaintingHomeDataObject getData() {
    return mData;
  }

  /**
   * The implementation in this module only stores the value.
   */
  public abstract void setViewModel(@Nullable PaintingMainViewModel viewModel);

  @Nullable
  public PaintingMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaintingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes straight to inflateInternal with the default component; a null root with attachToRoot
    // false gives a detached view.
    return ViewDataBinding.<FragmentPaintingMainBinding>inflateInternal(inflater, LayoutRes.fragment_painting_main, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPaintingMainBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_painting_main.
    return (FragmentPaintingMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutRes.fragment_painting_main);
  }
}
