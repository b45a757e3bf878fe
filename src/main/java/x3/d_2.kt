package x3

/** Glide's Transition under the short name some files name it by. */
typealias d_2<R> = com.bumptech.glide.request.transition.Transition<R>
