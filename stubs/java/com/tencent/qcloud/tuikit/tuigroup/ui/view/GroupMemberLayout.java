package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for TUIGroup's GroupMemberLayout (the member grid of a group); that part of TUIGroup is a source module that no registry serves.
 */
public class GroupMemberLayout extends LinearLayout {

    public GroupMemberLayout(Context context) {
        super(context);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
