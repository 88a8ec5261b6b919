/*
 * Matches a list item whose id equals the view model's selectedBoxId, which is read on each call.
 */
package app.approval

import app.tree.ListItem
import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.ui.approval.DocumentListViewModel

class MatchesDocumentIdPredicate(
    val viewModel: DocumentListViewModel
) : Lambda<Boolean>(1), (ListItem) -> Boolean {

    override fun invoke(item: ListItem) =
        item.id == viewModel.selectedBoxId
}
