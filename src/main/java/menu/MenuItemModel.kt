/*
 * A checkable row whose id is the name of a ListScope constant and whose title is that scope's
 * label.
 */
package menu

import android.content.Context
import kotlinx.parcelize.Parcelize
import kr.co.solvemex.office.R
import office.types.ListScope
import solvatra.Checkable

/** A row of the post's notice scope sheet: the scope by name, with its label. */
@Parcelize
data class MenuItemModel(override val id: String, override val title: String) : Checkable {

    /**
     * The when covers every ListScope, so a new constant must get a label here before this
     * compiles.
     */
    constructor(scope: ListScope, context: Context) : this(
        scope.name,
        context.getString(
            when (scope) {
                ListScope.ENTIRE -> R.string.post_write_scope_entire
                ListScope.BOARD -> R.string.post_write_scope_board
                ListScope.RECENT -> R.string.post_write_scope_recent
            }
        )
    )

    /**
     * Only ids made from a ListScope name parse. Any other id makes valueOf throw
     * IllegalArgumentException.
     */
    val scope: ListScope get() = ListScope.valueOf(id)
}
