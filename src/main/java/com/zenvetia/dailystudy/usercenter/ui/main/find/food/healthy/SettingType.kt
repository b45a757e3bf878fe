package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

/** What a setting sheet does with its value; a new sheet adds one. */
enum class SettingType {
    ADD
}
