package menu

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseBoard

/**
 * Rows of the checkable board tree (BoardSelectionSheet, app.sidemenu.SideMenuAdapter); each row
 * names the layout it is drawn with, which is also its view type.
 */
sealed class MenuItem {
    abstract val id: String
    abstract val title: String
    abstract val _LAYOUT_RES: Int

    /** A board; equal rows stand for the same board, whatever their selection. */
    data class ChildMenuItem(val boardId: String, override val title: String, val iconRes: Int) : MenuItem() {
        constructor(board: ResponseBoard) : this(board.id, board.title, board.icon)

        var selected = false
        var highlighted = false
        var disabled = false

        override val id: String
            get() = boardId
        override val _LAYOUT_RES: Int
            get() = R.layout.item_side_menu_child
    }

    data class CategoryMenuItem(override val id: String, override val title: String) : MenuItem() {
        override val _LAYOUT_RES: Int
            get() = R.layout.item_side_menu_category
    }

    data class HeaderMenuItem(override val title: String) : MenuItem() {
        override val id: String
            get() = title
        override val _LAYOUT_RES: Int
            get() = R.layout.item_side_menu_header
    }

    object DividerMenuItem : MenuItem() {
        override val id = "divider"
        override val title = ""
        override val _LAYOUT_RES: Int
            get() = R.layout.item_side_menu_divider
    }

    object SeparatorMenuItem : MenuItem() {
        override val id = "separator"
        override val title = ""
        override val _LAYOUT_RES: Int
            get() = R.layout.item_bold_divider
    }
}
