package com.zenvetia.core.greendao.entity

/** One option of the video page's feedback sheet, as player-war/comment/app/getOptionList lists it. */
class FeedbacEntity(var id: Int = 0, var content: String? = null)
