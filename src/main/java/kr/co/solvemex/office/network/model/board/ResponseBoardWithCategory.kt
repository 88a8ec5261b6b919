/*
 * Holds a server board list split into categorized and uncategorized boards, and turns it into
 * menu trees for the side menu and for checkable pickers. Both tree builders sort nodes into three
 * buckets by AccessScope: category nodes (with their boards as children) go in first, and
 * uncategorized boards are appended after them. Each non-empty bucket is then wrapped under a
 * header, in public, group, user order. toWritableBoardsWithCategory yields a copy holding only
 * writable boards, which can then be fed to the same builders.
 */
package kr.co.solvemex.office.network.model.board

import android.content.Context
import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize
import kr.co.solvemex.office.R
import menu.MenuItem
import app.tree.ListItem
import app.tree.TreeNode
import office.types.AccessScope

@Parcelize
data class ResponseBoardWithCategory(
    @field:JsonName("category_list")
    val categories: List<Category> = emptyList(),
    @field:JsonName("no_category_board_list")
    val noCategoryBoards: List<ResponseBoard> = emptyList()
): Parcelable {

    /**
     * Uncategorized boards come first, then each category's boards in category order; being a
     * getter, it rebuilds the list on every access, including each isBoardEmpty/isBoardNotEmpty
     * call.
     */
    val allBoards get() = noCategoryBoards + categories.flatMap { it.boards }

    val isBoardEmpty get() = allBoards.isEmpty()
    val isBoardNotEmpty get() = allBoards.isNotEmpty()

    /**
     * For example, with showRecent on, one public category of two boards and one uncategorized
     * group board give: recent, important, divider, public header [divider, category(2 boards),
     * divider], divider, group header [board].
     */
    fun toSideMenuTreeNode(context: Context, showRecent: Boolean = true): List<TreeNode<ListItem>> {
        val publicBoards = mutableListOf<TreeNode<ListItem>>()
        val groupBoards = mutableListOf<TreeNode<ListItem>>()
        val userBoards = mutableListOf<TreeNode<ListItem>>()

        // groupBy keeps the order in which types first appear and the category order within each
        // type; the when has no else, so it compiles only while these three cases cover
        // AccessScope.
        categories.groupBy { it.boardType }.forEach {
            val boards = when (it.key) {
                AccessScope.PUBLIC -> publicBoards
                AccessScope.GROUP -> groupBoards
                AccessScope.USER -> userBoards
            }

            it.value.forEachIndexed { index, category ->
                // Each category is preceded by a divider; the last one of a type is also followed by one
                boards.add(TreeNode<ListItem>(ListItem.DividerItem))

                boards.add(TreeNode<ListItem>(ListItem.CategoryItem(category.categoryId.toString(), category.categoryName)).apply {
                    category.boards.forEach { addChild(TreeNode<ListItem>(ListItem.SelectableItem.MailMenuItem(it))) }
                })

                if (index == it.value.lastIndex) {
                    boards.add(TreeNode<ListItem>(ListItem.DividerItem))
                }
            }
        }

        // Appended after every category node of the same type, so uncategorized boards sit below
        // that type's closing divider.
        noCategoryBoards.forEach {
            val treeNode = TreeNode<ListItem>(ListItem.SelectableItem.MailMenuItem(it))
            when (it.boardType) {
                AccessScope.PUBLIC -> publicBoards.add(treeNode)
                AccessScope.GROUP -> groupBoards.add(treeNode)
                AccessScope.USER -> userBoards.add(treeNode)
            }
        }

        return buildList<TreeNode<ListItem>> {
            if (showRecent) {
                add(
                    TreeNode(
                        ListItem.SelectableItem.MailMenuItem(
                            "recent",
                            context.getString(R.string.recent_board),
                            menuIconResId = R.drawable.ic_list_clock
                        )
                    )
                )
                add(
                    TreeNode(
                        ListItem.SelectableItem.MailMenuItem(
                            "important",
                            context.getString(R.string.star_board),
                            menuIconResId = R.drawable.ic_list_important
                        )
                    )
                )
                add(TreeNode<ListItem>(ListItem.DividerItem))
            }

            if (publicBoards.isNotEmpty()) {
                val item = TreeNode<ListItem>(ListItem.TitleHeader(context.getString(R.string.org_board)))
                item.addChildren(publicBoards)
                add(item)
            }

            // The divider is added whenever this bucket is non-empty, so it still leads the list
            // when there are no public boards and showRecent is false.
            if (groupBoards.isNotEmpty()) {
                add(TreeNode<ListItem>(ListItem.DividerItem))

                val item = TreeNode<ListItem>(ListItem.TitleHeader(context.getString(R.string.group_board)))
                item.addChildren(groupBoards)
                add(item)
            }

            if (userBoards.isNotEmpty()) {
                add(TreeNode<ListItem>(ListItem.DividerItem))

                val item = TreeNode<ListItem>(ListItem.TitleHeader(context.getString(R.string.group_board)))
                item.addChildren(userBoards)
                add(item)
            }
        }
    }

    /**
     * Same bucketing as the side menu but with MenuItem nodes and no recent/important entries; any
     * board whose ChildMenuItem id is in disableItemIds is kept but flagged disabled.
     */
    fun toCheckableTreeNode(context: Context, disableItemIds: List<String> = emptyList()): List<TreeNode<MenuItem>> {
        val publicBoards = mutableListOf<TreeNode<MenuItem>>()
        val groupBoards = mutableListOf<TreeNode<MenuItem>>()
        val userBoards = mutableListOf<TreeNode<MenuItem>>()

        val boardsMap = categories.groupBy { it.boardType }
        // Counts every board of a type, categorized or not, for the closing-divider test on the
        // last category.
        val allBoardsMap = allBoards.groupBy { it.boardType }

        boardsMap.forEach {
            val boards = when (it.key) {
                AccessScope.PUBLIC -> publicBoards
                AccessScope.GROUP -> groupBoards
                AccessScope.USER -> userBoards
            }

            it.value.forEachIndexed { index, category ->
                boards.add(TreeNode<MenuItem>(MenuItem.DividerMenuItem))

                boards.add(TreeNode<MenuItem>(MenuItem.CategoryMenuItem(category.categoryId.toString(), category.categoryName)).apply {
                    category.boards.forEach {
                        val menuItem = MenuItem.ChildMenuItem(it)
                        if (disableItemIds.contains(menuItem.id)) menuItem.disabled = true
                        addChild(TreeNode<MenuItem>(menuItem))
                    }
                })

                // A closing divider only when boards of this type remain outside the last category
                if (index == it.value.lastIndex && category.boards.size != allBoardsMap[it.key].orEmpty().size) {
                    // Example: a public last category with 3 boards against 5 public boards
                    // overall gives 3 != 5, so a divider is added; if those 3 are all the public
                    // boards, none is.
                    boards.add(TreeNode<MenuItem>(MenuItem.DividerMenuItem))
                }
            }
        }

        // Disabling is applied here too, so uncategorized boards follow the same id rule as boards
        // inside categories.
        noCategoryBoards.forEach {
            val menuItem = MenuItem.ChildMenuItem(it)
            if (disableItemIds.contains(menuItem.id)) menuItem.disabled = true
            val treeNode = TreeNode<MenuItem>(menuItem)
            when (it.boardType) {
                AccessScope.PUBLIC -> publicBoards.add(treeNode)
                AccessScope.GROUP -> groupBoards.add(treeNode)
                AccessScope.USER -> userBoards.add(treeNode)
            }
        }

        return buildList<TreeNode<MenuItem>> {
            if (publicBoards.isNotEmpty()) {
                val item = TreeNode<MenuItem>(MenuItem.HeaderMenuItem(context.getString(R.string.org_board)))
                item.addChildren(publicBoards)
                add(item)
            }

            if (groupBoards.isNotEmpty()) {
                // Separators between headers are SeparatorMenuItem, unlike the DividerMenuItem
                // used around categories.
                add(TreeNode<MenuItem>(MenuItem.SeparatorMenuItem))

                val item = TreeNode<MenuItem>(MenuItem.HeaderMenuItem(context.getString(R.string.group_board)))
                item.addChildren(groupBoards)
                add(item)
            }

            if (userBoards.isNotEmpty()) {
                add(TreeNode<MenuItem>(MenuItem.SeparatorMenuItem))

                val item = TreeNode<MenuItem>(MenuItem.HeaderMenuItem(context.getString(R.string.group_board)))
                item.addChildren(userBoards)
                add(item)
            }
        }
    }

    /**
     * Categories are kept even when filtering empties them: a category with only read-only boards
     * remains with an empty board list and still yields a category node.
     */
    fun toWritableBoardsWithCategory() = ResponseBoardWithCategory(
        categories = categories.map {
            it.copy(boards = it.boards.filter { it.isWritable })
        },
        noCategoryBoards = noCategoryBoards.filter { it.isWritable }
    )

    /**
     * One category as sent by the server; boardType alone picks the bucket its node lands in,
     * whatever the types of the boards inside it.
     */
    @Parcelize
    data class Category(
        @field:JsonName("category_id")
        val categoryId: Int,
        @field:JsonName("category_name")
        val categoryName: String,
        @field:JsonName("board_type")
        val boardType: AccessScope,
        @field:JsonName("board_list")
        val boards: List<ResponseBoard>
    ): Parcelable
}
