package com.zenvetia.core.utils.pay

/** Callers that start a payment as PayHelper().pay(context, param, callback) reach PayManager. */
typealias PayHelper = PayManager
