/*
 * Binds one painting of the painting home and renders it from two inputs: the painting and the
 * home's view model. Each setter stores its value and then re-runs bindPainting, which reads both
 * fields. The order in which they are set therefore does not matter, and the views always reflect
 * the last pair set. The picture, line-drawing mark and praise area are exposed untouched for the
 * caller to load and wire.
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
import androidx.viewbinding.ViewBinding;
import app.resources.DrawableRes2;
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingMainViewModel;
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchDataObject;
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout adapter_new_painting_main: one painting of the painting home: its picture and line-drawing mark, name, painter and dynasty, and the praise button with the count; its variables are the painting and the home's view model.
 */
public final class AdapterNewPaintingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPainting;

  @NonNull
  public final ImageView ivLineDrawing;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final LinearLayout praiseArea;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final TextView tvPraise;

  private AdapterNewPaintingMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPainting, @NonNull ImageView ivLineDrawing, @NonNull TextView tvName, @NonNull TextView tvAuthor, @NonNull LinearLayout praiseArea, @NonNull ImageView ivPraise, @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.ivPainting = ivPainting;
    this.ivLineDrawing = ivLineDrawing;
    this.tvName = tvName;
    this.tvAuthor = tvAuthor;
    this.praiseArea = praiseArea;
    this.ivPraise = ivPraise;
    this.tvPraise = tvPraise;
  }

  /**
   * Null until setPainting is called; while it is null, the row shows no name, an empty author
   * line, the not-praised icon and a count of 0.
   */
  @Nullable
  private PaintingSearchDataObject painting;

  /**
   * Optional; while it is null, the count is printed as a plain number instead of going through
   * formatCount.
   */
  @Nullable
  private NewPaintingMainViewModel viewModel;

  /** The painting the row shows: its name, painter and dynasty, and its praise state and count. */
  public void setPainting(@Nullable PaintingSearchDataObject painting) {
    this.painting = painting;
    bindPainting();
  }

  @Nullable
  public PaintingSearchDataObject getPainting() {
    return painting;
  }

  /** The home's view model, which formats the praise count. */
  public void setViewModel(@Nullable NewPaintingMainViewModel viewModel) {
    this.viewModel = viewModel;
    bindPainting();
  }

  @Nullable
  public NewPaintingMainViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Rebuilds every text and the praise icon from the current fields. Author and time are joined
   * with a middle dot only when the time is non-empty: author "A" and time "B" give "A · B", a
   * null or empty time gives "A", and a null author with time "B" gives " · B".
   */
  private void bindPainting() {
    PaintingSearchDataObject p = painting;
    tvName.setText(p == null ? null : p.getOpusName());
    String author = p == null || p.getOpusAuthor() == null ? "" : p.getOpusAuthor();
    String time = p == null || p.getOpusTime() == null ? "" : p.getOpusTime();
    tvAuthor.setText(time.isEmpty() ? author : author + " · " + time);
    // isLike is an Integer. Only the value 1 picks the praised icon; null or any other number,
    // such as 0 or 2, picks the not-praised one. The null test comes first because unboxing null
    // would throw.
    Integer liked = p == null ? null : p.isLike();
    ivPraise.setImageResource(liked != null && liked == 1
        ? DrawableRes2.activity_painting_main_icon_praise : DrawableRes2.activity_painting_main_icon_nopraise);
    // A null painting or count becomes 0. With no view model, a count of 12 shows "12"; with one,
    // the text is whatever formatCount(12, "") returns.
    int count = p == null || p.getThumbsupNum() == null ? 0 : p.getThumbsupNum();
    tvPraise.setText(viewModel == null ? String.valueOf(count) : viewModel.formatCount(count, ""));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewPaintingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewPaintingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the row's own root. When attachToParent is true, the row is
    // added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_new_painting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewPaintingMainBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in field order; the first one missing breaks out with id naming it, for
    // example R.id.praise_area if only that view is absent.
    missingId: {
      id = R.id.iv_painting;
      ImageView ivPainting = ViewBindings.findChildViewById(rootView, id);
      if (ivPainting == null) {
        break missingId;
      }

      id = R.id.iv_line_drawing;
      ImageView ivLineDrawing = ViewBindings.findChildViewById(rootView, id);
      if (ivLineDrawing == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.praise_area;
      LinearLayout praiseArea = ViewBindings.findChildViewById(rootView, id);
      if (praiseArea == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      return new AdapterNewPaintingMainBinding((LinearLayout) rootView, ivPainting, ivLineDrawing, tvName, tvAuthor, praiseArea, ivPraise, tvPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
