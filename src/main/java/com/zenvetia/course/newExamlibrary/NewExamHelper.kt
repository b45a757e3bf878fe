package com.zenvetia.course.newExamlibrary

import com.zenvetia.core.utils.cache.CacheManager

/**
 * The question pages' shared state: each page is handed its question through CacheManager under
 * the owner "NewHomeworkActivity"; a question screen that starts anew (init) drops those of an
 * earlier one.
 */
object NewExamHelper {
    @JvmStatic
    fun init() = CacheManager.getInstance().clear("NewHomeworkActivity")
}
