/*
 * Inflates and binds a comment row layout whose root is a LinearLayout. inflate always hands the
 * new root to bind, which looks up six children by the ids c, g, d, f, b and e, in that order. It
 * builds the binding only if every lookup succeeds; otherwise it throws with the resource name of
 * the first absent id. Each field receives the view whose id shares its name.
 */
package com.zenvetia.module.dailylogic.databinding;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.dailystudy.quality.CommentStarView;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for a comment of the public course detail (layout course_detail_comment_item): the author's picture and name, the stars, the time, the tags and the text.
 */
public final class CourseDetailCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView c;

  @NonNull
  public final TextView g;

  @NonNull
  public final CommentStarView d;

  @NonNull
  public final TextView f;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final TextView e;

  private CourseDetailCommentItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView c, @NonNull TextView g, @NonNull CommentStarView d, @NonNull TextView f, @NonNull RecyclerView b, @NonNull TextView e) {
    this.rootView = rootView;
    this.c = c;
    this.g = g;
    this.d = d;
    this.f = f;
    this.b = b;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater only uses parent for layout params.
    // Attaching, if asked for, is done by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.course_detail_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: id already holds the failing id when
    // break jumps to the message code after the block.
    missingId: {
      id = R.id.c;
      SimpleDraweeView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.d;
      // The generic lookup result is cast to the declared type at this assignment. A view of a
      // different class with this id would therefore throw ClassCastException here rather than
      // failing the null check.
      CommentStarView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.b;
      RecyclerView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // g, f and e are all TextViews, so swapping two of them in this call would still compile but
      // wire the wrong views to the fields.
      return new CourseDetailCommentItemBinding((LinearLayout) rootView, c, g, d, f, b, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
