package com.zenvetia.calligraphy.base

/** Phone numbers as the profile shows them. */
object PhoneUtils {
    /** Hides the middle four digits of an 11-digit number ("138****5678"); others are shown as they are. */
    @JvmStatic
    fun toConcealPhoneNumber(phone: String?): String =
        if (phone != null && phone.length == 11) phone.replaceRange(3, 7, "****") else phone.orEmpty()
}
