package com.zenvetia.calligraphy.ui.bbs.page

/** Where a paged screen's next-page load stands: under way, or done (whatever it found). */
enum class LoadState { LOADING, LOADDONE }

/** The page view model and the paged activity name it so. */
typealias LoadState2 = LoadState
