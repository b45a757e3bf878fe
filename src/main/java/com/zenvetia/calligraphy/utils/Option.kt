package com.zenvetia.calligraphy.utils

/**
 * A value that may be absent: SuccessResult holds one, None holds none.
 */
sealed class Option<out T>
