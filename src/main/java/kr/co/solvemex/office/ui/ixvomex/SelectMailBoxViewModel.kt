/*
 * Uses the base class's mail box selection as it is, keeping a MailRepository in source.
 */
package kr.co.solvemex.office.ui.ixvomex

import app.repository.MailRepository
import kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel

class SelectMailBoxViewModel(val source: MailRepository) : BaseSelectMailBoxViewModel() {
}
