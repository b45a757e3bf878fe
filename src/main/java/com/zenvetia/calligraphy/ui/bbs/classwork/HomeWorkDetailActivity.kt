package com.zenvetia.calligraphy.ui.bbs.classwork

/** The homework page under the name the learn pages open it by. */
typealias HomeWorkDetailActivity = ClassHomeWorkActivity
