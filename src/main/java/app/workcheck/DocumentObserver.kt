package app.workcheck

/** The request detail screens' document observer, under the package the correction screen names. */
typealias DocumentObserver = app.workplace.DocumentObserver
