/*
 * Holds direct references to the views of the group_info_layout resource, so callers can reach the
 * group info screen's title bar, icon, name, notice, member grid, option rows and action buttons
 * without repeated lookups. Both inflate overloads read the layout and hand its root to bind. bind
 * looks up each of twenty-five child views by id in a fixed order, and only after all of them are
 * found does it build the instance through the private constructor. Because the constructor is
 * private and bind throws on the first view it cannot find, every public field of a returned
 * binding is non-null. All fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

/**
 * A view binding for the layout 'group_info_layout'.
 */
public final class GroupInfoLayoutBinding implements ViewBinding {

    /**
     * The layout's top-level view. bind casts whatever root it is given to LinearLayout, so the
     * layout's root must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineControllerView chatToTopSwitch;

    @NonNull
    public final LineControllerView complaintsBtn;

    @NonNull
    public final TextView groupAccount;

    @NonNull
    public final TextView groupAccountTag;

    @NonNull
    public final TextView groupChangeOwnerButton;

    @NonNull
    public final TextView groupClearMsgButton;

    @NonNull
    public final RelativeLayout groupDetailArea;

    @NonNull
    public final ImageView groupDetailArrow;

    @NonNull
    public final TextView groupDissolveButton;

    @NonNull
    public final ShadeImageView groupIcon;

    @NonNull
    public final TitleBarLayout groupInfoTitleBar;

    @NonNull
    public final LineControllerView groupManage;

    @NonNull
    public final LineControllerView groupMemberBar;

    @NonNull
    public final GridView groupMembers;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final LinearLayout groupNotice;

    @NonNull
    public final TextView groupNoticeText;

    @NonNull
    public final LineControllerView groupTypeBar;

    @NonNull
    public final LineControllerView joinTypeBar;

    @NonNull
    public final View line;

    @NonNull
    public final LineControllerView msgRevOption;

    @NonNull
    public final LineControllerView selfNicknameBar;

    @NonNull
    public final TextView tvAddMemberBtn;

    @NonNull
    public final TextView tvStationHomeBtn;

    @NonNull
    public final LinearLayout viewMoreGroupMembers;

    /**
     * Private so that bind is the only way to create a binding. It stores the views it is given
     * without checking them and relies on bind to have rejected nulls first.
     */
    private GroupInfoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LineControllerView chatToTopSwitch, @NonNull LineControllerView complaintsBtn,
            @NonNull TextView groupAccount, @NonNull TextView groupAccountTag,
            @NonNull TextView groupChangeOwnerButton, @NonNull TextView groupClearMsgButton,
            @NonNull RelativeLayout groupDetailArea, @NonNull ImageView groupDetailArrow,
            @NonNull TextView groupDissolveButton, @NonNull ShadeImageView groupIcon,
            @NonNull TitleBarLayout groupInfoTitleBar, @NonNull LineControllerView groupManage,
            @NonNull LineControllerView groupMemberBar, @NonNull GridView groupMembers,
            @NonNull TextView groupName, @NonNull LinearLayout groupNotice,
            @NonNull TextView groupNoticeText, @NonNull LineControllerView groupTypeBar,
            @NonNull LineControllerView joinTypeBar, @NonNull View line,
            @NonNull LineControllerView msgRevOption, @NonNull LineControllerView selfNicknameBar,
            @NonNull TextView tvAddMemberBtn, @NonNull TextView tvStationHomeBtn,
            @NonNull LinearLayout viewMoreGroupMembers) {
        this.rootView = rootView;
        this.chatToTopSwitch = chatToTopSwitch;
        this.complaintsBtn = complaintsBtn;
        this.groupAccount = groupAccount;
        this.groupAccountTag = groupAccountTag;
        this.groupChangeOwnerButton = groupChangeOwnerButton;
        this.groupClearMsgButton = groupClearMsgButton;
        this.groupDetailArea = groupDetailArea;
        this.groupDetailArrow = groupDetailArrow;
        this.groupDissolveButton = groupDissolveButton;
        this.groupIcon = groupIcon;
        this.groupInfoTitleBar = groupInfoTitleBar;
        this.groupManage = groupManage;
        this.groupMemberBar = groupMemberBar;
        this.groupMembers = groupMembers;
        this.groupName = groupName;
        this.groupNotice = groupNotice;
        this.groupNoticeText = groupNoticeText;
        this.groupTypeBar = groupTypeBar;
        this.joinTypeBar = joinTypeBar;
        this.line = line;
        this.msgRevOption = msgRevOption;
        this.selfNicknameBar = selfNicknameBar;
        this.tvAddMemberBtn = tvAddMemberBtn;
        this.tvStationHomeBtn = tvStationHomeBtn;
        this.viewMoreGroupMembers = viewMoreGroupMembers;
    }

    /**
     * Returns the same root the binding was built from, typed as LinearLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument overload with no parent and no attaching. The root therefore gets
     * no layout params from a parent, and the caller must add it to a container.
     */
    @NonNull
    public static GroupInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
     * non-null, because it is dereferenced to add the root.
     */
    @NonNull
    public static GroupInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout root itself rather than
        // parent, which bind needs. A non-null parent still supplies layout params, and the
        // explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.group_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding around an already inflated view tree. Every listed id must be found beneath
     * rootView, and rootView must be a LinearLayout. Otherwise it throws: a NullPointerException
     * for a missing view, or a ClassCastException from a cast.
     */
    @NonNull
    public static GroupInfoLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups stop at the first miss, so only one missing view is reported even if several are
        // absent. Checking a view earlier in this order changes which id a broken layout reports.
        missingId: {
            id = R.id.chat_to_top_switch;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when no view has the id. A view
            // with this id but a different type fails with a ClassCastException on this
            // assignment.
            LineControllerView chatToTopSwitch = ViewBindings.findChildViewById(rootView, id);
            if (chatToTopSwitch == null) {
                break missingId;
            }

            id = R.id.complaints_btn;
            LineControllerView complaintsBtn = ViewBindings.findChildViewById(rootView, id);
            if (complaintsBtn == null) {
                break missingId;
            }

            id = R.id.group_account;
            TextView groupAccount = ViewBindings.findChildViewById(rootView, id);
            if (groupAccount == null) {
                break missingId;
            }

            id = R.id.group_account_tag;
            TextView groupAccountTag = ViewBindings.findChildViewById(rootView, id);
            if (groupAccountTag == null) {
                break missingId;
            }

            id = R.id.group_change_owner_button;
            TextView groupChangeOwnerButton = ViewBindings.findChildViewById(rootView, id);
            if (groupChangeOwnerButton == null) {
                break missingId;
            }

            id = R.id.group_clear_msg_button;
            TextView groupClearMsgButton = ViewBindings.findChildViewById(rootView, id);
            if (groupClearMsgButton == null) {
                break missingId;
            }

            id = R.id.group_detail_area;
            RelativeLayout groupDetailArea = ViewBindings.findChildViewById(rootView, id);
            if (groupDetailArea == null) {
                break missingId;
            }

            id = R.id.group_detail_arrow;
            ImageView groupDetailArrow = ViewBindings.findChildViewById(rootView, id);
            if (groupDetailArrow == null) {
                break missingId;
            }

            id = R.id.group_dissolve_button;
            TextView groupDissolveButton = ViewBindings.findChildViewById(rootView, id);
            if (groupDissolveButton == null) {
                break missingId;
            }

            id = R.id.group_icon;
            // Worked example: if group_icon is absent but the nine views above it exist, the break
            // fires here with id equal to R.id.group_icon. bind then throws naming that id, and
            // the fifteen lookups after it never run.
            ShadeImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
            if (groupIcon == null) {
                break missingId;
            }

            id = R.id.group_info_title_bar;
            TitleBarLayout groupInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (groupInfoTitleBar == null) {
                break missingId;
            }

            id = R.id.group_manage;
            LineControllerView groupManage = ViewBindings.findChildViewById(rootView, id);
            if (groupManage == null) {
                break missingId;
            }

            id = R.id.group_member_bar;
            LineControllerView groupMemberBar = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberBar == null) {
                break missingId;
            }

            id = R.id.group_members;
            GridView groupMembers = ViewBindings.findChildViewById(rootView, id);
            if (groupMembers == null) {
                break missingId;
            }

            id = R.id.group_name;
            TextView groupName = ViewBindings.findChildViewById(rootView, id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.group_notice;
            LinearLayout groupNotice = ViewBindings.findChildViewById(rootView, id);
            if (groupNotice == null) {
                break missingId;
            }

            id = R.id.group_notice_text;
            TextView groupNoticeText = ViewBindings.findChildViewById(rootView, id);
            if (groupNoticeText == null) {
                break missingId;
            }

            id = R.id.group_type_bar;
            LineControllerView groupTypeBar = ViewBindings.findChildViewById(rootView, id);
            if (groupTypeBar == null) {
                break missingId;
            }

            id = R.id.join_type_bar;
            LineControllerView joinTypeBar = ViewBindings.findChildViewById(rootView, id);
            if (joinTypeBar == null) {
                break missingId;
            }

            id = R.id.line;
            // Looked up as a plain View, so any view type carrying this id passes the check.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.msg_rev_option;
            LineControllerView msgRevOption = ViewBindings.findChildViewById(rootView, id);
            if (msgRevOption == null) {
                break missingId;
            }

            id = R.id.self_nickname_bar;
            LineControllerView selfNicknameBar = ViewBindings.findChildViewById(rootView, id);
            if (selfNicknameBar == null) {
                break missingId;
            }

            id = R.id.tv_add_member_btn;
            TextView tvAddMemberBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMemberBtn == null) {
                break missingId;
            }

            id = R.id.tv_station_home_btn;
            TextView tvStationHomeBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvStationHomeBtn == null) {
                break missingId;
            }

            id = R.id.view_more_group_members;
            LinearLayout viewMoreGroupMembers = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreGroupMembers == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded, so every argument is non-null.
            // The root cast throws a ClassCastException if rootView is some other type.
            return new GroupInfoLayoutBinding((LinearLayout) rootView, chatToTopSwitch,
                    complaintsBtn, groupAccount, groupAccountTag, groupChangeOwnerButton,
                    groupClearMsgButton, groupDetailArea, groupDetailArrow, groupDissolveButton,
                    groupIcon, groupInfoTitleBar, groupManage, groupMemberBar, groupMembers,
                    groupName, groupNotice, groupNoticeText, groupTypeBar, joinTypeBar, line,
                    msgRevOption, selfNicknameBar, tvAddMemberBtn, tvStationHomeBtn,
                    viewMoreGroupMembers);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, such as one
        // ending in id/group_icon, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals that the layout and this binding disagree. The exception carries only the first
        // missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
