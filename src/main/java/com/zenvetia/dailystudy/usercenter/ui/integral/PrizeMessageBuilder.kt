/*
 * Builds one random winner line for the lottery screen. It picks a random name from one string
 * array, masks it, appends the draw text, then adds a random prize from a second string array.
 * Each call reloads both arrays from resources. An empty array makes Random.nextInt throw.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.base.AppContextHolder
import kotlin.random.Random
import util.TextWatcherHelper

internal object PrizeMessageBuilder {

    /**
     * Keeps only the leading characters visible. "ab" becomes "a*" and "abc" becomes "a*". Longer
     * names keep the first two characters and the last one, with "**" in between, so "abcdef"
     * becomes "ab**f".
     */
    private fun maskName(name: String): String {
        return when (name.length) {
            1 -> "*"
            2 -> {
                name.replaceRange(1, 2, "*")
            }
            3 -> {
                name.replaceRange(1, 3, "*")
            }
            else -> {
                name.replaceRange(2, name.length - 1, "**")
            }
        }
    }

    // 加载人名
    private fun loadPersons(): Array<String> {
        return TextWatcherHelper.getStringArray(AppContextHolder.getAppContext(), R.array.al_prize_person)
    }

    // 加载奖励名称
    private fun loadPrizes(): Array<String> {
        return TextWatcherHelper.getStringArray(AppContextHolder.getAppContext(), R.array.al_prize)
    }

    // 加载幸运儿信息
    @JvmStatic
    fun buildPrizeMessage(): String {
        // Each index comes from the size of one load, and the element is read from a fresh load of
        // the same resource.
        val personIndex = Random.nextInt(loadPersons().size)
        val prizeIndex = Random.nextInt(loadPrizes().size)
        return "${maskName(loadPersons()[personIndex])}${
            AppContextHolder.getAppContext().getString(R.string.al_prize_draw)
        }${loadPrizes()[prizeIndex]}"
    }

}
