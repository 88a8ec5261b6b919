/*
 * Posts the received work info to the view model's work info live data, as a callback.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo
import kr.co.solvemex.office.ui.hr.WorkCheckViewModel

class WorkInfoCallback(
    private val model:WorkCheckViewModel
) : (ResponseWorkInfo)->Unit{
    override fun invoke(workinfo: ResponseWorkInfo) {
        model.workInfoLiveData.postValue(workinfo)
    }

}
