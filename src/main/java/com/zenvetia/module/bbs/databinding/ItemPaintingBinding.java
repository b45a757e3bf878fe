/*
 * Binds the item_painting layout, a LinearLayout card with an image and three text views, and
 * carries the PaintingListViewObject it displays. inflate calls bind, which looks up the four
 * views in a fixed order and throws on the first one missing. The painting item is held separately
 * through its setter and getter and does not change any view here.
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
import androidx.viewbinding.ViewBindings;
import com.zenvetia.calligraphy.ui.bbs.postadapter.PaintingListViewObject;
import com.zenvetia.module.bbs.R;

/**
 * A painting of the paintings row of the feed: its image, title, author and dynasty, and the painting it shows.
 */
public final class ItemPaintingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView dynasty;

  private ItemPaintingBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView author, @NonNull TextView dynasty) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.author = author;
    this.dynasty = dynasty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Starts null and stays null until setPaintingItem is called; nothing in this class reads it
   * apart from the getter.
   */
  @Nullable
  private PaintingListViewObject paintingItem;

  /** The painting the card shows; the adapter fills the views from it. */
  public void setPaintingItem(@Nullable PaintingListViewObject paintingItem) {
    this.paintingItem = paintingItem;
  }

  @Nullable
  public PaintingListViewObject getPaintingItem() {
    return paintingItem;
  }

  @NonNull
  public static ItemPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflation never attaches; the explicit addView below does, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image, title, author, dynasty. When more than one is absent, the first in
    // this order is the one reported, because id is overwritten before each lookup.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.dynasty;
      TextView dynasty = ViewBindings.findChildViewById(rootView, id);
      if (dynasty == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException after all four views were found.
      return new ItemPaintingBinding((LinearLayout) rootView, image, title, author, dynasty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
