/*
 * Fetches unpaid courses; when page is omitted, it defaults to the current user's userId, read at
 * call time.
 */
package com.zenvetia.dailystudy

import app.userinfo.UserManager

internal suspend fun HomeViewModel.DailyStudyApi.getUnpaidListWithDefaults(page: Int = UserManager.currentUser.userId): Any? {
    return fetchUnpaidCourses(page)
}
