/*
 * Binds the fifteen named views of the share dialog layout to typed fields under a FrameLayout
 * root. The inflate overloads create the view tree and hand it to bind. bind looks each id up in a
 * fixed order, from layout_preview to iv_close, then either builds an instance or throws, naming
 * the first missing id. A built instance only stores these references and never reassigns them.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_daily_checkin_share: the daily card's share dialog: the card to capture (picture, QR code, sentence, explanation, year and date), share to friends or the circle, save and close.
 */
public final class DialogDailyCheckinShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The first view bind looks up; like every public field it is final and never null in a built
   * instance.
   */
  @NonNull
  public final LinearLayout layoutPreview;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Each lookup searches from the root, so this view is found on its own even though it is
   * declared after the preview views.
   */
  @NonNull
  public final LinearLayout layoutShare;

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

  @NonNull
  public final ImageView ivClose;

  /**
   * Private and reached only from bind, with views that were all found, passed in the same order
   * as the fields.
   */
  private DialogDailyCheckinShareBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutPreview, @NonNull ImageView ivPicture, @NonNull TextView tvSentence, @NonNull TextView tvExplanation, @NonNull TextView tvYear, @NonNull TextView tvDate, @NonNull ImageView ivQrCode, @NonNull LinearLayout layoutShare, @NonNull ImageView ivShareFriends, @NonNull TextView tvShareFriends, @NonNull ImageView ivShareCircle, @NonNull TextView tvShareCircle, @NonNull ImageView ivSave, @NonNull TextView tvSave, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.layoutPreview = layoutPreview;
    this.ivPicture = ivPicture;
    this.tvSentence = tvSentence;
    this.tvExplanation = tvExplanation;
    this.tvYear = tvYear;
    this.tvDate = tvDate;
    this.ivQrCode = ivQrCode;
    this.layoutShare = layoutShare;
    this.ivShareFriends = ivShareFriends;
    this.tvShareFriends = tvShareFriends;
    this.ivShareCircle = ivShareCircle;
    this.tvShareCircle = tvShareCircle;
    this.ivSave = ivSave;
    this.tvSave = tvSave;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckinShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no parent-built layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false: with true, inflate would return the parent rather than the layout root,
    // and bind would then search the wrong tree. The parent here only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_daily_checkin_share, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckinShareBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name it after a break.
    int id;
    // Every null result leaves this labeled block early; falling through to the return means all
    // fifteen lookups succeeded.
    missingId: {
      id = R.id.layout_preview;
      // Yields null if no view under the root has this id, and fails with ClassCastException if
      // the view it finds is not a LinearLayout.
      LinearLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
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

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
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

      // iv_close is checked last, so the error names it only when every earlier view is present.
      // For example, with both tv_year and iv_close missing, the message names tv_year.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; another root type throws
      // ClassCastException even after all lookups passed.
      return new DialogDailyCheckinShareBinding((FrameLayout) rootView, layoutPreview, ivPicture, tvSentence, tvExplanation, tvYear, tvDate, ivQrCode, layoutShare, ivShareFriends, tvShareFriends, ivShareCircle, tvShareCircle, ivSave, tvSave, ivClose);
    }
    // Turns the numeric id into its package:id/name string for the message; throwing means a
    // partly built binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
