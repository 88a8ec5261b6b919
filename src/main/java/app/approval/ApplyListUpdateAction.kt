/*
 * Wraps the write view model's related-document add as a function value, passing each selected
 * list straight to addRelatedDocuments.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

/**
 * 관련 문서 목록 갱신 람다.
 */
class ApplyListUpdateAction(private val model: DocumentWriteViewModel) :
    (List<ResponseRelatedDocument>) -> Unit {
    override fun invoke(selected: List<ResponseRelatedDocument>) {
        model.addRelatedDocuments(selected)
    }
}
