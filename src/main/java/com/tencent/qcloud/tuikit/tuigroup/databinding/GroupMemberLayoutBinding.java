/*
 * Binds the group_member_layout view tree and exposes its RecyclerView of group members and its
 * title bar as fields. Both inflate overloads read the layout and pass the root to bind. bind
 * finds the two children by id and throws if either is absent; otherwise it constructs the
 * binding, so both fields are always non-null.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

/**
 * A view binding for the layout 'group_member_layout'.
 */
public final class GroupMemberLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView groupAllMembers;

    @NonNull
    public final TitleBarLayout groupMemberTitleBar;

    private GroupMemberLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView groupAllMembers,
            @NonNull TitleBarLayout groupMemberTitleBar) {
        this.rootView = rootView;
        this.groupAllMembers = groupAllMembers;
        this.groupMemberTitleBar = groupMemberTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The layout is inflated unattached so
     * that the returned view is its own root, then added explicitly.
     */
    @NonNull
    public static GroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_member_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupMemberLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // group_all_members is checked before group_member_title_bar, so if both are absent the
        // message names only group_all_members.
        missingId: {
            id = R.id.group_all_members;
            RecyclerView groupAllMembers = ViewBindings.findChildViewById(rootView, id);
            if (groupAllMembers == null) {
                break missingId;
            }

            id = R.id.group_member_title_bar;
            TitleBarLayout groupMemberTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberTitleBar == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws a ClassCastException.
            return new GroupMemberLayoutBinding((LinearLayout) rootView, groupAllMembers,
                    groupMemberTitleBar);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
