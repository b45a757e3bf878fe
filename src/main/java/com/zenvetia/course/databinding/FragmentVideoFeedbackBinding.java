/*
 * Binds the course layout fragment_video_feedback, whose ScrollView root holds four plain views
 * plus two included sub-layouts wrapped in their own bindings,
 * FragmentVideoFeedbackAfterSumbitBinding and FragmentVideoFeedbackBeforSumbitBinding. inflate
 * hands the inflated root to bind, which looks the views up in field order and, for each included
 * root, calls the sub-binding's bind so its children are checked too. A single instance therefore
 * gives typed access to the views of all three layouts.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class FragmentVideoFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Binding of the included after-submit layout rather than a view; its root view is reached
   * through its getRoot.
   */
  @NonNull
  public final FragmentVideoFeedbackAfterSumbitBinding fragmentVideoFeedbackAfterSumbitLayout;

  @NonNull
  public final LinearLayout fragmentVideoFeedbackNoData;

  @NonNull
  public final FragmentVideoFeedbackBeforSumbitBinding fragmentVideoFeedbackNoSumbitLayout;

  @NonNull
  public final TextView fragmentVideoFeedbackSumbitingContent;

  @NonNull
  public final ImageView fragmentVideoFeedbackSumbitingImage;

  @NonNull
  public final LinearLayout fragmentVideoFeedbackSumbitingImageLayout;

  private FragmentVideoFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull FragmentVideoFeedbackAfterSumbitBinding fragmentVideoFeedbackAfterSumbitLayout,
      @NonNull LinearLayout fragmentVideoFeedbackNoData,
      @NonNull FragmentVideoFeedbackBeforSumbitBinding fragmentVideoFeedbackNoSumbitLayout,
      @NonNull TextView fragmentVideoFeedbackSumbitingContent,
      @NonNull ImageView fragmentVideoFeedbackSumbitingImage,
      @NonNull LinearLayout fragmentVideoFeedbackSumbitingImageLayout) {
    this.rootView = rootView;
    this.fragmentVideoFeedbackAfterSumbitLayout = fragmentVideoFeedbackAfterSumbitLayout;
    this.fragmentVideoFeedbackNoData = fragmentVideoFeedbackNoData;
    this.fragmentVideoFeedbackNoSumbitLayout = fragmentVideoFeedbackNoSumbitLayout;
    this.fragmentVideoFeedbackSumbitingContent = fragmentVideoFeedbackSumbitingContent;
    this.fragmentVideoFeedbackSumbitingImage = fragmentVideoFeedbackSumbitingImage;
    this.fragmentVideoFeedbackSumbitingImageLayout = fragmentVideoFeedbackSumbitingImageLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not parent, is returned; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(CourseLayouts.fragment_video_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any failed lookup breaks out of this labelled block with id set to the missing ID, and only
    // a complete pass returns from inside it.
    missingId: {
      id = CourseIds.fragment_video_feedback_after_sumbit_layout;
      View fragmentVideoFeedbackAfterSumbitLayout = rootView.findViewById(id);
      if (fragmentVideoFeedbackAfterSumbitLayout == null) {
        break missingId;
      }
      // Delegates to the sub-binding, which runs its own lookups inside the included view and
      // throws its own NullPointerException naming its missing ID before the remaining outer views
      // here are checked; the included root must be a RelativeLayout for that bind's cast. For
      // example, a missing fragment_video_feedback_my_content inside the included layout is
      // reported even if fragment_video_feedback_no_data is also absent.
      FragmentVideoFeedbackAfterSumbitBinding binding_fragmentVideoFeedbackAfterSumbitLayout = FragmentVideoFeedbackAfterSumbitBinding.bind(fragmentVideoFeedbackAfterSumbitLayout);

      id = CourseIds.fragment_video_feedback_no_data;
      LinearLayout fragmentVideoFeedbackNoData = rootView.findViewById(id);
      if (fragmentVideoFeedbackNoData == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_no_sumbit_layout;
      View fragmentVideoFeedbackNoSumbitLayout = rootView.findViewById(id);
      if (fragmentVideoFeedbackNoSumbitLayout == null) {
        break missingId;
      }
      // Same delegation for the included before-submit layout, which must contain all nine views
      // that binding looks up.
      FragmentVideoFeedbackBeforSumbitBinding binding_fragmentVideoFeedbackNoSumbitLayout = FragmentVideoFeedbackBeforSumbitBinding.bind(fragmentVideoFeedbackNoSumbitLayout);

      id = CourseIds.fragment_video_feedback_sumbiting_content;
      TextView fragmentVideoFeedbackSumbitingContent = rootView.findViewById(id);
      if (fragmentVideoFeedbackSumbitingContent == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_sumbiting_image;
      ImageView fragmentVideoFeedbackSumbitingImage = rootView.findViewById(id);
      if (fragmentVideoFeedbackSumbitingImage == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_sumbiting_image_layout;
      LinearLayout fragmentVideoFeedbackSumbitingImageLayout = rootView.findViewById(id);
      if (fragmentVideoFeedbackSumbitingImageLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so this layout's top-level view must be one.
      return new FragmentVideoFeedbackBinding((ScrollView) rootView,
          binding_fragmentVideoFeedbackAfterSumbitLayout, fragmentVideoFeedbackNoData,
          binding_fragmentVideoFeedbackNoSumbitLayout, fragmentVideoFeedbackSumbitingContent,
          fragmentVideoFeedbackSumbitingImage, fragmentVideoFeedbackSumbitingImageLayout);
    }
    // Only outer lookups reach here; failures inside the two included layouts already threw from
    // their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
