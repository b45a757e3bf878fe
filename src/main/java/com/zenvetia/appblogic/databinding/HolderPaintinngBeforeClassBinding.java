/*
 * Holds typed references to a LinearLayout row with a SimpleDraweeView and three text views. The
 * inflate overloads create the view tree and pass it to bind, which fetches the four children by
 * id in a fixed order: image, author, name, time. The first one missing stops the search, and its
 * id becomes a resource name in the NullPointerException. Otherwise the private constructor stores
 * all four.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout holder_paintinng_before_class: one famous painting (picture, name, painter, time).
 */
public final class HolderPaintinngBeforeClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView paintingImage;

  @NonNull
  public final TextView paintingAuthor;

  @NonNull
  public final TextView paintingName;

  @NonNull
  public final TextView paintingTime;

  private HolderPaintinngBeforeClassBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView paintingImage, @NonNull TextView paintingAuthor, @NonNull TextView paintingName, @NonNull TextView paintingTime) {
    this.rootView = rootView;
    this.paintingImage = paintingImage;
    this.paintingAuthor = paintingAuthor;
    this.paintingName = paintingName;
    this.paintingTime = paintingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPaintinngBeforeClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached and the
    // root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPaintinngBeforeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_paintinng_before_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPaintinngBeforeClassBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces a chain of nested ifs: each break skips the return and falls to the
    // throw below, with id left at the lookup that failed.
    missingId: {
      id = R.id.painting_image;
      // findChildViewById is generic, so its result is cast to the variable's type; a view with
      // this id but of another type fails with a ClassCastException here.
      SimpleDraweeView paintingImage = ViewBindings.findChildViewById(rootView, id);
      if (paintingImage == null) {
        break missingId;
      }
      id = R.id.painting_author;
      TextView paintingAuthor = ViewBindings.findChildViewById(rootView, id);
      if (paintingAuthor == null) {
        break missingId;
      }
      id = R.id.painting_name;
      TextView paintingName = ViewBindings.findChildViewById(rootView, id);
      if (paintingName == null) {
        break missingId;
      }
      id = R.id.painting_time;
      TextView paintingTime = ViewBindings.findChildViewById(rootView, id);
      if (paintingTime == null) {
        break missingId;
      }
      return new HolderPaintinngBeforeClassBinding((LinearLayout) rootView, paintingImage, paintingAuthor, paintingName, paintingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

