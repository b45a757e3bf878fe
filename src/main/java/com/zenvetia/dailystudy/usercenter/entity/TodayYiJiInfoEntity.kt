package com.zenvetia.dailystudy.usercenter.entity

/** Today's almanac (黄历): what the day suits (宜) and what it avoids (忌). */
data class TodayYiJiInfoEntity(val dayYi: List<String>? = null, val dayJi: List<String>? = null)
