/*
 * Connects a search adapter's listener to the mail list fragment and reads the query from the top
 * navigation bar's search field.
 */
package app.mail2

import app.selection.SearchAdapter
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.basemail.BaseMailListViewModel

class RecipientSearchBridge(
    private val fragment: MailListFragment<*>
): SearchAdapter.SearchListener {
    
    override fun onItemClick(index: Int) {
        fragment.hideKeyboard()
        // This throws when the fragment has no top navigation bar.
        val topBar = fragment.topNavigationBar!!
        val query = topBar.searchField.text.toString()
        // An empty query only shows a snackbar; otherwise the search runs under the title at the
        // clicked index.
        if (query.isEmpty()) {
            val activity = fragment.activity ?: return
            activity.showSnackbar(R.string.message_15325755)
        } else {
            fragment.viewModel.search(fragment.getTitleAt(index), query)
        }
    }

    override fun getText(): String = fragment.topNavigationBar!!.searchField.text.toString()
    
    
}
