package ld

/** The promoted-items host under the name the free-course page implements. */
typealias OnDeletePromoteItemListener = listeners.OnDeletePromoteItemListener
