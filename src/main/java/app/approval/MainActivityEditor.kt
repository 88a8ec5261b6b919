package app.approval

import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.ui.views.SynapEditorWebView

/** The editor setting the write screens open their editor with: the editor page the app carries. */
val MainActivity.editorConfig: String get() = SynapEditorWebView.EDITOR_PAGE

/** The navigation button of a list screen's bar opens the side menu. */
fun MainActivity.onNavButtonClick() = binding.drawerLayout.openDrawer(android.view.Gravity.START)

/** The navigation button of a list screen opens the side menu. */
fun app.mail.select.BaseNavFragment<*>.onNavClick() = openDrawer()
