/*
 * Maps work data details to WorkData items and hands them to the request view model, serving as a
 * plain function value.
 */
package app.hr.ui

import app.hr.WorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkDataDetail
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel

class ChangeWorkCheckMapper(
    private val viewModel: ChangeWorkCheckRequestViewModel
): (List<ResponseWorkDataDetail>) -> Unit {

    override fun invoke(workDataDetails: List<ResponseWorkDataDetail>) {
        // postValue lets this run off the main thread, and an empty input posts an empty list.
        viewModel.filteredItems.postValue(workDataDetails.map { detail ->
            WorkData(id = detail.id, workName = detail.name, workTime = detail.time)
        })
    }

}
