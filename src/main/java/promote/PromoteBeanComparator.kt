package promote

import com.zenvetia.course.entity.PromoteBean

/** Orders a push's promoted goods newest first (the larger id); beans with no id go last. */
class PromoteBeanComparator : Comparator<PromoteBean> {
    override fun compare(a: PromoteBean, b: PromoteBean): Int = (b.id ?: Int.MIN_VALUE).compareTo(a.id ?: Int.MIN_VALUE)
}
