package util

/** The one helper is textwatcher.TextWatcherHelper. */
typealias TextWatcherHelper = textwatcher.TextWatcherHelper
