/*
 * Binds the five named views of the painting category layout to typed fields under a LinearLayout
 * root: a tab row with two TextViews, a RecyclerView and a FrameLayout. inflate creates the tree
 * and defers to bind, which finds each view by id in declaration order. bind either returns an
 * instance holding all five or throws naming the first missing id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout fragment_painting_category: the main screen's painting category tab: its two tabs (the categories, the authors), the category list and the author page's container.
 */
public final class FragmentPaintingCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view bind checks; final, and never null in a built instance.
   */
  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final TextView tvTabCategory;

  @NonNull
  public final TextView tvTabAuthor;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Typed as FrameLayout, so the view with id layout_author must be one, or the lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutAuthor;

  /**
   * Only bind calls this private constructor, after each lookup has passed.
   */
  private FragmentPaintingCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTabs, @NonNull TextView tvTabCategory, @NonNull TextView tvTabAuthor, @NonNull RecyclerView rvCategory, @NonNull FrameLayout layoutAuthor) {
    this.rootView = rootView;
    this.layoutTabs = layoutTabs;
    this.tvTabCategory = tvTabCategory;
    this.tvTabAuthor = tvTabAuthor;
    this.rvCategory = rvCategory;
    this.layoutAuthor = layoutAuthor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below so that bind receives the
    // layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_painting_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintingCategoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the missing view.
    int id;
    // The first null breaks out of this labeled block; falling through to the return means all
    // five views were found.
    missingId: {
      id = R.id.layout_tabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      // Each tab view is looked up on its own from the root, so a missing tv_tab_category is
      // reported even when layout_tabs was found.
      id = R.id.tv_tab_category;
      TextView tvTabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCategory == null) {
        break missingId;
      }

      id = R.id.tv_tab_author;
      TextView tvTabAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAuthor == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // Checked last: it is named in the error only when the other four views are present.
      id = R.id.layout_author;
      FrameLayout layoutAuthor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthor == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPaintingCategoryBinding((LinearLayout) rootView, layoutTabs, tvTabCategory, tvTabAuthor, rvCategory, layoutAuthor);
    }
    // For example, with rv_category missing, the first three checks pass and the fourth breaks.
    // The message then ends with rv_category's full package:id/name form, and layout_author is not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
