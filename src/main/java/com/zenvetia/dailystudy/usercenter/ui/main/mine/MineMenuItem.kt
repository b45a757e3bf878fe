package com.zenvetia.dailystudy.usercenter.ui.main.mine

/** The entries of the user's menu, with the title each one's page shows. */
enum class MineMenuItem(val value: String) {
    COMPLAINT("投诉")
}
