package app.scale

/** How an image meets its target size: cover it whole (FILL) or fit inside it (FIT). */
enum class ScaleType { FILL, FIT }
