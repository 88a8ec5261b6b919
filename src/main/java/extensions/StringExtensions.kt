package extensions

/** Whether the text holds a value: not null and not only blanks. */
fun String?.isNotValueBlank(): Boolean = !isNullOrBlank()
