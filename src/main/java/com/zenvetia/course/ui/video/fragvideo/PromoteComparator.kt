package com.zenvetia.course.ui.video.fragvideo

import com.zenvetia.course.entity.PromoteBean

/**
 * Orders a promote's goods as the teacher added them (by id, those without one last), so the live
 * chat's deposit entrances take the earliest deposit offers first.
 */
class PromoteComparator : Comparator<PromoteBean> {
    override fun compare(a: PromoteBean, b: PromoteBean): Int =
        compareValues(a.id ?: Int.MAX_VALUE, b.id ?: Int.MAX_VALUE)
}
