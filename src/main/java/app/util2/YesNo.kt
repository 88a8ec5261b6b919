package app.util2

/** "Y" or "N", as the servers write flags. */
fun Boolean.toYesNo() = if (this) "Y" else "N"
