package photopicker

/** The one photo picker is picker.PhotoPicker. */
typealias PhotoPicker = picker.PhotoPicker
