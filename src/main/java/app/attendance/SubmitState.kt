package app.attendance

/** The vacation screen's request state under the name its day taps use. */
typealias SubmitState = RequestAction
