/*
 * Binds the appeal-submission layout: a submit button, a detail text, and two parallel groups
 * named negative and positive, each with an add area, a text, an image and an upload-again button.
 * inflate creates the tree from LayoutRes.activity_submit_appeal and passes it to bind, which
 * resolves ten child views by id and throws on the first one absent; only a complete set reaches
 * the private constructor. The fields are final and public, so screens read them directly and
 * cannot swap them.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout activity_submit_appeal, under the field names the appeal screen reads.
 */
public final class ActivitySubmitAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUploadAgainNegative;

  @NonNull
  public final Button btnUploadAgainPositive;

  @NonNull
  public final RelativeLayout rlAddNegative;

  @NonNull
  public final RelativeLayout rlAddPositive;

  @NonNull
  public final ImageView sdCardNegative;

  @NonNull
  public final ImageView sdCardPositive;

  @NonNull
  public final TextView tvAddNegative;

  @NonNull
  public final TextView tvAddPositive;

  @NonNull
  public final TextView tvAppealDetail;

  private ActivitySubmitAppealBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull Button btnUploadAgainNegative, @NonNull Button btnUploadAgainPositive, @NonNull RelativeLayout rlAddNegative, @NonNull RelativeLayout rlAddPositive, @NonNull ImageView sdCardNegative, @NonNull ImageView sdCardPositive, @NonNull TextView tvAddNegative, @NonNull TextView tvAddPositive, @NonNull TextView tvAppealDetail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnUploadAgainNegative = btnUploadAgainNegative;
    this.btnUploadAgainPositive = btnUploadAgainPositive;
    this.rlAddNegative = rlAddNegative;
    this.rlAddPositive = rlAddPositive;
    this.sdCardNegative = sdCardNegative;
    this.sdCardPositive = sdCardPositive;
    this.tvAddNegative = tvAddNegative;
    this.tvAddPositive = tvAddPositive;
    this.tvAppealDetail = tvAppealDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from app.res2.LayoutRes while bind searches ids from this module's R;
    // attach stays off here so root is the inflated layout, and addView attaches it only on
    // request.
    View root = inflater.inflate(LayoutRes.activity_submit_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitAppealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go btn_submit, then a negative and a positive entry for each kind of view, then
      // tv_appeal_detail; a layout lacking both sd_card views reports sd_card_negative because it
      // is checked first.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_upload_again_negative;
      Button btnUploadAgainNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAgainNegative == null) {
        break missingId;
      }

      id = R.id.btn_upload_again_positive;
      Button btnUploadAgainPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAgainPositive == null) {
        break missingId;
      }

      // The two add areas are typed RelativeLayout, so rl_add_negative and rl_add_positive must
      // point to RelativeLayout views or subclasses, or the assignment throws ClassCastException.
      id = R.id.rl_add_negative;
      RelativeLayout rlAddNegative = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNegative == null) {
        break missingId;
      }

      id = R.id.rl_add_positive;
      RelativeLayout rlAddPositive = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPositive == null) {
        break missingId;
      }

      // sd_card_negative and sd_card_positive are bound as ImageView, so those ids must refer to
      // an ImageView or a subclass.
      id = R.id.sd_card_negative;
      ImageView sdCardNegative = ViewBindings.findChildViewById(rootView, id);
      if (sdCardNegative == null) {
        break missingId;
      }

      id = R.id.sd_card_positive;
      ImageView sdCardPositive = ViewBindings.findChildViewById(rootView, id);
      if (sdCardPositive == null) {
        break missingId;
      }

      id = R.id.tv_add_negative;
      TextView tvAddNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNegative == null) {
        break missingId;
      }

      id = R.id.tv_add_positive;
      TextView tvAddPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPositive == null) {
        break missingId;
      }

      id = R.id.tv_appeal_detail;
      TextView tvAppealDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealDetail == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast still requires the layout root to be
      // a LinearLayout.
      return new ActivitySubmitAppealBinding((LinearLayout) rootView, btnSubmit, btnUploadAgainNegative, btnUploadAgainPositive, rlAddNegative, rlAddPositive, sdCardNegative, sdCardPositive, tvAddNegative, tvAddPositive, tvAppealDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failed lookup, so the message names that view
    // and not the last one in the list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
