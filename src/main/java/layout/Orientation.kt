/*
 * Lists three layout directions: vertical, horizontal and grid arrangements.
 */
package layout

/**
 * Layout directions.
 */
enum class Orientation {
    VERTICAL,
    HORIZONTAL,
    GRID
}
