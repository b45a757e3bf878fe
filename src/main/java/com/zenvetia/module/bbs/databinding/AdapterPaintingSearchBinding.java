/*
 * Gives typed access to the picture, like button and two badge images of an inflated painting
 * card, and holds the painting the card belongs to. inflate creates the card and passes it to
 * bind, which needs all four children before it builds the binding. Storing a painting does not
 * touch any view, so showing or hiding the badges and loading the picture are left to the caller.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchDataObject;
import com.zenvetia.module.bbs.R;

/**
 * A painting card of the painting search and footprint lists: its picture, the like button, and the badges of a
 * copy and of a painting with a line drawing; and the painting it shows.
 */
public final class AdapterPaintingSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPainting;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView copyFlag;

  @NonNull
  public final ImageView lineDrawingFlag;

  private AdapterPaintingSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPainting, @NonNull ImageView ivPraise, @NonNull ImageView copyFlag, @NonNull ImageView lineDrawingFlag) {
    this.rootView = rootView;
    this.ivPainting = ivPainting;
    this.ivPraise = ivPraise;
    this.copyFlag = copyFlag;
    this.lineDrawingFlag = lineDrawingFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Starts as null and stays null until setPainting runs, so getPainting on a fresh binding
   * returns null.
   */
  @Nullable
  private PaintingSearchDataObject painting;

  /** The painting the card shows; the adapter fills the views from it. */
  public void setPainting(@Nullable PaintingSearchDataObject painting) {
    // Only stores the reference: the picture, like icon and badge visibility keep whatever state
    // they had, for example from a recycled card.
    this.painting = painting;
  }

  @Nullable
  public PaintingSearchDataObject getPainting() {
    return painting;
  }

  @NonNull
  public static AdapterPaintingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaintingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes the call return the card itself; when attachToParent is true the card is
    // added to parent by hand, which must not be null.
    View root = inflater.inflate(R.layout.adapter_painting_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaintingSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first missing view ends the block, so the error names
    // that view only, even when later ones are also absent.
    missingId: {
      id = R.id.iv_painting;
      ImageView ivPainting = ViewBindings.findChildViewById(rootView, id);
      if (ivPainting == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.copy_flag;
      ImageView copyFlag = ViewBindings.findChildViewById(rootView, id);
      if (copyFlag == null) {
        break missingId;
      }

      id = R.id.line_drawing_flag;
      ImageView lineDrawingFlag = ViewBindings.findChildViewById(rootView, id);
      if (lineDrawingFlag == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new AdapterPaintingSearchBinding((FrameLayout) rootView, ivPainting, ivPraise, copyFlag, lineDrawingFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
