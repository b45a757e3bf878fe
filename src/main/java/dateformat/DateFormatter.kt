package dateformat

/** The one date formatter is datetime.DateFormatter. */
typealias DateFormatter = datetime.DateFormatter
