/*
 * Network callback that decides whether the next timetable entry after a given date is an end
 * entry. The entry it finds is written into a shared Ref so the caller can read it afterwards.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlin.jvm.internal.Ref
import app.util3.TextUtils2.parseDate
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseTimeTable
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo
import java.util.Date

internal class WorkTimeCheckCallback(private val date: Date, private val timeTable: Ref.ObjectRef<ResponseTimeTable>, private val callback: (Boolean) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseWorkInfo>>(context) {
    /**
     * Errors report false and bypass the base error handling.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        callback(false)
    }

    override fun onSuccess(data: BaseResponse<ResponseWorkInfo>?) {
        data?.data?.let {
            // remember the first timetable entry after the given date
            for (table in it.details) {
                // Times are parsed with the pattern yyyy-MM-dd HH:mm:ss. An entry that fails to
                // parse, or whose time equals date, is skipped because the comparison is strict.
                if (table.time.parseDate("yyyy-MM-dd HH:mm:ss", false)?.let { date < it } == true) {
                    // If no entry qualifies, timeTable.element keeps whatever value the caller put
                    // there before.
                    timeTable.element = table
                    break
                }
            }
            // For example, with date at 09:00 and entries at 08:30 and 12:00 of type module_end,
            // the 12:00 entry is picked and true is reported.
            callback(timeTable.element?.type == "module_end")
        } ?: callback(false)
    }
}
