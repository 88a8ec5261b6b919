/*
 * Sends a post approval request for a document to the chosen user ids, calling callback on success
 * and onError otherwise.
 */
package kr.co.solvemex.office.ui.approval

import app.repository.ErrorMappingCallback
import kr.co.solvemex.office.network.model.approval.RequestPostApproval

import androidx.lifecycle.ViewModel

import app.repository.ApprovalRepository

/**
 * Asks line members to approve a completed document afterwards (post approval).
 */
class PostApprovalViewModel(val repository: ApprovalRepository) : ViewModel() {
    /**
     * onError defaults to doing nothing, so callers that omit it get no failure signal.
     */
    fun submitApproval(
        documentId: Long, users: List<Long>, callback: () -> Unit, onError: (String) -> Unit = {}) {
        repository.approvalService.requestPostApproval(documentId, RequestPostApproval(users))
            .enqueue(ErrorMappingCallback(callback, onError, repository, repository.context))
    }
}
