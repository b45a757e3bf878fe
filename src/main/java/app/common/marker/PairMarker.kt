/*
 * Declares an empty generic interface over two type parameters.
 */
package app.common.marker

interface PairMarker<P, Q> {
}
