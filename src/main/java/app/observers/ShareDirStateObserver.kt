/*
 * Each new user list is filtered again with the current search text, or empty text when the view
 * is gone.
 */
package app.observers

import androidx.lifecycle.Observer
import app.file.action.ShareDirBottomSheet
import kr.co.solvemex.office.network.model.file.ResponseShareUser

/**
 * Lists the users the folder can still be shared with, filtered by the search text.
 */
class ShareDirStateObserver(private val sheet: ShareDirBottomSheet) : Observer<List<ResponseShareUser>> {
    override fun onChanged(value: List<ResponseShareUser>) {
        sheet.filterUserList(value, sheet.binding?.searchEdit?.text?.toString().orEmpty())
    }
}
