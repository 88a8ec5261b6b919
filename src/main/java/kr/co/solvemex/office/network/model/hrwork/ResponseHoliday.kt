/*
 * Describes one holiday entry. localDate parses date as yyyy-MM-dd on each read and throws if
 * parsing returns null. isGlobal is true only when type is exactly "global".
 */
package kr.co.solvemex.office.network.model.hrwork

import app.util3.TextUtils2
import app.util3.TextUtils2.parseLocalDate
import j7.b_2
import java.time.LocalDate

data class ResponseHoliday(

    @b_2("date")
    val date: String,
    @b_2("dayoff_type")
    val dayOffType: Int,
    @b_2("title")
    val title: String,
    @b_2("rest")
    val rest: String,
    @b_2("type")
    val type: String
) {

    val localDate: LocalDate
        get() = date.parseLocalDate("yyyy-MM-dd")!!

    val isGlobal: Boolean
        get() = type == "global"
}
