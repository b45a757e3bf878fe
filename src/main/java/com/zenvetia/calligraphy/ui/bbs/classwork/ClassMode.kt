package com.zenvetia.calligraphy.ui.bbs.classwork

/**
 * Which homework ClassHomeWorkActivity shows: a bought unit's (PAID), a free unit's (FREE) or a
 * class's (BFCLASS). Its ordinal travels in the intent's "bundleData" extra.
 */
enum class ClassMode {
    PAID,
    FREE,
    BFCLASS
}
