/*
 * Wraps an inflated adapter_note_course row so code can reach its one text view by field, and
 * carries the course the row shows. The inflate overloads build the view tree and pass it to bind,
 * which looks the child up by id and throws, naming the resource, when it is absent. The note is
 * only stored and read back; it is never pushed into the view.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.calligraphy.ui.bbs.mywork.NoteCourseDataObject;
import com.zenvetia.module.bbs.R;

/**
 * Binding for a course of the note-courses list: its sku badge and course name (layout adapter_note_course).
 */
public final class AdapterNoteCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private AdapterNoteCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Nullable
  private NoteCourseDataObject note;

  /** The course this row shows (the adapter writes its text). */
  public void setNote(@Nullable NoteCourseDataObject note) {
    this.note = note;
  }

  @Nullable
  public NoteCourseDataObject getNote() {
    return note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNoteCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoteCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root, not the parent, while the parent still
    // supplies layout params; attaching is then done by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_note_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoteCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the error below, with id still holding the
    // id of the view that was not found.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AdapterNoteCourseBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
