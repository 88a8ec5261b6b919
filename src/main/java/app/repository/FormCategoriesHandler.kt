/*
 * First step of a two-request chain. Once the form categories arrive, it requests the form list
 * and hands the categories, the caller's callback and the repository context to
 * FormCategoryCallback, which handles that second answer.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseFormCategory
import kr.co.solvemex.office.network.model.common.BaseResponse

class FormCategoriesHandler(
    private val repository: ApprovalRepository,
    private val callback: (List<ResponseFormCategory>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseFormCategory>>?>(context) {
    override fun onSuccess(o: BaseResponse<List<ResponseFormCategory>>?) {
        // A null body or null data ends the chain here, and the callback is never called.
        o?.data?.let { categories ->
            repository.approvalService.requestForms().enqueue(FormCategoryCallback(categories, callback, repository.context))
        }
    }
}
