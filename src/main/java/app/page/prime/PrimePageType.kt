/*
 * Lists four page kinds: all, paint, audio and a focus page.
 */
package app.page.prime

enum class PrimePageType {
    PRIME_PAGE_ALL,
    PRIME_PAGE_PAINT,
    PRIME_PAGE_AUDIO,
    FOCUS_PAGE
}
