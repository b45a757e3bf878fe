package com.zenvetia.calligraphy.utils

/** An image's pixel width and height, as its bounds decode gives them. */
class ImageSize(val width: Int, val height: Int)
