/*
 * Stores a fetched result as the view model's approval config; any other type, or null, throws on
 * the cast.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

class SetConfigLambda(private val model: DocumentWriteViewModel) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        model.approvalConfig = it as ResponseApprovalConfig
    }
}
