/*
 * Two callbacks of the post editor's notice sheet. Both write the picked item's scope into the
 * editor's view model, and only the second also dismisses the sheet.
 */
package app.ui

import menu.MenuItemModel
import solvatra.CheckableBottomSheet2

/** A scope picked in the notice sheet of the post editor becomes the post's scope. */
class PostWriteDialogCallback(private val fragment: PostWriteFragment) : (MenuItemModel, CheckableBottomSheet2<MenuItemModel>) -> Unit {
    override fun invoke(item: MenuItemModel, sheet: CheckableBottomSheet2<MenuItemModel>) {
        // The sheet stays open, so each new pick replaces the scope that observers see.
        fragment.viewModel.scopeLiveData.value = item.scope
    }
}

/** The notice sheet's done button: the checked scope is kept and the sheet closes. */
class ClearDraftAction(private val fragment: PostWriteFragment) : (MenuItemModel, CheckableBottomSheet2<MenuItemModel>) -> Unit {
    override fun invoke(item: MenuItemModel, sheet: CheckableBottomSheet2<MenuItemModel>) {
        fragment.viewModel.scopeLiveData.value = item.scope
        sheet.dismiss()
    }
}
