/*
 * Passes the view model's documentId to onSelected, reading it at call time rather than when the
 * action is built.
 */
package app.hr.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel

class VacationSelectionAction(private val onSelected: (Long) -> Unit, private val base: VacationDetailViewModel) : Lambda<Unit>(0), Function0<Unit>{
    override fun invoke() {
        onSelected(base.documentId)
    }
}
