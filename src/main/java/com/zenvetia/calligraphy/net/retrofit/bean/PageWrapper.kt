package com.zenvetia.calligraphy.net.retrofit.bean

/** One page of a paged reply (read by Gson): which page, whether it is the last, and its content. */
class PageWrapper<T>(
    val pageNum: Int = 0,
    val isLastPage: Boolean = false,
    val list: T? = null
)
