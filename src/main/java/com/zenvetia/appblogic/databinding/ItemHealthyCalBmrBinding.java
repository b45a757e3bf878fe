/*
 * Binds the basal metabolic rate page. It holds a nested member-selection header binding, the
 * member's name, sex, birth, height and weight texts, the clear and calculate buttons, and a
 * result container with its info text. inflate inflates detached, attaches only on request, and
 * passes the root to bind. bind resolves ten child ids in a fixed order, wrapping the header view
 * in its own binding as soon as it is found. The first lookup that returns null ends the search
 * with a NullPointerException that names that id. Ids come from both R.id and ViewIds and go
 * through the same lookup and error path.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout item_healthy_cal_bmr: the basal metabolic rate page, with the chosen member's figures and the result.
 */
public final class ItemHealthyCalBmrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: its root is the child found under select_header, and the
   * header's own views are reached through it.
   */
  @NonNull
  public final ItemHealthyCalAddMemberBinding selectHeader;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView bmrSexText;

  @NonNull
  public final TextView bmrBirthText;

  @NonNull
  public final TextView bmrHeightText;

  @NonNull
  public final TextView bmrWeightText;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final Button calculateBtn;

  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the view with id result_layout is
   * another type.
   */
  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultInfo;

  private ItemHealthyCalBmrBinding(@NonNull LinearLayout rootView, @NonNull ItemHealthyCalAddMemberBinding selectHeader, @NonNull TextView memberName, @NonNull TextView bmrSexText, @NonNull TextView bmrBirthText, @NonNull TextView bmrHeightText, @NonNull TextView bmrWeightText, @NonNull Button clearBtn, @NonNull Button calculateBtn, @NonNull LinearLayout resultLayout, @NonNull TextView resultInfo) {
    this.rootView = rootView;
    this.selectHeader = selectHeader;
    this.memberName = memberName;
    this.bmrSexText = bmrSexText;
    this.bmrBirthText = bmrBirthText;
    this.bmrHeightText = bmrHeightText;
    this.bmrWeightText = bmrWeightText;
    this.clearBtn = clearBtn;
    this.calculateBtn = calculateBtn;
    this.resultLayout = resultLayout;
    this.resultInfo = resultInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthyCalBmrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthyCalBmrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is false here so that parent only supplies layout params; the view is added
    // separately when attachToParent is set.
    View root = inflater.inflate(LayoutIds.item_healthy_cal_bmr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthyCalBmrBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that comes back null breaks here with id set to the id that failed, so the error
    // reports the first missing view in the order below.
    missingId: {
      id = R.id.select_header;
      View selectHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectHeader == null) {
        break missingId;
      }
      // The nested binding is built before member_name is looked up, so anything it throws
      // surfaces ahead of the later lookups.
      ItemHealthyCalAddMemberBinding binding_selectHeader = ItemHealthyCalAddMemberBinding.bind(selectHeader);
      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }
      // The four figure fields use ViewIds rather than R.id. Both are plain int ids and pass
      // through the same lookup and the same error path.
      id = ViewIds.bmr_sex_text;
      TextView bmrSexText = ViewBindings.findChildViewById(rootView, id);
      if (bmrSexText == null) {
        break missingId;
      }
      id = ViewIds.bmr_birth_text;
      TextView bmrBirthText = ViewBindings.findChildViewById(rootView, id);
      if (bmrBirthText == null) {
        break missingId;
      }
      id = ViewIds.bmr_height_text;
      TextView bmrHeightText = ViewBindings.findChildViewById(rootView, id);
      if (bmrHeightText == null) {
        break missingId;
      }
      id = ViewIds.bmr_weight_text;
      TextView bmrWeightText = ViewBindings.findChildViewById(rootView, id);
      if (bmrWeightText == null) {
        break missingId;
      }
      id = R.id.clear_btn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }
      id = R.id.calculate_btn;
      Button calculateBtn = ViewBindings.findChildViewById(rootView, id);
      if (calculateBtn == null) {
        break missingId;
      }
      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }
      id = R.id.result_info;
      TextView resultInfo = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order; several share the type TextView,
      // so a swap would still compile and bind the wrong views.
      return new ItemHealthyCalBmrBinding((LinearLayout) rootView, binding_selectHeader, memberName, bmrSexText, bmrBirthText, bmrHeightText, bmrWeightText, clearBtn, calculateBtn, resultLayout, resultInfo);
    }
    // Converts the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
