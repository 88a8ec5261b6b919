/*
 * A ListAdapter over ResponseMenu rows that diffs lists with MenuDiffCallback. Each bound row
 * shows the name with its icon above it and the badge. A tap sends the row's MenuItem to the given
 * function.
 */
package menulist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.MenuDiffCallback
import kr.co.solvemex.office.databinding.ItemBottomNavigationBinding
import kr.co.solvemex.office.network.model.menu.ResponseMenu
import office.types.MenuItem

/**
 * The full menu's modules: icon, name and new-item badge; a tap opens the module.
 */
class MenuAdapter(private val onMenuClick: (MenuItem) -> Unit) : ListAdapter<ResponseMenu, MenuAdapter.MenuViewHolder>(MenuDiffCallback()) {

    class MenuViewHolder(val binding: ItemBottomNavigationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuViewHolder(ItemBottomNavigationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) = with(holder.binding) {
        val menu = getItem(position)
        title.text = menu.getMenuName(root.context)
        /**
         * The icon goes in the top slot, so it sits above the name.
         */
        title.setCompoundDrawablesWithIntrinsicBounds(0, menu.getResourceId(), 0, 0)
        /**
         * A zero or negative count hides the badge.
         */
        badge.isVisible = menu.badgeCount > 0
        badge.text = menu.badgeText
        /**
         * Always hidden in this list.
         */
        editIcon.isVisible = false
        /**
         * Rows without a MenuItem ignore taps.
         */
        root.setOnClickListener { menu.menu?.let(onMenuClick) }
    }
}
