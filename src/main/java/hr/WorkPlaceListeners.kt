package hr

/** What a work place registration reports to: the register screen's result handler. */
internal typealias WorkPlaceAddListener = app.hr.ui.WorkPlaceRegisterResultHandler

/** What a work place change reports to: sends the changed place back and closes the screen. */
typealias WorkPlaceModifyListener = app.hr.ui.WorkPlaceUpdateHandler
