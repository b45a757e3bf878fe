/*
 * Extension formatters for nullable numbers and epoch-millisecond dates, where null becomes "0" or
 * the epoch start. The number formatters build a DecimalFormat with HALF_UP rounding and optional
 * decimals. toSmallDecimalText shrinks the fraction part with nested small tags parsed by
 * Html.fromHtml.
 */
package com.zenvetia.calligraphy.utils

import android.text.Html
import android.text.Spanned

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/** Callers name PriceFormatter's companion by its own name. */
typealias NumberFormatter = PriceFormatter.NumberFormatter

/**
 * A null value formats Date(0); SimpleDateFormat uses the default locale and time zone.
 */
fun Long?.formatDate(format: String): String = SimpleDateFormat(format).format(Date(this ?: 0))

fun Long?.formatTime() = formatDate("HH:mm:ss")

fun Int?.formatThousands(): String {
    if (this == null) return "0"
    // Values of 1000 and up are divided by 1000 with up to two decimals and no suffix: 1500 gives
    // "1.5" and 1234 gives "1.23".
    if (this < 1000) return toString()
    val df = DecimalFormat("0.##")
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this.toDouble() / 1000)
}

fun Double?.formatDouble(): String {
    if (this == null) return "0"
    val df = DecimalFormat("0.##")
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this)
}

fun Float?.formatFloat(): String {
    if (this == null) return "0"
    val df = DecimalFormat("0.##")
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this)
}

fun Float?.formatFloatWithDigits(digit:Int): String {
    val v = this?:0f
    val pattern = StringBuilder("0.")
    // digit 3 builds the pattern "0.000", so 1.2f gives "1.200".
    repeat(digit) { pattern.append("0") }
    val df = DecimalFormat(pattern.toString())
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(v)
}

fun Double?.toSmallDecimalText(): CharSequence {
    val doubleStr = this.formatDouble()
    if (doubleStr.contains(".").not()) return doubleStr
    // 12.5 gives "12" followed by ".5" in a doubly reduced font size; whole values skip the HTML.
    return Html.fromHtml(doubleStr.split(".")[0] + "<small><small>." + doubleStr.split(".")[1] + "</small></small>")
}

fun Float?.toSmallDecimalText(): CharSequence {
    val doubleStr = this.formatFloat()
    if (doubleStr.contains(".").not()) return doubleStr
    return Html.fromHtml(doubleStr.split(".")[0] + "<small><small>." + doubleStr.split(".")[1] + "</small></small>")
}

fun Long?.formatDateDots() = formatDate("yyyy.MM.dd")
