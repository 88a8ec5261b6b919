/*
 * Models one time-table entry as a time, title and type string, built directly or from a
 * ResponseDailyWorkData.Details. Its predicates sort entries into commute start or end by type,
 * and the other methods format the entry for display or count days using the inherited
 * ExceededDateController helper.
 */
package kr.co.solvemex.office.network.model.hrtimecheck

import android.content.Context

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.ExceededDateController
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkData

import app.util3.TextUtils2.reformatDate

data class ResponseTimeTable(
    val time: String,
    val title: String,
    val type: String
) : ExceededDateController() {
    /**
     * Copies time and type across unchanged and maps the details' name onto title.
     */
    constructor(responseDailyWorkDataDetails: ResponseDailyWorkData.Details) : this(
        responseDailyWorkDataDetails.time,
        responseDailyWorkDataDetails.name,
        responseDailyWorkDataDetails.type
    )
    /**
     * Any type outside these four, including unknown strings, is not treated as commute.
     */
    fun isCommute() = when (type) {
        "start", "end", "outside_start", "outside_end" -> true
        else -> false
    }
    fun isStartWork(): Boolean = type == "start" || type == "outside_start"
    fun isEndWork(): Boolean = type == "end" || type == "outside_end"
    /**
     * Passes workDate first and this entry's time second to the inherited day counter.
     */
    fun countOverDays(workDate: String): Int = countDaysBetweenWorkDateAndTargetDate(workDate, time)
    /**
     * Only these two exact Korean titles are replaced with localized strings; every other title is
     * returned as is.
     */
    fun getTranslationTitle(context: Context): String = when (title) {
        "퇴근" -> context.getString(R.string.text_leaving_work)
        "출근" -> context.getString(R.string.text_going_to_work)
        else -> title
    }
    /**
     * Keeps only the HH:mm:ss part of a "yyyy-MM-dd HH:mm:ss" time, and falls back to the raw time
     * when reformatDate returns null.
     */
    fun getFormattedTime(): String = time.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm:ss", false) ?: time
}
