/*
 * Binds one group member list entry: a check box, an avatar, a name, a label image and a divider,
 * under a ConstraintLayout root. inflate reads group_member_list_item and passes the root to bind.
 * bind resolves the five children by id in declaration order, throws on the first one it cannot
 * find, and only then calls the private constructor. Passing a parent with attachToParent false
 * lets the parent's layout params apply to the root without adding it.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

/**
 * A view binding for the layout 'group_member_list_item'.
 */
public final class GroupMemberListItemBinding implements ViewBinding {

    /**
     * Typed ConstraintLayout, unlike the LinearLayout roots of the other bindings in this package.
     * bind casts the given root to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox groupMemberCheckBox;

    @NonNull
    public final ShadeImageView groupMemberIcon;

    @NonNull
    public final TextView groupMemberName;

    @NonNull
    public final ImageView userLabel;

    @NonNull
    public final View viewLine;

    private GroupMemberListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox groupMemberCheckBox, @NonNull ShadeImageView groupMemberIcon,
            @NonNull TextView groupMemberName, @NonNull ImageView userLabel,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.groupMemberCheckBox = groupMemberCheckBox;
        this.groupMemberIcon = groupMemberIcon;
        this.groupMemberName = groupMemberName;
        this.userLabel = userLabel;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that inflate returns this item's root, not parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.group_member_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupMemberListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.group_member_check_box;
            CheckBox groupMemberCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberCheckBox == null) {
                break missingId;
            }

            id = R.id.group_member_icon;
            ShadeImageView groupMemberIcon = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberIcon == null) {
                break missingId;
            }

            id = R.id.group_member_name;
            TextView groupMemberName = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberName == null) {
                break missingId;
            }

            id = R.id.user_label;
            ImageView userLabel = ViewBindings.findChildViewById(rootView, id);
            if (userLabel == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Looked up as a plain View, so any view with the view_line id passes.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // All five lookups succeeded by this point. A root that is not a ConstraintLayout
            // fails at this cast with a ClassCastException.
            return new GroupMemberListItemBinding((ConstraintLayout) rootView, groupMemberCheckBox,
                    groupMemberIcon, groupMemberName, userLabel, viewLine);
        }
        // Example: if only user_label is absent, the first three lookups pass, id is
        // R.id.user_label at the break, and the message ends with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
