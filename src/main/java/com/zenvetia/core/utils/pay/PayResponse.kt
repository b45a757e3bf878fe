package com.zenvetia.core.utils.pay

import com.zenvetia.core.IKeepEntity

/** The server's answer to a loan payment (its data object); the loan channel takes the payment on from there. */
class PayResponse : IKeepEntity
