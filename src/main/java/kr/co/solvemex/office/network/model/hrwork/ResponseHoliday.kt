package kr.co.solvemex.office.network.model.hrwork

import app.util3.TextUtils2
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class ResponseHoliday(

    @SerializedName("date")
    val date: String,
    @SerializedName("dayoff_type")
    val dayOffType: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("rest")
    val rest: String,
    @SerializedName("type")
    val type: String
) {

    /**
     * Parses on every read; date must follow yyyy-MM-dd.
     */
    val localDate: LocalDate
        get() = TextUtils2.parseLocalDate(date, "yyyy-MM-dd")!!

    /**
     * Only the exact type string "global" counts.
     */
    val isGlobal: Boolean
        get() = type == "global"
}
