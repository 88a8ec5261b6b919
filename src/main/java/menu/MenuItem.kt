/*
 * A sealed tree of rows: boards, categories, headers and two fixed separators. Each row gives an
 * id and a title, and _LAYOUT_RES serves both as the layout to inflate and as the view type. Only
 * ChildMenuItem carries mutable state.
 */
package menu

import app.tree.Identifiable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseBoard

/**
 * Rows of the checkable board tree (BoardSelectionSheet, app.sidemenu.SideMenuAdapter); each row
 * names the layout it is drawn with, which is also its view type.
 */
sealed class MenuItem : Identifiable {
    abstract override val id: String
    abstract val title: String
    /**
     * Two rows with the same layout share a view type, so they must be bound the same way.
     */
    abstract val _LAYOUT_RES: Int

    /** A board; equal rows stand for the same board, whatever their selection. */
    @Parcelize
    data class ChildMenuItem(val boardId: String, override val title: String, val iconRes: Int) : MenuItem() {
        constructor(board: ResponseBoard) : this(board.id, board.title, board.icon)

        /**
         * Not written to a Parcel: after the row is restored, selected, highlighted and disabled
         * are all false again.
         */
        @IgnoredOnParcel
        var selected = false
        @IgnoredOnParcel
        var highlighted = false
        @IgnoredOnParcel
        var disabled = false

        override val id: String
            get() = boardId
        override val _LAYOUT_RES: Int
            get() = R.layout.item_side_menu_child
    }

    @Parcelize
    data class CategoryMenuItem(override val id: String, override val title: String) : MenuItem() {
        override val _LAYOUT_RES: Int
            get() = R.layout.item_side_menu_category
    }

    @Parcelize
    data class HeaderMenuItem(override val title: String) : MenuItem() {
        /**
         * Two headers with the same title share an id.
         */
        override val id: String
            get() = title
        override val _LAYOUT_RES: Int
            get() = R.layout.item_side_menu_header
    }

    @Parcelize
    object DividerMenuItem : MenuItem() {
        /**
         * Fixed ids. Each object has a single instance, so every divider row has the same id.
         */
        override val id: String
            get() = "divider"
        override val title: String
            get() = ""
        override val _LAYOUT_RES: Int
            get() = R.layout.item_side_menu_divider
    }

    @Parcelize
    object SeparatorMenuItem : MenuItem() {
        override val id: String
            get() = "separator"
        override val title: String
            get() = ""
        override val _LAYOUT_RES: Int
            get() = R.layout.item_bold_divider
    }
}
