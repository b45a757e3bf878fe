/*
 * Binds the column_list_item_view layout, a CardView root holding a title TextView, a
 * SimpleDraweeView and an AutoPollRecyclerView. Both inflate overloads read the layout and pass
 * the root to bind. bind finds the three children by id and builds the object only if all are
 * present. getRoot returns the card itself.
 */
package com.zenvetia.appblogic.databinding;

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

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ColumnListItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView columnTitle;

  @NonNull
  public final SimpleDraweeView courseImg;

  @NonNull
  public final AutoPollRecyclerView userLikes;

  private ColumnListItemViewBinding(@NonNull CardView rootView, @NonNull TextView columnTitle,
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
  public static ColumnListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_* attributes produce no layout params and it is not
    // attached; the caller adds it, for example to a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card as the returned view, while a given parent
    // still supplies layout params; attaching is done separately.
    View root = inflater.inflate(LayoutIds.column_list_item_view, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // with course_img and user_likes both absent, course_img is reported because it is checked
    // first.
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

      // This is reached only when all three lookups succeed. The cast throws ClassCastException if
      // the root is not a CardView.
      return new ColumnListItemViewBinding((CardView) rootView, columnTitle, courseImg, userLikes);
    }
    // The numeric id is resolved to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
