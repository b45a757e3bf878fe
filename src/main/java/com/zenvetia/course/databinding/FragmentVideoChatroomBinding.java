/*
 * Wraps the views of the fragment_video_chatroom layout in one object. inflate builds the view
 * tree and hands its root to bind, which looks up the bottom layout, the image view, the list view
 * and the view stub by id and keeps them in final fields. If the root lacks any of the four ids,
 * bind stops with a NullPointerException naming the first id it did not find, so a binding that is
 * returned always holds all four views.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class FragmentVideoChatroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNewVideoBottomEumnLayout;

  @NonNull
  public final ImageView activityNewVideoBottomTouying;

  @NonNull
  public final ListView fragmentVideoChatroomListview;

  @NonNull
  public final ViewStub fragmentVideoChatroomViewstub;

  private FragmentVideoChatroomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNewVideoBottomEumnLayout,
      @NonNull ImageView activityNewVideoBottomTouying, @NonNull ListView fragmentVideoChatroomListview,
      @NonNull ViewStub fragmentVideoChatroomViewstub) {
    this.rootView = rootView;
    this.activityNewVideoBottomEumnLayout = activityNewVideoBottomEumnLayout;
    this.activityNewVideoBottomTouying = activityNewVideoBottomTouying;
    this.fragmentVideoChatroomListview = fragmentVideoChatroomListview;
    this.fragmentVideoChatroomViewstub = fragmentVideoChatroomViewstub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind sees the same tree either
    // way. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(CourseLayouts.fragment_video_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoChatroomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing the result. A break out of this labeled block
    // therefore leaves id holding the first id that was not found, and the message below turns it
    // into a resource name.
    missingId: {
      id = CourseIds.activity_new_video_bottom_eumn_layout;
      RelativeLayout activityNewVideoBottomEumnLayout = rootView.findViewById(id);
      if (activityNewVideoBottomEumnLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_bottom_touying;
      ImageView activityNewVideoBottomTouying = rootView.findViewById(id);
      if (activityNewVideoBottomTouying == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_listview;
      ListView fragmentVideoChatroomListview = rootView.findViewById(id);
      if (fragmentVideoChatroomListview == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_viewstub;
      ViewStub fragmentVideoChatroomViewstub = rootView.findViewById(id);
      if (fragmentVideoChatroomViewstub == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root itself to
      // be a RelativeLayout.
      return new FragmentVideoChatroomBinding((RelativeLayout) rootView,
          activityNewVideoBottomEumnLayout, activityNewVideoBottomTouying,
          fragmentVideoChatroomListview, fragmentVideoChatroomViewstub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
