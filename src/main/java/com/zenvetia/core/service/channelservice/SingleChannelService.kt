package com.zenvetia.core.service.channelservice

import com.alibaba.android.arouter.facade.template.IProvider
import com.zenvetia.core.greendao.imentity.ConsultSessionEntity

/**
 * The message module's consultation channel, as the course screens reach it by its route
 * (/message/SingleChannelServiceImpl): whether the learner's IM is online and their consultation
 * conversations.
 */
interface SingleChannelService : IProvider {
    fun isOnline(): Boolean

    fun getConsultSessions(): List<ConsultSessionEntity>
}
