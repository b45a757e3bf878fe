/*
 * Binds the group_members_list layout, whose only required child is a GroupMemberLayout under a
 * LinearLayout root. inflate reads the layout and calls bind. bind throws when that child is
 * absent; otherwise it wraps both views in a new binding.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupMemberLayout;

/**
 * A view binding for the layout 'group_members_list'.
 */
public final class GroupMembersListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GroupMemberLayout groupMemberGridLayout;

    private GroupMembersListBinding(@NonNull LinearLayout rootView,
            @NonNull GroupMemberLayout groupMemberGridLayout) {
        this.rootView = rootView;
        this.groupMemberGridLayout = groupMemberGridLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupMembersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupMembersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_members_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupMembersListBinding bind(@NonNull View rootView) {
        // With a single view to find, no labeled block is needed. The id is kept in a local so the
        // error message can name it.
        int id = R.id.group_member_grid_layout;
        // The id must belong to a GroupMemberLayout. A view of another type with that id fails
        // this assignment with a ClassCastException.
        GroupMemberLayout groupMemberGridLayout = ViewBindings.findChildViewById(rootView, id);
        if (groupMemberGridLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView must be a LinearLayout for this cast to succeed.
        return new GroupMembersListBinding((LinearLayout) rootView, groupMemberGridLayout);
    }
}
