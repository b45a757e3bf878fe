/*
 * Wraps an inflated feedback-dialog layout whose root is a RelativeLayout and keeps final
 * references to thirteen child views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind looks each child up by id in a fixed order and either builds the
 * instance or throws, naming the first id it could not find. getRoot returns the same root view
 * that bind was given.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class ViewVideoFeedBackDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout. It is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewFeedBackCancel;

  @NonNull
  public final EditText viewFeedBackContent;

  @NonNull
  public final TextView viewFeedBackEdittextNum;

  @NonNull
  public final RadioButton viewFeedBackFastBack;

  @NonNull
  public final RadioButton viewFeedBackOther;

  @NonNull
  public final TextView viewFeedBackProblemType;

  @NonNull
  public final Button viewFeedBackSubmitBtn;

  @NonNull
  public final TextView viewFeedBackTitle;

  @NonNull
  public final TextView viewFeedBackTitleLine;

  @NonNull
  public final RadioButton viewFeedBackVideoNoOpen;

  @NonNull
  public final RadioButton viewFeedBackVideoUnSynchronous;

  @NonNull
  public final RadioButton viewFeedBackVieoCaton;

  /**
   * The radio buttons and this group are bound independently, and bind does not check that the
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup viewFeedProblemChooseBtn;

  private ViewVideoFeedBackDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewFeedBackCancel, @NonNull EditText viewFeedBackContent,
      @NonNull TextView viewFeedBackEdittextNum, @NonNull RadioButton viewFeedBackFastBack,
      @NonNull RadioButton viewFeedBackOther, @NonNull TextView viewFeedBackProblemType,
      @NonNull Button viewFeedBackSubmitBtn, @NonNull TextView viewFeedBackTitle,
      @NonNull TextView viewFeedBackTitleLine, @NonNull RadioButton viewFeedBackVideoNoOpen,
      @NonNull RadioButton viewFeedBackVideoUnSynchronous,
      @NonNull RadioButton viewFeedBackVieoCaton, @NonNull RadioGroup viewFeedProblemChooseBtn) {
    // Only stores references, because every null check already happened in bind, which is the sole
    // caller of this private constructor.
    this.rootView = rootView;
    this.viewFeedBackCancel = viewFeedBackCancel;
    this.viewFeedBackContent = viewFeedBackContent;
    this.viewFeedBackEdittextNum = viewFeedBackEdittextNum;
    this.viewFeedBackFastBack = viewFeedBackFastBack;
    this.viewFeedBackOther = viewFeedBackOther;
    this.viewFeedBackProblemType = viewFeedBackProblemType;
    this.viewFeedBackSubmitBtn = viewFeedBackSubmitBtn;
    this.viewFeedBackTitle = viewFeedBackTitle;
    this.viewFeedBackTitleLine = viewFeedBackTitleLine;
    this.viewFeedBackVideoNoOpen = viewFeedBackVideoNoOpen;
    this.viewFeedBackVideoUnSynchronous = viewFeedBackVideoUnSynchronous;
    this.viewFeedBackVieoCaton = viewFeedBackVieoCaton;
    this.viewFeedProblemChooseBtn = viewFeedProblemChooseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoFeedBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoFeedBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and uses parent only to derive layout params.
    // Attachment is done explicitly below so that the returned view is the layout root;
    // LayoutInflater returns the parent instead when it attaches itself.
    View root = inflater.inflate(CourseLayouts.view_video_feed_back_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoFeedBackDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below. The return is reached only
    // when all thirteen lookups succeed.
    missingId: {
      id = CourseIds.view_feed_back_cancel;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class fails the implied cast with ClassCastException rather than taking the missing-id
      // path.
      ImageView viewFeedBackCancel = rootView.findViewById(id);
      if (viewFeedBackCancel == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_content;
      EditText viewFeedBackContent = rootView.findViewById(id);
      if (viewFeedBackContent == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_edittext_num;
      TextView viewFeedBackEdittextNum = rootView.findViewById(id);
      if (viewFeedBackEdittextNum == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_fast_back;
      RadioButton viewFeedBackFastBack = rootView.findViewById(id);
      if (viewFeedBackFastBack == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_other;
      RadioButton viewFeedBackOther = rootView.findViewById(id);
      if (viewFeedBackOther == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_problem_type;
      TextView viewFeedBackProblemType = rootView.findViewById(id);
      if (viewFeedBackProblemType == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_submit_btn;
      Button viewFeedBackSubmitBtn = rootView.findViewById(id);
      if (viewFeedBackSubmitBtn == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_title;
      TextView viewFeedBackTitle = rootView.findViewById(id);
      if (viewFeedBackTitle == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_title_line;
      TextView viewFeedBackTitleLine = rootView.findViewById(id);
      if (viewFeedBackTitleLine == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_video_no_open;
      RadioButton viewFeedBackVideoNoOpen = rootView.findViewById(id);
      if (viewFeedBackVideoNoOpen == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_video_un_synchronous;
      RadioButton viewFeedBackVideoUnSynchronous = rootView.findViewById(id);
      if (viewFeedBackVideoUnSynchronous == null) {
        break missingId;
      }

      id = CourseIds.view_feed_back_vieo_caton;
      RadioButton viewFeedBackVieoCaton = rootView.findViewById(id);
      if (viewFeedBackVieoCaton == null) {
        break missingId;
      }

      id = CourseIds.view_feed_problem_choose_btn;
      RadioGroup viewFeedProblemChooseBtn = rootView.findViewById(id);
      if (viewFeedProblemChooseBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new ViewVideoFeedBackDialogBinding((RelativeLayout) rootView, viewFeedBackCancel,
          viewFeedBackContent, viewFeedBackEdittextNum, viewFeedBackFastBack, viewFeedBackOther,
          viewFeedBackProblemType, viewFeedBackSubmitBtn, viewFeedBackTitle, viewFeedBackTitleLine,
          viewFeedBackVideoNoOpen, viewFeedBackVideoUnSynchronous, viewFeedBackVieoCaton,
          viewFeedProblemChooseBtn);
    }
    // Example: if the cancel image and the content field are found but the counter text view is
    // absent, id still equals CourseIds.view_feed_back_edittext_num, so the message names that
    // resource. The lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
