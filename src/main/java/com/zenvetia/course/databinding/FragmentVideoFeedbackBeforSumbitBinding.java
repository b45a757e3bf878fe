/*
 * Binds the course layout fragment_video_feedback_befor_sumbit, exposing nine child views, among
 * them an EditText, a Button and a CustomRatingBar, as non-null public fields of one object with a
 * RelativeLayout root. The two inflate methods inflate the layout and pass its root to bind; bind
 * alone checks that every view exists, in field order, before the private constructor runs. The
 * object only holds references, so all reading and writing of view state is done by callers
 * through these fields.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class FragmentVideoFeedbackBeforSumbitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type lets callers use it
   * as a RelativeLayout without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentVideoFeedbackAnnouncementContent;

  @NonNull
  public final LinearLayout fragmentVideoFeedbackAnnouncementLayout;

  @NonNull
  public final ImageView fragmentVideoFeedbackImageInit;

  @NonNull
  public final RelativeLayout fragmentVideoFeedbackImageInitLayout;

  @NonNull
  public final RelativeLayout fragmentVideoFeedbackPromptLayout;

  @NonNull
  public final Button fragmentVideoFeedbackSumbitBtn;

  @NonNull
  public final EditText fragmentVideoFeedbackSumbitEdit;

  @NonNull
  public final CustomRatingBar fragmentVideoFeedbackSumbitRatingbar;

  @NonNull
  public final LineAdaptiveLayout fragmentVideoFeedbackTheCommentsSection;

  private FragmentVideoFeedbackBeforSumbitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentVideoFeedbackAnnouncementContent,
      @NonNull LinearLayout fragmentVideoFeedbackAnnouncementLayout,
      @NonNull ImageView fragmentVideoFeedbackImageInit,
      @NonNull RelativeLayout fragmentVideoFeedbackImageInitLayout,
      @NonNull RelativeLayout fragmentVideoFeedbackPromptLayout,
      @NonNull Button fragmentVideoFeedbackSumbitBtn, @NonNull EditText fragmentVideoFeedbackSumbitEdit,
      @NonNull CustomRatingBar fragmentVideoFeedbackSumbitRatingbar,
      @NonNull LineAdaptiveLayout fragmentVideoFeedbackTheCommentsSection) {
    this.rootView = rootView;
    this.fragmentVideoFeedbackAnnouncementContent = fragmentVideoFeedbackAnnouncementContent;
    this.fragmentVideoFeedbackAnnouncementLayout = fragmentVideoFeedbackAnnouncementLayout;
    this.fragmentVideoFeedbackImageInit = fragmentVideoFeedbackImageInit;
    this.fragmentVideoFeedbackImageInitLayout = fragmentVideoFeedbackImageInitLayout;
    this.fragmentVideoFeedbackPromptLayout = fragmentVideoFeedbackPromptLayout;
    this.fragmentVideoFeedbackSumbitBtn = fragmentVideoFeedbackSumbitBtn;
    this.fragmentVideoFeedbackSumbitEdit = fragmentVideoFeedbackSumbitEdit;
    this.fragmentVideoFeedbackSumbitRatingbar = fragmentVideoFeedbackSumbitRatingbar;
    this.fragmentVideoFeedbackTheCommentsSection = fragmentVideoFeedbackTheCommentsSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFeedbackBeforSumbitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's own
    // layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFeedbackBeforSumbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself; attaching,
    // when wanted, is done by addView right after and needs a non-null parent or it throws
    // NullPointerException.
    View root = inflater.inflate(CourseLayouts.fragment_video_feedback_befor_sumbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the constructor call casts it; findViewById
   * searches rootView and all its descendants, matching rootView itself too.
   */
  @NonNull
  public static FragmentVideoFeedbackBeforSumbitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block turns every lookup failure into a jump to the shared error code below,
    // with id still holding the ID just tried. Only a full pass reaches the return, so falling out
    // of the block always means a view was missing. Lookups run in order: if both the prompt
    // layout and the submit button are missing, only the prompt layout's ID, the fifth, is
    // reported.
    missingId: {
      id = CourseIds.fragment_video_feedback_announcement_content;
      TextView fragmentVideoFeedbackAnnouncementContent = rootView.findViewById(id);
      if (fragmentVideoFeedbackAnnouncementContent == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_announcement_layout;
      LinearLayout fragmentVideoFeedbackAnnouncementLayout = rootView.findViewById(id);
      if (fragmentVideoFeedbackAnnouncementLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_image_init;
      ImageView fragmentVideoFeedbackImageInit = rootView.findViewById(id);
      if (fragmentVideoFeedbackImageInit == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_image_init_layout;
      RelativeLayout fragmentVideoFeedbackImageInitLayout = rootView.findViewById(id);
      if (fragmentVideoFeedbackImageInitLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_prompt_layout;
      RelativeLayout fragmentVideoFeedbackPromptLayout = rootView.findViewById(id);
      if (fragmentVideoFeedbackPromptLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_sumbit_btn;
      Button fragmentVideoFeedbackSumbitBtn = rootView.findViewById(id);
      if (fragmentVideoFeedbackSumbitBtn == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_sumbit_edit;
      EditText fragmentVideoFeedbackSumbitEdit = rootView.findViewById(id);
      if (fragmentVideoFeedbackSumbitEdit == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_sumbit_ratingbar;
      CustomRatingBar fragmentVideoFeedbackSumbitRatingbar = rootView.findViewById(id);
      if (fragmentVideoFeedbackSumbitRatingbar == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_feedback_the_comments_section;
      LineAdaptiveLayout fragmentVideoFeedbackTheCommentsSection = rootView.findViewById(id);
      if (fragmentVideoFeedbackTheCommentsSection == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentVideoFeedbackBeforSumbitBinding((RelativeLayout) rootView,
          fragmentVideoFeedbackAnnouncementContent, fragmentVideoFeedbackAnnouncementLayout,
          fragmentVideoFeedbackImageInit, fragmentVideoFeedbackImageInitLayout,
          fragmentVideoFeedbackPromptLayout, fragmentVideoFeedbackSumbitBtn,
          fragmentVideoFeedbackSumbitEdit, fragmentVideoFeedbackSumbitRatingbar,
          fragmentVideoFeedbackTheCommentsSection);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, which ends up in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
