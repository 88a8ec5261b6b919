package ui.setting

import kr.co.solvemex.office.network.model.account.ResponseNode

/** Selects the full name of a node. */
val fullNameSelector: (ResponseNode) -> String? = { it.fullName }
