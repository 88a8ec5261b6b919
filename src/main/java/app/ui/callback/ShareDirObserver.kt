/*
 * Rebuilds the share sheet's user list on each change and puts the user count into the save
 * button's label.
 */
package app.ui.callback

import androidx.lifecycle.Observer
import app.file.action.ShareDirBottomSheet
import app.filebrowser.SharedUserAdapter
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseShareUser

/**
 * Shows the users the folder is shared with, and their count on the save button.
 */
class ShareDirObserver(private val sheet: ShareDirBottomSheet) : Observer<List<ResponseShareUser>> {
    override fun onChanged(value: List<ResponseShareUser>) {
        // Changes that arrive after the sheet's view is gone are dropped.
        val binding = sheet.binding ?: return
        // The adapter gets its own mutable copy, not the observed list.
        binding.sharedUserList.adapter = SharedUserAdapter(value.toMutableList(), sheet)
        binding.titleLayout.secondaryButton.text = sheet.getString(R.string.n_decided, value.size)
    }
}
