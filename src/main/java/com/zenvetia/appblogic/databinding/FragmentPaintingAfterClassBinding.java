/*
 * Binds layout fragment_painting_after_class: a LinearLayout root with a RecyclerView banner list
 * and three TextViews, for submitting from album or camera and for the painting list entry.
 * inflate creates the view tree and passes its root to bind. bind resolves the four children in a
 * fixed order and builds the binding only when all of them exist. A missing child stops the search
 * at that point and becomes a NullPointerException naming it.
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
 * View binding of layout fragment_painting_after_class: the painting sku's after-class part (frame banners, hand in from the album or the camera, the students' paintings).
 */
public final class FragmentPaintingAfterClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final TextView submitAlbum;

  @NonNull
  public final TextView submitPhotograph;

  /**
   * Bound from R.id.painting_list_entry, not from an id named painting_list. Renaming that id in
   * the layout means changing bind as well.
   */
  @NonNull
  public final TextView paintingList;

  private FragmentPaintingAfterClassBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bannerList, @NonNull TextView submitAlbum, @NonNull TextView submitPhotograph, @NonNull TextView paintingList) {
    this.rootView = rootView;
    this.bannerList = bannerList;
    this.submitAlbum = submitAlbum;
    this.submitPhotograph = submitPhotograph;
    this.paintingList = paintingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintingAfterClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintingAfterClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. A true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_painting_after_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintingAfterClassBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order. If banner_list and submit_album are present but
    // submit_photograph is absent, the block breaks with id equal to R.id.submit_photograph, and
    // painting_list_entry is never looked up.
    missingId: {
      id = R.id.banner_list;
      RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }
      id = R.id.submit_album;
      TextView submitAlbum = ViewBindings.findChildViewById(rootView, id);
      if (submitAlbum == null) {
        break missingId;
      }
      id = R.id.submit_photograph;
      TextView submitPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (submitPhotograph == null) {
        break missingId;
      }
      id = R.id.painting_list_entry;
      TextView paintingList = ViewBindings.findChildViewById(rootView, id);
      if (paintingList == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentPaintingAfterClassBinding((LinearLayout) rootView, bannerList, submitAlbum, submitPhotograph, paintingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

