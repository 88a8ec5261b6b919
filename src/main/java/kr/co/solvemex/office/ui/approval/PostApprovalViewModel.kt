package kr.co.solvemex.office.ui.approval

import androidx.lifecycle.ViewModel

import app.repository.ApprovalRepository

/**
 * Only holds the repository; this view model defines no state of its own.
 */
class PostApprovalViewModel(val repository: ApprovalRepository) : ViewModel()
