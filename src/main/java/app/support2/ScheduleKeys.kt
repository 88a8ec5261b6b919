package app.support2

/**
 * The key of one occurrence of a schedule: a repeating schedule shows under one id on several
 * dates, so the id alone does not tell its rows apart.
 */
fun Long?.getUniqueKey(startDate: String): String = "${this}_$startDate"
