package net

/** Backend methods that a request names instead of a url: each one's path on the API host. */
enum class HttpMethod(val path: String) {
    /** Image upload: answers the stored pictures' links, in the order the files were sent. */
    UPLOAD("file/upload")
}
