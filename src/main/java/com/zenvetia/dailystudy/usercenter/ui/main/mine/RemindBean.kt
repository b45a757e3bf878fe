package com.zenvetia.dailystudy.usercenter.ui.main.mine

/** The message-count answer the mine tab reads is the MsgRemind bean of this package. */
typealias RemindBean = MsgRemind
