/*
 * Lists three window opacity states: unchanged, translucent and opaque.
 */
package app.ui.transition

enum class WindowOpacity {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE,
}
