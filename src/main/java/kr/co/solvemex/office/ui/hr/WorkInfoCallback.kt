/*
 * Stores a non-null work info answer into the view model's workInfoLiveData; a null answer leaves
 * it unchanged.
 */
package kr.co.solvemex.office.ui.hr

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo

class WorkInfoCallback(private val viewModel: WorkCheckViewModel) : (ResponseWorkInfo?) -> Unit {
    override fun invoke(info: ResponseWorkInfo?) {
        info?.let {
            viewModel.workInfoLiveData.value = it
        }
    }
}
