package kr.co.solvemex.office.ui.ixvomex

import app.repository.IxvoMexRepository
import kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel

/**
 * Adds no members; the repository is held but not used by any code here.
 */
class SelectIxvoMexBoxViewModel(private val repository: IxvoMexRepository) : BaseSelectMailBoxViewModel() {

}
