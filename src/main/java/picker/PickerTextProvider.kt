package picker

/** An option of the picker, by the text it shows there (the picker library's option type). */
typealias PickerTextProvider = com.contrarywind.interfaces.IPickerViewData
