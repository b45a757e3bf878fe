package download

/** The downloaded-lessons store under the name the bf video page opens it by. */
typealias DownloadHelper = DownloadDao
