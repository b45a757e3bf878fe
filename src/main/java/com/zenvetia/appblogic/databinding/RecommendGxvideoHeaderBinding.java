/*
 * Binds a LinearLayout-rooted layout holding two TextViews and a RecyclerView. The layout id and
 * the list id come from the imported LayoutIds and ViewIds classes, and the two text ids from the
 * module R class. inflate builds the detached tree and delegates to bind. bind resolves top_entry,
 * recycler_view and bottom_entry in sequence and throws with the name of the first one absent.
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
 * View binding of layout recommend_gxvideo_header.
 */
public final class RecommendGxvideoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topEntry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView bottomEntry;

  /**
   * Private: bind is the only creator, so all three child fields are always set.
   */
  private RecommendGxvideoHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView topEntry, @NonNull RecyclerView recyclerView, @NonNull TextView bottomEntry) {
    this.rootView = rootView;
    this.topEntry = topEntry;
    this.recyclerView = recyclerView;
    this.bottomEntry = bottomEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGxvideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGxvideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // LayoutIds supplies the layout id; attachToRoot false makes inflate return the header root
    // itself.
    View root = inflater.inflate(LayoutIds.recommend_gxvideo_header, parent, false);
    // A true flag with a null parent fails here at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGxvideoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If top_entry is missing, the block exits before the RecyclerView is searched, and the
    // message names top_entry.
    missingId: {
      id = com.zenvetia.appblogic.R.id.top_entry;
      TextView topEntry = ViewBindings.findChildViewById(rootView, id);
      if (topEntry == null) {
        break missingId;
      }
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.bottom_entry;
      TextView bottomEntry = ViewBindings.findChildViewById(rootView, id);
      if (bottomEntry == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a LinearLayout.
      return new RecommendGxvideoHeaderBinding((LinearLayout) rootView, topEntry, recyclerView, bottomEntry);
    }
    // getResourceName converts the int id to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
