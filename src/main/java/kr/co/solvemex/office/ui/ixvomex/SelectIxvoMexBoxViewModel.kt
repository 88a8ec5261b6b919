package kr.co.solvemex.office.ui.ixvomex

import android.content.Context
import app.board.model.MailBox
import app.repository.IxvoMexRepository
import kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel

/**
 * Adds no members; the repository is held but not used by any code here.
 */
class SelectIxvoMexBoxViewModel(val repository: IxvoMexRepository) : BaseSelectMailBoxViewModel() {

    /** Mail moves into the account's own labels only; all, inbox and sent are views, not labels. */
    override fun createMailBoxItems(context: Context, list: List<*>, isShared: Boolean): List<MailBox> =
        super.createMailBoxItems(context, list, isShared).filter { !it.isCustomFolder() }

}
