/*
 * Binds one category tab of the painting home. bind finds the single title view. setCategory
 * stores the category and writes its display value to that view at once, so there is no separate
 * pending-binding step, and the tab always shows the last category set.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingMainRecommendCategoryDataObject;
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout adapter_new_painting_main_category: one category tab of the painting home; its variable is the category.
 */
public final class AdapterNewPaintingMainCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private AdapterNewPaintingMainCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Nullable
  private PaintingMainRecommendCategoryDataObject category;

  /** The layout's variable: the category whose name the tab shows. */
  public void setCategory(@Nullable PaintingMainRecommendCategoryDataObject category) {
    this.category = category;
    // Writes on every call. A null category passes null to setText, which a TextView shows as
    // empty text.
    tvTitle.setText(category == null ? null : category.getDisplayValue());
  }

  @Nullable
  public PaintingMainRecommendCategoryDataObject getCategory() {
    return category;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewPaintingMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewPaintingMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the tab's own root. It is added to parent by
    // hand only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_new_painting_main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewPaintingMainCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a missing tv_title is the only way this block can break, and id then names
    // it.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new AdapterNewPaintingMainCategoryBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
