/*
 * Sink for debug and error messages; the message may be null.
 */
package app.livelog

interface Logger {
    fun debug(message: String?)
    fun error(message: String?)
}
