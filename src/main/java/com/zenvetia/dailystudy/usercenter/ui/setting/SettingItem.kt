package com.zenvetia.dailystudy.usercenter.ui.setting

import app.res.StringResources

/**
 * The rows of the settings screen, each with the title it shows.
 */
enum class SettingItem(val titleRes: Int) {
    ABOUT(StringResources.usercenter_about_us),
    NOTICE(StringResources.al_notify_setting)
}
