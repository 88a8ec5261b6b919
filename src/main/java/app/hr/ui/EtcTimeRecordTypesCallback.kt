/*
 * Builds the list of record types shown for a work-check change by putting two fixed entries ahead
 * of the types received. The leaving-work and going-to-work entries use localized labels, and the
 * result is posted to the view model's record types.
 */
package app.hr.ui

import android.content.Context
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel

class EtcTimeRecordTypesCallback(
    private val context:Context,
    private val model:ChangeWorkCheckRequestViewModel
) : (List<ResponseETCTimeRecordType>)->Unit{
    override fun invoke(types: List<ResponseETCTimeRecordType>) {
        val start: ResponseETCTimeRecordType
        val end: ResponseETCTimeRecordType
        // The list is copied so the received list is left as it was.
        val list = types.toMutableList()
        end = ResponseETCTimeRecordType("end", context.getString(R.string.text_leaving_work), "N");
        // Each insert goes to index 0, so the order of the two inserts matters: [A, B] becomes
        // [start, end, A, B].
        list.add(0, end)
        start = ResponseETCTimeRecordType("start", context.getString(R.string.text_going_to_work), "Y");
        list.add(0, start)
        model.recordTypes.postValue(list)
    }

}

/** The view model's record types as it holds them, behind the read-only recordTypesData. */
private val ChangeWorkCheckRequestViewModel.recordTypes
    get() = recordTypesData as androidx.lifecycle.MutableLiveData<List<ResponseETCTimeRecordType>>
