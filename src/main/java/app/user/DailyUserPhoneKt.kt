/*
 * Overwrites phone and loginPhone with PhoneCipher.encrypt output using PhoneCipher.KEY, turning
 * null values into "" first. Each call encrypts the current values, so a second call encrypts text
 * that is already encrypted.
 */
package app.user

import cipher.PhoneCipher
import com.zenvetia.calligraphy.user.DailyUserInfo

fun DailyUserInfo.encryptUserPhones() {
    phone = PhoneCipher.encrypt(phone ?: "", PhoneCipher.KEY)
    loginPhone = PhoneCipher.encrypt(loginPhone ?: "", PhoneCipher.KEY)
}
