/*
 * Gson fills these registration meta fields from JSON keys, and isPartTimeWorker reads the
 * use_total_hours flag.
 */
package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

/**
 * 휴가 등록 메타 정보
 */
data class ResponseRequestVacationMeta(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("use_total_hours") val useTotalHours: String
) {
    fun isPartTimeWorker(): Boolean {
        // The answer depends only on the isYes extension's reading of this string.
        return useTotalHours.isYes()
    }
}
