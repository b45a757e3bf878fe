/*
 * Wraps the include_post_detail layout: a LinearLayout root with a custom PostDetailImageLayout,
 * two RecyclerViews, two TextViews and a plain View. Both inflate overloads build the tree
 * unattached, attach it only when asked, and call bind. bind resolves the six children by ID in
 * field order and either returns a full binding or throws for the first ID that is missing.
 */
package com.zenvetia.module.bbs.databinding;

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
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailImageLayout;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout include_post_detail, the body of the post detail screen: the post's
 * pictures, the first comments and their more button, then the classmates' works under their title.
 */
public final class IncludePostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to PostDetailImageLayout, so the layout must use that class or a
   * subclass for this ID.
   */
  @NonNull
  public final PostDetailImageLayout imageLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView btnMore;

  /**
   * Kept as plain View, so the layout may use any widget for this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvMateTitle;

  @NonNull
  public final RecyclerView rvMate;

  private IncludePostDetailBinding(@NonNull LinearLayout rootView, @NonNull PostDetailImageLayout imageLayout,
      @NonNull RecyclerView rvComment, @NonNull TextView btnMore, @NonNull View divider,
      @NonNull TextView tvMateTitle, @NonNull RecyclerView rvMate) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.rvComment = rvComment;
    this.btnMore = btnMore;
    this.divider = divider;
    this.tvMateTitle = tvMateTitle;
    this.rvMate = rvMate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the returned root is the layout's own LinearLayout;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePostDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and goes to the exception, with id holding
    // the last ID tried.
    missingId: {
      id = R.id.image_layout;
      // A view with this ID but a different class throws ClassCastException here rather than being
      // reported as missing.
      PostDetailImageLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_mate_title;
      TextView tvMateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMateTitle == null) {
        break missingId;
      }

      // The last lookup; a missing rv_mate is reported only when all five earlier views exist.
      id = R.id.rv_mate;
      RecyclerView rvMate = ViewBindings.findChildViewById(rootView, id);
      if (rvMate == null) {
        break missingId;
      }

      // Every child is non-null at this point, matching the @NonNull fields.
      return new IncludePostDetailBinding((LinearLayout) rootView, imageLayout, rvComment, btnMore, divider,
          tvMateTitle, rvMate);
    }
    // The integer ID is turned into its resource name so the message reads, for example,
    // package:id/btn_more instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
