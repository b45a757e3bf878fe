/*
 * Gives typed access to the fourteen named views of the check-in dialog layout, all under a
 * FrameLayout root. Both inflate overloads build the view tree and pass it to bind, which can also
 * wrap a tree inflated elsewhere. bind looks each view up by id in a fixed order, then either
 * returns a filled instance or throws, naming the first id it could not find. An instance holds
 * nothing but these view references, each set once by the private constructor.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout dialog_daily_checkin: the daily check-in card with its share and save actions.
 */
public final class DialogDailyCheckinBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this is set once from a view that bind has already found, so it
   * is never null in a built instance.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivShareFriends;

  @NonNull
  public final TextView tvShareFriends;

  @NonNull
  public final ImageView ivShareCircle;

  @NonNull
  public final TextView tvShareCircle;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, and only after every lookup has passed, so the constructor stores its
   * arguments without checks.
   */
  private DialogDailyCheckinBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull ConstraintLayout clContent, @NonNull ImageView ivPic, @NonNull ImageView ivQrCode, @NonNull TextView tvSentence, @NonNull TextView tvExplanation, @NonNull TextView tvYear, @NonNull TextView tvDate, @NonNull ImageView ivShareFriends, @NonNull TextView tvShareFriends, @NonNull ImageView ivShareCircle, @NonNull TextView tvShareCircle, @NonNull ImageView ivSave, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.clContent = clContent;
    this.ivPic = ivPic;
    this.ivQrCode = ivQrCode;
    this.tvSentence = tvSentence;
    this.tvExplanation = tvExplanation;
    this.tvYear = tvYear;
    this.tvDate = tvDate;
    this.ivShareFriends = ivShareFriends;
    this.tvShareFriends = tvShareFriends;
    this.ivShareCircle = ivShareCircle;
    this.tvShareCircle = tvShareCircle;
    this.ivSave = ivSave;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build layout params from, and
    // nothing is attached, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, when given, only supplies layout params, and
    // attaching by hand below keeps root pointing at the layout's own root. Inflating with attach
    // true would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_daily_checkin, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckinBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside means all fourteen views were found.
    missingId: {
      id = R.id.iv_close;
      // Searches the views under rootView and yields null when none has this id. A view that has
      // the id but is of another type fails the assignment with ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.iv_share_friends;
      ImageView ivShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFriends == null) {
        break missingId;
      }

      id = R.id.tv_share_friends;
      TextView tvShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriends == null) {
        break missingId;
      }

      id = R.id.iv_share_circle;
      ImageView ivShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCircle == null) {
        break missingId;
      }

      id = R.id.tv_share_circle;
      TextView tvShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCircle == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; any other root type throws ClassCastException here
      // even after every child was found.
      return new DialogDailyCheckinBinding((FrameLayout) rootView, ivClose, clContent, ivPic, ivQrCode, tvSentence, tvExplanation, tvYear, tvDate, ivShareFriends, tvShareFriends, ivShareCircle, tvShareCircle, ivSave, tvSave);
    }
    // For example, if iv_pic is absent, the checks for iv_close and cl_content pass and the third
    // breaks with id set to R.id.iv_pic. The message then carries that id's full package:id/name
    // form, and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
