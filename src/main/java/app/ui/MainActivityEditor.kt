package app.ui

import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.ui.views.SynapEditorWebView

/** The editor setting the post editor loads with: the editor page the app carries. */
fun MainActivity.menuItem(): String = SynapEditorWebView.EDITOR_PAGE
