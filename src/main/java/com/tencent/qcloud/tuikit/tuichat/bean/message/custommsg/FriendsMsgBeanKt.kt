/*
 * Defines two string constants that Java code sees as members of the FriendsMsgBeanKt class.
 */
@file:JvmName("FriendsMsgBeanKt")

package com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg

const val FRIEND_TYPE = "findFriend"

const val FRIEND_NAMECARD_CODE = "nameCard"
