package com.zenvetia.calligraphy.base

/** The image engine the photo album is opened with: the app's one album look, ImageSelectTheme. */
typealias GlideEngine = ImageSelectTheme
