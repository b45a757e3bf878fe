package com.zenvetia.dailystudy.usercenter.ui.main.mine

import app.res.DrawableIds

/**
 * The rows of the mine tab's function list. The counts, subtitle and update flag are filled in by
 * MineFragment from what the server answers, and shown by the holders.
 */
enum class MineFuncType(val iconRes: Int, val title: String) {
    CLASS_GROUP(DrawableIds.mine_class_group_icon, "我的班级群"),
    TEACHER(DrawableIds.mine_teacher_icon, "我的老师"),
    MESSAGE(DrawableIds.mine_message_icon, "消息中心"),
    FEEDBACK(DrawableIds.mine_feedback_ic, "意见反馈"),
    SETTING(DrawableIds.mine_setting_ic, "设置"),
    UPDATE(DrawableIds.mine_update_ic, "版本更新");

    /** Shown by the update row; on the other rows a non-empty subtitle only turns on the dot. */
    var subtitle: String = ""

    var unreadCount: Int = 0

    var hasUpdate: Boolean = false
}
