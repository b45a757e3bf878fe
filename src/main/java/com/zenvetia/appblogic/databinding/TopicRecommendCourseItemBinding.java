/*
 * Binds the recommended-course card layout to typed view references. inflate builds the tree from
 * R.layout.topic_recommend_course_item and hands its root to bind. bind looks up each of the five
 * child views by id and builds the binding only when all are found. The fields are final and set
 * once in the private constructor, so a binding keeps the same views for its lifetime.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;
import com.zenvetia.dailystudy.usercenter.ui.main.find.CourseTagsView;
import com.zenvetia.dailystudy.usercenter.ui.main.find.TeacherAvatarView;

/**
 * View binding of layout topic_recommend_course_item: a recommended course card (class type, name,
 * price, teachers' avatars, tags).
 */
public final class TopicRecommendCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classTypeText;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TeacherAvatarView teacherAvatars;

  @NonNull
  public final CourseTagsView tagsView;

  private TopicRecommendCourseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView classTypeText, @NonNull TextView courseNameText, @NonNull TextView priceText, @NonNull TeacherAvatarView teacherAvatars, @NonNull CourseTagsView tagsView) {
    this.rootView = rootView;
    this.classTypeText = classTypeText;
    this.courseNameText = courseNameText;
    this.priceText = priceText;
    this.teacherAvatars = teacherAvatars;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicRecommendCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's XML layout params until the caller places the
    // card in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicRecommendCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.topic_recommend_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicRecommendCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one throw site. id always holds the last id
    // tried, so the error names the first missing view in lookup order: a missing price_text is
    // reported even if tags_view is also gone.
    missingId: {
      id = R.id.class_type_text;
      TextView classTypeText = ViewBindings.findChildViewById(rootView, id);
      if (classTypeText == null) {
        break missingId;
      }
      id = R.id.course_name_text;
      TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }
      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.teacher_avatars;
      TeacherAvatarView teacherAvatars = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatars == null) {
        break missingId;
      }
      id = R.id.tags_view;
      CourseTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new TopicRecommendCourseItemBinding((LinearLayout) rootView, classTypeText, courseNameText, priceText, teacherAvatars, tagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
