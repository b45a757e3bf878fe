/*
 * Binds dialog_painting_gift_course, a LinearLayout with two ImageViews and four TextViews, one of
 * them used as a sign-up button, and holds the PaintingGiftCourseDataObject it presents. bind
 * resolves the six views in order and throws naming the first absent one. setGiftCourse stores the
 * course and writes its name and sign-up count into their views; the cover image and the title are
 * not touched here.
 */
package com.zenvetia.module.core.databinding;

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
import com.zenvetia.calligraphy.ui.vip.PaintingGiftCourseDataObject;
import com.zenvetia.module.core.R;

/**
 * Binding of layout dialog_painting_gift_course, the gift course offered with a painting: title,
 * close, the course's cover, name and sign-up count (bound from giftCourse), and the sign-up button.
 */
public final class DialogPaintingGiftCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSignUpCount;

  @NonNull
  public final TextView btnSignUp;

  /**
   * Null from construction until setGiftCourse runs; until then the views show whatever the layout
   * set.
   */
  @Nullable
  private PaintingGiftCourseDataObject giftCourse;

  private DialogPaintingGiftCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivCover, @NonNull TextView tvCourseName,
      @NonNull TextView tvSignUpCount, @NonNull TextView btnSignUp) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivDialogClose = ivDialogClose;
    this.ivCover = ivCover;
    this.tvCourseName = tvCourseName;
    this.tvSignUpCount = tvSignUpCount;
    this.btnSignUp = btnSignUp;
  }

  @Nullable
  public PaintingGiftCourseDataObject getGiftCourse() {
    return giftCourse;
  }

  /** Shows the course's name and how many signed up. */
  public void setGiftCourse(@Nullable PaintingGiftCourseDataObject giftCourse) {
    this.giftCourse = giftCourse;
    // A null course clears the name view; otherwise the name is whatever getItemName returns, null
    // included.
    tvCourseName.setText(giftCourse == null ? null : giftCourse.getItemName());
    // The count is kept as an Integer so a missing count is told apart from zero. A count of 0
    // gives "0人已报名", while a null count gives an empty text.
    Integer count = giftCourse == null ? null : giftCourse.getSignUpCount();
    // String concatenation formats the number in decimal, so a count of 125 gives "125人已报名".
    tvSignUpCount.setText(count == null ? "" : count + "人已报名");
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaintingGiftCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class has no one-argument inflate, so callers pass a parent, or null, and the attach
    // flag every time.
    View root = inflater.inflate(R.layout.dialog_painting_gift_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaintingGiftCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is tv_title, iv_dialog_close, iv_cover, tv_course_name, tv_sign_up_count,
      // btn_sign_up; the first absent view stops the search.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }
      id = R.id.tv_sign_up_count;
      TextView tvSignUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpCount == null) {
        break missingId;
      }
      id = R.id.btn_sign_up;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }
      return new DialogPaintingGiftCourseBinding((LinearLayout) rootView, tvTitle, ivDialogClose,
          ivCover, tvCourseName, tvSignUpCount, btnSignUp);
    }
    // Only reached via break, with id holding the missing view's id, which is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
