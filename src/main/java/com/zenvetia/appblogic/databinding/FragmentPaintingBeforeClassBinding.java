/*
 * Binds layout fragment_painting_before_class: a LinearLayout root holding a TextView for more and
 * a RecyclerView painting list. Both inflate overloads inflate the layout and then call bind. bind
 * finds the two children, then either returns the binding or throws naming the first one missing.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout fragment_painting_before_class: the famous paintings on the painting sku's before-class page (the list, the more entry).
 */
public final class FragmentPaintingBeforeClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paintingMore;

  @NonNull
  public final RecyclerView paintingList;

  private FragmentPaintingBeforeClassBinding(@NonNull LinearLayout rootView, @NonNull TextView paintingMore, @NonNull RecyclerView paintingList) {
    this.rootView = rootView;
    this.paintingMore = paintingMore;
    this.paintingList = paintingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintingBeforeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintingBeforeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only contributes layout params; the root is added to it below, and only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_painting_before_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintingBeforeClassBinding bind(@NonNull View rootView) {
    int id;
    // painting_more is looked up first, so when both views are missing the message names
    // painting_more. When only painting_list is missing, id has moved on to R.id.painting_list
    // before the break.
    missingId: {
      id = R.id.painting_more;
      TextView paintingMore = ViewBindings.findChildViewById(rootView, id);
      if (paintingMore == null) {
        break missingId;
      }
      id = R.id.painting_list;
      RecyclerView paintingList = ViewBindings.findChildViewById(rootView, id);
      if (paintingList == null) {
        break missingId;
      }
      return new FragmentPaintingBeforeClassBinding((LinearLayout) rootView, paintingMore, paintingList);
    }
    // Runs only after a break. The id left in id is turned into its resource name and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

