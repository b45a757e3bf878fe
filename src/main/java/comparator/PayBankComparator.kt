package comparator

import com.zenvetia.core.bean.PayBankEntity

/** Orders the checkout's pay methods: the direct ones first, then the loans; each keeps its given order. */
class PayBankComparator : Comparator<PayBankEntity> {
    override fun compare(o1: PayBankEntity, o2: PayBankEntity): Int = (o1.isLoan ?: 0).compareTo(o2.isLoan ?: 0)
}
