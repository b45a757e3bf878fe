package com.zenvetia.dailystudy.router.mipushservice

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The push SDK's setup as a route provider (/lapp/mobinit): the privacy grant, then the push
 * registration.
 */
interface MobInitService : IProvider {
    fun submitPrivacy()

    fun registerPush(value: String?)
}
