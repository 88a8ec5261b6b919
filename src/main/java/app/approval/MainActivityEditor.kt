package app.approval

import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.ui.views.SynapEditorWebView

/** The editor setting the write screens open their editor with: the editor page the app carries. */
val MainActivity.editorConfig: String get() = SynapEditorWebView.EDITOR_PAGE
