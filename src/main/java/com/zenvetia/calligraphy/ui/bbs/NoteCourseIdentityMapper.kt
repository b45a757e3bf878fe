/*
 * Identity mapper for PageResponseDataObject.convert, used where page items need no conversion and
 * are returned as given.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.ui.bbs.mywork.NoteCourseDataObject

internal object NoteCourseIdentityMapper : Function1<NoteCourseDataObject, NoteCourseDataObject> {
    override fun invoke(it: NoteCourseDataObject): NoteCourseDataObject {
        return it
    }
}
