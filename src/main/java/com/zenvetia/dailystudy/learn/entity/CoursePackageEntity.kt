package com.zenvetia.dailystudy.learn.entity

/**
 * The user's formal course packages, as getFormalClasses hands them over. Its list of valid orders
 * (ValidOrderEntity, read by JumpLiveRoom and CoursePackageListFragment) joins when that class is
 * written.
 */
class CoursePackageEntity
