/*
 * Holds an inflated author-group row and keeps its text and selected state in step with two
 * variables. Each setter stores its value and then calls bindAuthor, so the two can be set in
 * either order, and the views reflect the final pair once both are set. bind finds the author text
 * view by id, and both inflate overloads route through it.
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
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingCategoryViewModel;
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout adapter_painting_author_category: one author group in the author tab; its variables are the group's name and the page's view model, whose keyword marks the chosen group.
 */
public final class AdapterPaintingAuthorCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuthor;

  private AdapterPaintingAuthorCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuthor) {
    this.rootView = rootView;
    this.tvAuthor = tvAuthor;
  }

  @Nullable
  private String author;

  @Nullable
  private PaintingCategoryViewModel viewModel;

  /** The group's name, shown in the row. */
  public void setAuthor(@Nullable String author) {
    this.author = author;
    bindAuthor();
  }

  @Nullable
  public String getAuthor() {
    return author;
  }

  /** The page's view model: the row is selected while its keyword is this group's name. */
  public void setViewModel(@Nullable PaintingCategoryViewModel viewModel) {
    this.viewModel = viewModel;
    bindAuthor();
  }

  @Nullable
  public PaintingCategoryViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Recomputes both views from the current pair. The row is selected only when author is non-null,
   * a view model is set and its keyword value equals the author. For author "Ink" and keyword
   * "Ink" the row is selected; a keyword of null or "Brush" clears it. The keyword is read only
   * here, so a later change to it shows only after a setter runs again.
   */
  private void bindAuthor() {
    tvAuthor.setText(author);
    rootView.setSelected(author != null && viewModel != null && author.equals(viewModel.getKeyword().getValue()));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaintingAuthorCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaintingAuthorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_painting_author_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaintingAuthorCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterPaintingAuthorCategoryBinding((LinearLayout) rootView, tvAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
