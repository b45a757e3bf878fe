package kb

/** The one date formatter is datetime.DateFormatter. */
typealias DateFormatter = datetime.DateFormatter
