/*
 * Binds the views of the new_video_point_make_missed_layout layout to typed fields. Both inflate
 * overloads load the layout and call bind. bind looks up eight required children by ID in field
 * order and builds the binding only if all are found; otherwise it throws a NullPointerException
 * naming the first missing ID. The root must be a RelativeLayout and is what getRoot returns.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class NewVideoPointMakeMissedLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. Unlike the other fields it is not found by ID; it is the view passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityZalrerexVideoCourseFeedBackLayout;

  @NonNull
  public final ProgressBar activityZalrerexVideoMakeMissedPro;

  @NonNull
  public final WebView activityZalrerexVideoMakeMissedWebview;

  @NonNull
  public final RelativeLayout activityZalrerexVideoMakeTitle;

  /**
   * Declared with the library's SimpleDraweeView class, so the view under this ID must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView activityZalrerexVideoReadBookImage;

  @NonNull
  public final TextView activityZalrerexVideoRecommendedCourseTime;

  @NonNull
  public final TextView activityZalrerexVideoRecommendedReadTime;

  @NonNull
  public final TextView activityZalrerexVideoTeacherName;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private NewVideoPointMakeMissedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityZalrerexVideoCourseFeedBackLayout,
      @NonNull ProgressBar activityZalrerexVideoMakeMissedPro,
      @NonNull WebView activityZalrerexVideoMakeMissedWebview,
      @NonNull RelativeLayout activityZalrerexVideoMakeTitle,
      @NonNull SimpleDraweeView activityZalrerexVideoReadBookImage,
      @NonNull TextView activityZalrerexVideoRecommendedCourseTime,
      @NonNull TextView activityZalrerexVideoRecommendedReadTime,
      @NonNull TextView activityZalrerexVideoTeacherName) {
    this.rootView = rootView;
    this.activityZalrerexVideoCourseFeedBackLayout = activityZalrerexVideoCourseFeedBackLayout;
    this.activityZalrerexVideoMakeMissedPro = activityZalrerexVideoMakeMissedPro;
    this.activityZalrerexVideoMakeMissedWebview = activityZalrerexVideoMakeMissedWebview;
    this.activityZalrerexVideoMakeTitle = activityZalrerexVideoMakeTitle;
    this.activityZalrerexVideoReadBookImage = activityZalrerexVideoReadBookImage;
    this.activityZalrerexVideoRecommendedCourseTime = activityZalrerexVideoRecommendedCourseTime;
    this.activityZalrerexVideoRecommendedReadTime = activityZalrerexVideoRecommendedReadTime;
    this.activityZalrerexVideoTeacherName = activityZalrerexVideoTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVideoPointMakeMissedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and then attaches by hand, so the returned root
   * is the layout's own RelativeLayout and not parent. parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static NewVideoPointMakeMissedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CourseLayouts.new_video_point_make_missed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each ID in turn and leaves the labeled block at the first null, so the value left in id
   * is the one reported.
   */
  @NonNull
  public static NewVideoPointMakeMissedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = CourseIds.activity_zalrerex_video_course_feed_back_layout;
      LinearLayout activityZalrerexVideoCourseFeedBackLayout = rootView.findViewById(id);
      if (activityZalrerexVideoCourseFeedBackLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_zalrerex_video_make_missed_pro;
      ProgressBar activityZalrerexVideoMakeMissedPro = rootView.findViewById(id);
      if (activityZalrerexVideoMakeMissedPro == null) {
        break missingId;
      }

      id = CourseIds.activity_zalrerex_video_make_missed_webview;
      WebView activityZalrerexVideoMakeMissedWebview = rootView.findViewById(id);
      if (activityZalrerexVideoMakeMissedWebview == null) {
        break missingId;
      }

      id = CourseIds.activity_zalrerex_video_make_title;
      RelativeLayout activityZalrerexVideoMakeTitle = rootView.findViewById(id);
      if (activityZalrerexVideoMakeTitle == null) {
        break missingId;
      }

      id = CourseIds.activity_zalrerex_video_read_book_image;
      SimpleDraweeView activityZalrerexVideoReadBookImage = rootView.findViewById(id);
      if (activityZalrerexVideoReadBookImage == null) {
        break missingId;
      }

      id = CourseIds.activity_zalrerex_video_recommended_course_time;
      TextView activityZalrerexVideoRecommendedCourseTime = rootView.findViewById(id);
      if (activityZalrerexVideoRecommendedCourseTime == null) {
        break missingId;
      }

      id = CourseIds.activity_zalrerex_video_recommended_read_time;
      TextView activityZalrerexVideoRecommendedReadTime = rootView.findViewById(id);
      if (activityZalrerexVideoRecommendedReadTime == null) {
        break missingId;
      }

      id = CourseIds.activity_zalrerex_video_teacher_name;
      TextView activityZalrerexVideoTeacherName = rootView.findViewById(id);
      if (activityZalrerexVideoTeacherName == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new NewVideoPointMakeMissedLayoutBinding((RelativeLayout) rootView,
          activityZalrerexVideoCourseFeedBackLayout, activityZalrerexVideoMakeMissedPro,
          activityZalrerexVideoMakeMissedWebview, activityZalrerexVideoMakeTitle,
          activityZalrerexVideoReadBookImage, activityZalrerexVideoRecommendedCourseTime,
          activityZalrerexVideoRecommendedReadTime, activityZalrerexVideoTeacherName);
    }
    // Example: if activity_zalrerex_video_make_title and activity_zalrerex_video_teacher_name are
    // both absent, the lookups stop at the title ID, the fourth one checked. That is the only name
    // in the message, and the later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
