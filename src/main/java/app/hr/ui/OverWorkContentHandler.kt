/*
 * Callback that stores received over-work content in the view model, then recalculates the work
 * plan from the content's start and end times.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseOverWorkContent
import kr.co.solvemex.office.ui.hr.OverWorkRequestViewModel

class OverWorkContentHandler(private val viewModel: OverWorkRequestViewModel) : (ResponseOverWorkContent) -> Unit {

    override fun invoke(content: ResponseOverWorkContent) {
        viewModel.mutableOverWorkContent.value = content
        viewModel.calculateWorkPlan(content.startAt, content.endAt)
    }
}
