// Stand-in for the RecyclerView position helpers that the app names under the shrunk package kg
// (RecyclerTabMediator's): the first and last visible adapter positions, the first one below an
// offset from the top, and a jump that puts a position at an offset. They read a
// LinearLayoutManager (GridLayoutManager is one); any other layout answers NO_POSITION.
package kg

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private val RecyclerView.linear get() = layoutManager as? LinearLayoutManager

fun RecyclerView.findFirstVisiblePosition(): Int = linear?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

fun RecyclerView.findLastVisiblePosition(): Int = linear?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

/** The adapter position of the first child whose bottom lies below offset pixels from the top. */
fun RecyclerView.findFirstVisiblePositionWithOffset(offset: Int): Int {
    if (linear == null) return RecyclerView.NO_POSITION
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (child.bottom > offset) return getChildAdapterPosition(child)
    }
    return RecyclerView.NO_POSITION
}

fun RecyclerView.scrollToPositionWithOffset(position: Int, offset: Int) {
    linear?.scrollToPositionWithOffset(position, offset) ?: scrollToPosition(position)
}
