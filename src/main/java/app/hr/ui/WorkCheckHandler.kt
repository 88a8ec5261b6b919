/*
 * Passes a Boolean result to onResult, then posts it to the loading LiveData; observers receive it
 * later on the main thread.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.WorkCheckViewModel

class WorkCheckHandler(
    val onResult: (Boolean) -> Unit,
    val model: WorkCheckViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val x = p1 as Boolean
        onResult(x)
        model.loadingLiveData.postValue(x)
    }
}
