/*
 * Binds the seven named views of the painting home layout to typed fields under a LinearLayout
 * root. inflate creates the tree and passes it to bind, which looks the views up by id in
 * declaration order. The first absent id ends the search with an exception naming it; if none is
 * absent, the private constructor stores all seven. An instance holds only these references, each
 * set once.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout fragment_new_painting_main: the painting home: the search box, the category-search and footprint buttons, the category tabs and the paintings under the pull-to-refresh layout.
 */
public final class FragmentNewPaintingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view checked by bind; like every public field it is final and never null in a built
   * instance.
   */
  @NonNull
  public final LinearLayout layoutSearchBar;

  /**
   * Typed as TextView, so the view behind search_input must be a TextView or a subclass, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final TextView searchInput;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView footprintButton;

  @NonNull
  public final RecyclerView categoryRecycler;

  /**
   * Found by id under the root rather than being the root, so it is looked up like the other
   * views.
   */
  @NonNull
  public final SmartRefreshLayout layoutSmart;

  @NonNull
  public final RecyclerView paintingRecycler;

  /**
   * Private: only bind calls it, after checking each argument, and the constructor just stores
   * them.
   */
  private FragmentNewPaintingMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSearchBar, @NonNull TextView searchInput, @NonNull ImageView searchButton, @NonNull ImageView footprintButton, @NonNull RecyclerView categoryRecycler, @NonNull SmartRefreshLayout layoutSmart, @NonNull RecyclerView paintingRecycler) {
    this.rootView = rootView;
    this.layoutSearchBar = layoutSearchBar;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.footprintButton = footprintButton;
    this.categoryRecycler = categoryRecycler;
    this.layoutSmart = layoutSmart;
    this.paintingRecycler = paintingRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPaintingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaintingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_painting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPaintingMainBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the view that was not found.
    int id;
    // A null result at any step breaks out of this labeled block; reaching the return means all
    // seven lookups succeeded.
    missingId: {
      // Each lookup searches the views under rootView, so the order of checks, not the layout's
      // nesting, decides which missing id is reported.
      id = R.id.layout_search_bar;
      LinearLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.search_input;
      // Checked after layout_search_bar, so if both are missing only layout_search_bar is named.
      TextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.footprint_button;
      ImageView footprintButton = ViewBindings.findChildViewById(rootView, id);
      if (footprintButton == null) {
        break missingId;
      }

      // Two RecyclerViews are bound, so each must carry its own id; painting_recycler is looked up
      // separately below.
      id = R.id.category_recycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.layout_smart;
      SmartRefreshLayout layoutSmart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmart == null) {
        break missingId;
      }

      // Last in order: it is reported as missing only when the six earlier views were all found.
      id = R.id.painting_recycler;
      RecyclerView paintingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paintingRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new FragmentNewPaintingMainBinding((LinearLayout) rootView, layoutSearchBar, searchInput, searchButton, footprintButton, categoryRecycler, layoutSmart, paintingRecycler);
    }
    // For example, with footprint_button missing, the first three checks pass and the fourth
    // breaks. The message then carries footprint_button's full package:id/name form, and the later
    // views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
