/*
 * Wraps an inflated activity_painting_search_input tree: its LinearLayout root, the back and
 * clear-search ImageViews, the search EditText, the delete-history ImageView and the keyword
 * RecyclerView. Both inflate overloads inflate detached, attach only on request and then call
 * bind. bind looks the five children up once, in a fixed order, and throws with the resource name
 * of the first one that is absent.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout activity_painting_search_input: the painting search's keyword input with its history.
 */
public final class ActivityPaintingSearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final RecyclerView rvKeywords;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private ActivityPaintingSearchInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull EditText etSearch, @NonNull ImageView clearSearch, @NonNull ImageView deleteHistory, @NonNull RecyclerView rvKeywords) {
    this.rootView = rootView;
    this.back = back;
    this.etSearch = etSearch;
    this.clearSearch = clearSearch;
    this.deleteHistory = deleteHistory;
    this.rvKeywords = rvKeywords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintingSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the add happens once, below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_painting_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingSearchInputBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order back, et_search, clear_search, delete_history, rv_keywords. If several
    // are missing, only the first in this order is reported, because the break leaves id pointing
    // at it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.delete_history;
      ImageView deleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.rv_keywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-id error.
      return new ActivityPaintingSearchInputBinding((LinearLayout) rootView, back, etSearch, clearSearch, deleteHistory, rvKeywords);
    }
    // The int id is turned back into its resource name so the thrown message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
