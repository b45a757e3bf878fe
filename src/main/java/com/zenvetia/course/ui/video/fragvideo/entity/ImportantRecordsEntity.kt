/*
 * One page of bookmark results, with the total count, page number, page size and the bookmarks
 * grouped by teaching unit.
 */
package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.core.IKeepEntity

data class ImportantRecordsEntity(var totalNum: Int = 0,//书签总数
                                  var pageNo: Int = 0,
                                  var pageSize: Int = 0,
                                  var teachUnitList: List<ImportantRecordsListEntity>? = null) : IKeepEntity
