/*
 * Binds the activity_setting layout under a LinearLayout root to two required children: a
 * RecyclerView and a TextView. The inflate overloads build the tree and pass it to bind. bind
 * finds setting_list and then version_view, and throws a NullPointerException naming the first one
 * absent.
 */
package com.zenvetia.appblogic.databinding;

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
import com.zenvetia.appblogic.R;

/**
 * Binding for the settings screen (layout activity_setting).
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView settingList;

  @NonNull
  public final TextView versionView;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView settingList, @NonNull TextView versionView) {
    this.rootView = rootView;
    this.settingList = settingList;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root. parent, if given, supplies
    // layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it names the missing view.
    int id;
    missingId: {
      // Example: if setting_list is missing, the break happens at once with id equal to
      // R.id.setting_list, and version_view is never looked up.
      id = R.id.setting_list;
      RecyclerView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.version_view;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, settingList, versionView);
    }
    // getResourceName gives the full name of the id, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
