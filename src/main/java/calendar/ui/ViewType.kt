package calendar.ui

/** The calendar's expand mode, under the name the height sizing reads. */
typealias ViewType = ExpandMode
