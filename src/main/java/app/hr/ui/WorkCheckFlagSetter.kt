/*
 * Callback that stores the received Boolean in the view model's canAllowedOutSide flag.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.WorkCheckViewModel

class WorkCheckFlagSetter(private val viewModel: WorkCheckViewModel) : (Boolean) -> Unit {

    override fun invoke(isAllowed: Boolean) {
        viewModel.canAllowedOutSide = isAllowed
    }
}
