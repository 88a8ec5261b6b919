/*
 * Receives a list of time-record types, posts it to the view model's LiveData, and then hands the
 * same list on to the given callback.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType
import kr.co.solvemex.office.ui.hr.WorkCheckViewModel

class SetTimeRecordsCallback(private val mode:WorkCheckViewModel,private val onSet:(List<ResponseETCTimeRecordType>) -> Unit):(List<ResponseETCTimeRecordType>) -> Unit{
    override fun invoke(records: List<ResponseETCTimeRecordType>) {
        mode.etcTimeRecordTypesLiveData.postValue(records)
        onSet.invoke(records)
    }

}
