/*
 * Holds the ids returned from a save; only id is non-nullable.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.zenvetia.core.IKeepEntity

data class SaveResult(
    var foodId: Int?,
    var id: Int,
    var sportId: Int?
) : IKeepEntity
