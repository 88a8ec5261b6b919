/*
 * Lets ListAdapter match menu entries. Items are the same when they are equal by equals, and their
 * contents count as unchanged when their menuType values match.
 */
package app.ui.click

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.menu.ResponseMenu

class MenuDiffCallback : DiffUtil.ItemCallback<ResponseMenu>() {
    override fun areItemsTheSame(oldItem: ResponseMenu, newItem: ResponseMenu): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ResponseMenu, newItem: ResponseMenu): Boolean {
        return oldItem.menuType == newItem.menuType
    }
}
