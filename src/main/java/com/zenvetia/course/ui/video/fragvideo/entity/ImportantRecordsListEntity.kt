/*
 * One teaching unit's bookmarks. num is stored as given and is not computed from tagList here.
 */
package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.core.IKeepEntity

data class ImportantRecordsListEntity(var teachUnitName: String? = "",//每个章节的名字
                                      var num: Int = 0,//每个章节里面总的书签数量
                                      var tagList: List<ImportantRecordsDetailEntity>? = null) : IKeepEntity
