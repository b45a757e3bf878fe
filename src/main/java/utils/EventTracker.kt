/*
 * Checks that a text is neither null nor of zero length.
 */
package utils

/** Text checks. */
object EventTracker {
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
