/*
 * Keeps one process-wide holder of the Application, created lazily through double-checked locking,
 * and gives access to the forum API service built from it.
 */
package com.zenvetia.calligraphy.base

import android.app.Application
import com.zenvetia.calligraphy.ui.bbs.BbsApiProvider
import com.zenvetia.calligraphy.ui.bbs.BbsApiService

class AppHolder private constructor(val application: Application) {

    companion object {

        private lateinit var instance: AppHolder

        /**
         * Reading the lateinit instance before getOrCreate has run throws an
         * UninitializedPropertyAccessException.
         */
        fun getInstance() = instance

        /**
         * The second isInitialized check inside the lock stops two threads that both passed the
         * first check from each building a holder.
         */
        fun getOrCreate(application: Application): AppHolder {
            if (!(::instance.isInitialized)) {
                synchronized(AppHolder::class.java) {
                    if (!(::instance.isInitialized)) {
                        instance = AppHolder(application)
                    }
                }
            }
            return instance
        }
    }

    /**
     * Nothing is cached here: each read calls BbsApiProvider.create with the stored application.
     */
    val bbsManager: BbsApiService
        get() = BbsApiProvider.create(application)

}
