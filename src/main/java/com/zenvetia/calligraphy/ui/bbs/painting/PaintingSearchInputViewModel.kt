/*
 * Keeps the recent search keywords, newest first and capped at ten, and persists the list through
 * UserManager after each change. searchEvent carries a tapped keyword to the activity.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.MutableLiveData

import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.utils.SingleLiveData

import app.userinfo.UserManager

import java.util.LinkedList

class PaintingSearchInputViewModel(bbsApiService: BbsApiService) : BBSBaseViewModel(bbsApiService) {
    val history = MutableLiveData<LinkedList<String>>()
    val searchEvent = SingleLiveData<String>()

    private fun trimHistory() {
        // Entries are dropped from the tail, so the oldest go first: 12 entries lose the last 2,
        // and a null list is left untouched.
        while ((history.value?.size ?: 0) > 10) {
            history.value?.removeLast()
        }
    }

    private fun saveHistory() {
        kotlin.run {
            UserManager.searchHistory().save(history.value)
        }
    }

    fun addKeyword(keyword: String) {
        // A repeated keyword is moved to the front, not duplicated: adding "a" to ["b","a"] gives
        // ["a","b"].
        if (history.value?.contains(keyword) == true) {
            history.value!!.remove(keyword)
            history.value!!.addFirst(keyword)
        } else {
            if (history.value == null) {
                history.value = LinkedList<String>()
            }
            history.value!!.addFirst(keyword)
        }
        trimHistory()
        saveHistory()
    }

    fun clearHistory() {
        history.value = LinkedList<String>()
        saveHistory()
    }

    fun loadHistory() {
        history.value = UserManager.searchHistory().load()
        trimHistory()
        saveHistory()
    }
}
