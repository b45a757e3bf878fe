package com.zenvetia.calligraphy.ui.bbs.painting.frame

/** Told the frame or scene the user picked (or that was preset) in the add-frame tabs. */
interface SceneSelectListener {
    fun select(entity: PicBeanList)

    /** The scene tab's name for [select]. */
    fun onSceneSelected(entity: PicBeanList) = select(entity)
}
