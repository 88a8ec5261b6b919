/*
 * Records a loaded directory tree as the MyDir special directory. It hands putSpecialDir the
 * tree's id, a localized title, whether the tree has subdirectories, and the captured expanded
 * flag.
 */
package app.file.action

import android.content.Context
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseDirTree
import kr.co.solvemex.office.ui.file.FileListViewModel
import office.types.FolderCategory

internal class MyDirSelectLambda(
    private val model: FileListViewModel,
    private val context: Context,
    private val expanded: Boolean
) : Function1<ResponseDirTree, Unit> {
    override fun invoke(tree: ResponseDirTree) {
        val category = FolderCategory.MyDir
        val id = tree.id
        val title = context.getString(R.string.my_dir)
        // A tree with at least one branch counts as having subdirectories.
        val hasSubDirs = !tree.branches.isEmpty()
        model.putSpecialDir(context, category, id, title, hasSubDirs, expanded)
    }
}
