/*
 * Holds a process-wide province id and name in one instance, created lazily and reached through
 * getInstance2.
 */
package com.zenvetia.core

import app.common.AppConfig
import app.resources3.LearnStringRes

class ProvinceConfig private constructor() {
    /**
     * Defaults to 4 and can only be changed from inside this class.
     */
    var provinceId = 4
        private set
    private var provinceName: String = AppConfig.getInstance().getStringResource(
            LearnStringRes.core_defalut_province)

    private object SingletonHolder {
        val instance = ProvinceConfig()
    }

    companion object {
        @get:JvmName("lazyInstance2")
        private val instance2 by lazy { SingletonHolder.instance }

        fun getInstance2(): ProvinceConfig = instance2
    }
}
