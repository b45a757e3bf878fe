/*
 * Binds a LinearLayout-rooted layout with a title TextView and a RecyclerView, taking the view ids
 * from ViewIds and the layout id from LayoutIds. inflate builds the tree without attaching it,
 * adds it to the parent only on request and passes it to bind. bind finds tv_title and then
 * recycler and fails with a NullPointerException that names the first one missing.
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
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout recommend_one_for_one_header.
 */
public final class RecommendOneForOneHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * All three references are final and non-null once constructed.
   */
  private RecommendOneForOneHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendOneForOneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendOneForOneHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent contributes layout params only; the inflater does not attach because attachToRoot
    // is false.
    View root = inflater.inflate(LayoutIds.recommend_one_for_one_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendOneForOneHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so the error path reports the view that was not found; a
    // missing tv_title is reported even when recycler is missing too.
    missingId: {
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RecommendOneForOneHeaderBinding((LinearLayout) rootView, tvTitle, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
