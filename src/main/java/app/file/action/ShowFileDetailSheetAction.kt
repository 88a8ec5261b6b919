/*
 * Opens ShareDirBottomSheet for the item: the item goes into the sheet's arguments as a Parcelable
 * under the key "item", and BottomSheetLauncher shows it only while the fragment has an activity.
 */
package app.file.action

import android.os.Bundle
import app.util3.BottomSheetLauncher
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class ShowFileDetailSheetAction(
    private val item: ResponseFileOrDir,
    private val shareDirList: FileListFragment
) :
    (() -> Unit) {
    override fun invoke() {
        val bundle = Bundle().apply {
            putParcelable("item", item)
        }
        val sheet = ShareDirBottomSheet().apply { arguments = bundle }
        shareDirList.activity?.let { BottomSheetLauncher.show(it, sheet) }
    }
}
