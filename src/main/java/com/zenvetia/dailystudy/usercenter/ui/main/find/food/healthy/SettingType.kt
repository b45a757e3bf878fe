package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

/** What a setting sheet does with its value: add it, or take it off (the water sheet's minus). */
enum class SettingType {
    ADD,
    MINUS
}

/** The record page's name for the sheet's mode. */
typealias ChangeMode = SettingType
