package com.zenvetia.dailystudy.usercenter.entity

/** A page of topics to pick from: each with its picture, text, visits, participants and whether the user follows it (isSubscribe 1). */
class HotTopicBean {
    var list: MutableList<ListBean>? = null

    class ListBean {
        var topicId: Int? = null
        var topicName: String? = null
        var topicDetail: String? = null
        var topicPicUrl: String? = null
        var visitNum: Int? = null
        var participateNum: Int? = null
        var isSubscribe: Int? = null
    }
}
