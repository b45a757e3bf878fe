package logging

/**
 * The debug builds' switch for the shake animation of the debug tools.
 */
object ShakingAnimator {
    var enabled = false
        private set

    fun enable() {
        enabled = true
    }
}
