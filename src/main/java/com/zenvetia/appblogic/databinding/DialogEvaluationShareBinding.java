/*
 * Binds layout dialog_evaluation_share, whose root is a FrameLayout, to nine child views: three
 * SimpleDraweeViews (app avatar, cover, user avatar), three ImageViews, two TextViews and the
 * content LinearLayout. Unlike the other bindings here, bind does no lookups itself; the private
 * constructor fills each field by calling ActivityEvaluationResultBinding.find with the root and
 * an id from the module R. This class adds no check of its own for a missing child, so what find
 * does when an id is absent decides the outcome.
 */
package com.zenvetia.appblogic.databinding;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout dialog_evaluation_share: the share picture of an evaluation (its
 * background, title, cover and the two avatars) and the close button.
 */
public final class DialogEvaluationShareBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final SimpleDraweeView appAvatar;
  @NonNull public final ImageView close;
  @NonNull public final LinearLayout content;
  @NonNull public final SimpleDraweeView cover;
  @NonNull public final TextView evaluationTitle;
  @NonNull public final ImageView shareBackground;
  @NonNull public final TextView title;
  @NonNull public final ImageView triangle;
  @NonNull public final SimpleDraweeView userAvatar;

  private DialogEvaluationShareBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    appAvatar = ActivityEvaluationResultBinding.find(rootView, R.id.appAvatar);
    close = ActivityEvaluationResultBinding.find(rootView, R.id.close);
    content = ActivityEvaluationResultBinding.find(rootView, R.id.content);
    cover = ActivityEvaluationResultBinding.find(rootView, R.id.cover);
    evaluationTitle = ActivityEvaluationResultBinding.find(rootView, R.id.evaluationTitle);
    shareBackground = ActivityEvaluationResultBinding.find(rootView, R.id.shareBackground);
    title = ActivityEvaluationResultBinding.find(rootView, R.id.title);
    triangle = ActivityEvaluationResultBinding.find(rootView, R.id.triangle);
    // userAvatar is looked up by the id user_avatar, while the other eight fields use ids spelled
    // exactly like their field names.
    userAvatar = ActivityEvaluationResultBinding.find(rootView, R.id.user_avatar);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false returns the root for bind. parent must be non-null when attachToParent
    // is true; callers with no parent pass null and false.
    View root = inflater.inflate(R.layout.dialog_evaluation_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluationShareBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a FrameLayout.
    return new DialogEvaluationShareBinding((FrameLayout) rootView);
  }
}
