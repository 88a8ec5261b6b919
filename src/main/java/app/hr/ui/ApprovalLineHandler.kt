package app.hr.ui

import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine

/**
 * Stores the loaded approval line, then rebuilds the displayed lines. It throws if toggleState has
 * no value yet.
 */
class ApprovalLineHandler(private val base: ApprovalViewModelBase) : Lambda<Unit>(1), Function1<ResponseApprovalLine, Unit> {
    override fun invoke(line: ResponseApprovalLine) {
        base.approvalLine = line
        base.refineApprovalLines(base.toggleState.value!!)
    }
}
