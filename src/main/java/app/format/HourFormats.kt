package app.format

/** Hours as the vacation screens show them: 7.0 as "7", 7.5 as "7.5". */
fun Double.toHourString(): String = if (this % 1.0 == 0.0) toLong().toString() else toString()

fun Double.formatAsIntOrDecimal(): String = toHourString()
