/*
 * Defines a single string constant that Java code sees as a member of the CourseMsgBeanKt class.
 */
@file:JvmName("CourseMsgBeanKt")

package com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg

const val COURSE_SHARE_INFO_TYPE = "courseShareInfo"
