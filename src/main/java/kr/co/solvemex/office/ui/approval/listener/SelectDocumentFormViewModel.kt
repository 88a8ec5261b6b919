/*
 * Holds the approval form list as a LiveData pair: the mutable side is written to, the read-only
 * view is observed.
 */
package kr.co.solvemex.office.ui.approval.listener

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ApprovalRepository

class SelectDocumentFormViewModel(
    val repository: ApprovalRepository
) : ViewModel() {

    val mutableForms = MutableLiveData<List<Any>>()
    val forms: LiveData<List<Any>> = mutableForms
}
