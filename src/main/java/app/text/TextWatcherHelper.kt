package app.text

/** The one helper is textwatcher.TextWatcherHelper. */
typealias TextWatcherHelper = textwatcher.TextWatcherHelper
