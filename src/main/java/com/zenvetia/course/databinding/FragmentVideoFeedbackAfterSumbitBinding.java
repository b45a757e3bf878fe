/*
 * Binds the views of the course layout fragment_video_feedback_after_sumbit into one object whose
 * public fields give typed, non-null access to seven child views under a RelativeLayout root. Both
 * inflate overloads end in bind, which looks each view up by its CourseIds entry in a fixed order
 * and calls the private constructor only when all seven are found. Instances hold nothing but
 * these references, so a binding stays usable for as long as its root view is.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.ui.customView.CustomRatingBar;
import com.zenvetia.course.ui.video.LineAdaptiveLayout;

public final class FragmentVideoFeedbackAfterSumbitBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it for the ViewBinding contract, and bind fills
   * it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentVideoFeedbackAfterLineLayout;

  @NonNull
  public final LineAdaptiveLayout fragmentVideoFeedbackAfterMycontentLayout;

  @NonNull
  public final ImageView fragmentVideoFeedbackAfterSumbitImage;

  @NonNull
  public final CustomRatingBar fragmentVideoFeedbackAfterSumbitRatingbar;

  @NonNull
  public final TextView fragmentVideoFeedbackMyContent;

  @NonNull
  public final RelativeLayout fragmentVideoFeedbackMyEditContentLayout;

  @NonNull
  public final ImageView fragmentVideoFeedbackMyUpImage;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found under rootView.
   */
  private FragmentVideoFeedbackAfterSumbitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentVideoFeedbackAfterLineLayout,
      @NonNull LineAdaptiveLayout fragmentVideoFeedbackAfterMycontentLayout,
      @NonNull ImageView fragmentVideoFeedbackAfterSumbitImage,
      @NonNull CustomRatingBar fragmentVideoFeedbackAfterSumbitRatingbar,
      @NonNull TextView fragmentVideoFeedbackMyContent,
      @NonNull RelativeLayout fragmentVideoFeedbackMyEditContentLayout,
      @NonNull ImageView fragmentVideoFeedbackMyUpImage) {
    this.rootView = rootView;
    this.fragmentVideoFeedbackAfterLineLayout = fragmentVideoFeedbackAfterLineLayout;
    this.fragmentVideoFeedbackAfterMycontentLayout = fragmentVideoFeedbackAfterMycontentLayout;
    this.fragmentVideoFeedbackAfterSumbitImage = fragmentVideoFeedbackAfterSumbitImage;
    this.fragmentVideoFeedbackAfterSumbitRatingbar = fragmentVideoFeedbackAfterSumbitRatingbar;
    this.fragmentVideoFeedbackMyContent = fragmentVideoFeedbackMyContent;
    this.fragmentVideoFeedbackMyEditContentLayout = fragmentVideoFeedbackMyEditContentLayout;
    this.fragmentVideoFeedbackMyUpImage = fragmentVideoFeedbackMyUpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFeedbackAfterSumbitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes have no container to resolve
    // against and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFeedbackAfterSumbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // rather than parent while parent still supplies layout parameters; the view is then added by
    // hand. When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(CourseLayouts.fragment_video_feedback_after_sumbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven child views of rootView in field order; rootView must itself be a
   * RelativeLayout, since the final constructor call casts it.
   */
  @NonNull
  public static FragmentVideoFeedbackAfterSumbitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the ID that failed;
    // a successful run returns from inside it, so the code after the block runs only for a missing
    // view. For example, if fragment_video_feedback_my_content is absent, the first four lookups
    // succeed, the fifth breaks with id equal to that ID, and the thrown message names its
    // resource.
    missingId: {
      id = CourseIds.fragment_video_feedback_after_line_layout;
      LinearLayout fragmentVideoFeedbackAfterLineLayout = rootView.findViewById(id);
      if (fragmentVideoFeedbackAfterLineLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_after_mycontent_layout;
      LineAdaptiveLayout fragmentVideoFeedbackAfterMycontentLayout = rootView.findViewById(id);
      if (fragmentVideoFeedbackAfterMycontentLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_after_sumbit_image;
      ImageView fragmentVideoFeedbackAfterSumbitImage = rootView.findViewById(id);
      if (fragmentVideoFeedbackAfterSumbitImage == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_after_sumbit_ratingbar;
      CustomRatingBar fragmentVideoFeedbackAfterSumbitRatingbar = rootView.findViewById(id);
      if (fragmentVideoFeedbackAfterSumbitRatingbar == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_my_content;
      TextView fragmentVideoFeedbackMyContent = rootView.findViewById(id);
      if (fragmentVideoFeedbackMyContent == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_my_edit_content_layout;
      RelativeLayout fragmentVideoFeedbackMyEditContentLayout = rootView.findViewById(id);
      if (fragmentVideoFeedbackMyEditContentLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_my_up_image;
      ImageView fragmentVideoFeedbackMyUpImage = rootView.findViewById(id);
      if (fragmentVideoFeedbackMyUpImage == null) {
        break missingId;
      }

      return new FragmentVideoFeedbackAfterSumbitBinding((RelativeLayout) rootView,
          fragmentVideoFeedbackAfterLineLayout, fragmentVideoFeedbackAfterMycontentLayout,
          fragmentVideoFeedbackAfterSumbitImage, fragmentVideoFeedbackAfterSumbitRatingbar,
          fragmentVideoFeedbackMyContent, fragmentVideoFeedbackMyEditContentLayout,
          fragmentVideoFeedbackMyUpImage);
    }
    // Resolves the numeric id to its resource name in package:type/entry form so the exception
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
