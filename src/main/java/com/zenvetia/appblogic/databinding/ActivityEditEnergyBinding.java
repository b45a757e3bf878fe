/*
 * Wraps an inflated activity_edit_energy tree in typed final fields: seven child views under a
 * LinearLayout root. Instances come only from bind, which is called directly or through inflate.
 * inflate builds the tree from LayoutIds.activity_edit_energy and attaches it by hand if asked.
 * bind then looks each child up by id in a fixed order and throws on the first one absent. Child
 * ids come from both ViewIds and R.id, so each lookup must use the class that defines that id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * View binding of layout activity_edit_energy: the day's energy target, the recommended one or the member's own.
 */
public final class ActivityEditEnergyBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * layout with another top element fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final ImageView ivRecommendSelected;

  @NonNull
  public final TextView tvUseRecommend;

  @NonNull
  public final EditText etEnergy;

  @NonNull
  public final ImageView ivDiySelected;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only caller, and bind passes each view only after checking that it is
   * non-null.
   */
  private ActivityEditEnergyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRecommend, @NonNull TextView tvRecommend, @NonNull ImageView ivRecommendSelected, @NonNull TextView tvUseRecommend, @NonNull EditText etEnergy, @NonNull ImageView ivDiySelected, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.layoutRecommend = layoutRecommend;
    this.tvRecommend = tvRecommend;
    this.ivRecommendSelected = ivRecommendSelected;
    this.tvUseRecommend = tvUseRecommend;
    this.etEnergy = etEnergy;
    this.ivDiySelected = ivDiySelected;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root itself, while a
    // non-null parent still supplies layout params. The root is then added by hand, so passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.activity_edit_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEnergyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the labeled block leaves it naming
    // the missing view. For example, if tv_use_recommend is absent, three lookups succeed, id
    // stays R.id.tv_use_recommend, and that name reaches the message.
    int id;
    missingId: {
      id = ViewIds.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }
      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }
      id = R.id.iv_recommend_selected;
      ImageView ivRecommendSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendSelected == null) {
        break missingId;
      }
      id = R.id.tv_use_recommend;
      TextView tvUseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRecommend == null) {
        break missingId;
      }
      id = ViewIds.et_energy;
      EditText etEnergy = ViewBindings.findChildViewById(rootView, id);
      if (etEnergy == null) {
        break missingId;
      }
      id = R.id.iv_diy_selected;
      ImageView ivDiySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivDiySelected == null) {
        break missingId;
      }
      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }
      return new ActivityEditEnergyBinding((LinearLayout) rootView, layoutRecommend, tvRecommend, ivRecommendSelected, tvUseRecommend, etEnergy, ivDiySelected, tvSave);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
