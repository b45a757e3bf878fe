/*
 * Holds the views of the poster dialog: a Fresco SimpleDraweeView for the image, a TextView for
 * saving and an ImageView for closing. The inflate methods create the layout without attaching it,
 * optionally add it to a parent, then hand it to bind. bind looks up the children in a fixed order
 * and fails on the first absent one.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;

/**
 * Binding for the share poster dialog of a free lesson (layout bf_dialog_share_course_create_img).
 */
public final class BfDialogShareCourseCreateImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView codeImageView;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final ImageView closeView;

  private BfDialogShareCourseCreateImgBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView codeImageView, @NonNull TextView saveView, @NonNull ImageView closeView) {
    this.rootView = rootView;
    this.codeImageView = codeImageView;
    this.saveView = saveView;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogShareCourseCreateImgBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the detached case: no parent and no attach. The caller decides
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfDialogShareCourseCreateImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the returned View is the LinearLayout root itself.
    // Attaching is done separately with addView, and only when requested.
    View root = inflater.inflate(R.layout.bf_dialog_share_course_create_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogShareCourseCreateImgBinding bind(@NonNull View rootView) {
    int id;
    // The ids are looked up in order: code_image_view, save_view, close_view. If both save_view
    // and close_view are absent, only save_view is reported, because the first break ends the
    // block.
    missingId: {
      id = R.id.code_image_view;
      // findChildViewById returns a typed result, so a view with this id that is not a
      // SimpleDraweeView fails with a ClassCastException at this assignment, not with the
      // NullPointerException below.
      SimpleDraweeView codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      id = R.id.save_view;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      return new BfDialogShareCourseCreateImgBinding((LinearLayout) rootView, codeImageView, saveView, closeView);
    }
    // Reached only through a break. id names the one lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
