package picker

/** The date picker's builder, under the name the app imports it by (the picker library's). */
typealias TimePickerBuilder = com.bigkoo.pickerview.builder.TimePickerBuilder
