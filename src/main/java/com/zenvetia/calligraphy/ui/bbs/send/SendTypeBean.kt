package com.zenvetia.calligraphy.ui.bbs.send

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.DrawableRes2
import com.zenvetia.module.bbs.R

/**
 * What the send dialog offers to post: a trial-class or class homework, a question, an article,
 * or a topic post; each with its icon and name.
 */
enum class SendTypeBean(@DrawableRes val iconRes: Int, @StringRes val title: Int) {
    TRIAL_CLASS(DrawableRes2.dialog_choose_send_type_icon_free, R.string.send_type_trial_class),
    NORMAL_CLASS(DrawableRes2.dialog_choose_send_type_icon_pay, R.string.send_type_normal_class),
    ASK(DrawableRes2.dialog_choose_send_type_icon_question, R.string.send_type_ask),
    INFO(DrawableRes2.dialog_choose_send_type_icon_article, R.string.send_type_info),
    TOPIC(DrawableRes2.dialog_choose_send_type_icon_normal, R.string.send_type_topic)
}
