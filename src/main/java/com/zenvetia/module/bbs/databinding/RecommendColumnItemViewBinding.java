/*
 * Binds the recommend column item layout, whose root is a CardView, to its title text, course
 * image and user likes list. The inflate overloads inflate the layout and hand the root to bind.
 * bind finds column_title, course_img and user_likes in that order and builds the binding only
 * when all three exist.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.calligraphy.ui.bbs.column.AutoPollRecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class RecommendColumnItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView columnTitle;

  @NonNull
  public final SimpleDraweeView courseImg;

  @NonNull
  public final AutoPollRecyclerView userLikes;

  private RecommendColumnItemViewBinding(@NonNull CardView rootView, @NonNull TextView columnTitle,
      @NonNull SimpleDraweeView courseImg, @NonNull AutoPollRecyclerView userLikes) {
    this.rootView = rootView;
    this.columnTitle = columnTitle;
    this.courseImg = courseImg;
    this.userLikes = userLikes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendColumnItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the card's layout parameters from the layout file unused, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendColumnItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the CardView itself. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.recommend_column_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendColumnItemViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // If column_title and course_img are present but user_likes is missing, the block exits with
    // id equal to user_likes and the message names that entry.
    missingId: {
      id = ViewIds.column_title;
      TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = ViewIds.course_img;
      SimpleDraweeView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = ViewIds.user_likes;
      AutoPollRecyclerView userLikes = ViewBindings.findChildViewById(rootView, id);
      if (userLikes == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CardView, after all three children have
      // already been found.
      return new RecommendColumnItemViewBinding((CardView) rootView, columnTitle, courseImg,
          userLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
