package app.ixvomex

import kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel

/**
 * The shared-mail read screen as its Hilt base and the DI know it; the screen itself is
 * MailReadFragment.
 */
abstract class IxvoMexReadFragment : HiltBaseMailReadFragment<IxvoMexReadViewModel>()
