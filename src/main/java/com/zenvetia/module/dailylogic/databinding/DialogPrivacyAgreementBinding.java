/*
 * Holds the three views of the privacy agreement dialog, all typed TextView: the content text and
 * the disagree and agree controls. inflate builds the tree from
 * LayoutRes.dialog_privacy_agreement, while bind looks up ids from this module's R. For bind to
 * succeed, the layout referenced there must contain views with these R ids.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout dialog_privacy_agreement.
 */
public final class DialogPrivacyAgreementBinding implements ViewBinding {
  /**
   * Outer view of the dialog; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final TextView btnAgree;

  private DialogPrivacyAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView btnDisagree, @NonNull TextView btnAgree) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.btnDisagree = btnDisagree;
    this.btnAgree = btnAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the view is added as the parent's last child
   * after inflation.
   */
  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from LayoutRes rather than R, unlike the view ids looked up in bind.
    View root = inflater.inflate(LayoutRes.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_content, btn_disagree and btn_agree in that order, and the first absent one is named
   * in the NullPointerException. For example, a layout without btn_agree fails only after the
   * other two resolve.
   */
  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // All three views were found; the LinearLayout cast throws ClassCastException if the root
      // has another type.
      return new DialogPrivacyAgreementBinding((LinearLayout) rootView, tvContent, btnDisagree, btnAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
