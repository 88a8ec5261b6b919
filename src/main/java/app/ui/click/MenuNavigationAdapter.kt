/*
 * Draws the cells of a bottom navigation bar from ResponseMenu lists diffed with MenuDiffCallback.
 * Selection and edit mode are not kept here. Each bind asks the NavigationListener for the
 * selected MenuItem and for isEditMode. A tap writes the new selection back through
 * setSelectedMenu and then rebinds every row, so the old and new selected cells both redraw.
 */
package app.ui.click

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemBottomNavigationBinding
import kr.co.solvemex.office.network.model.menu.ResponseMenu
import office.types.MenuItem

class MenuNavigationAdapter(
    @JvmField val listener: NavigationListener
) : ListAdapter<ResponseMenu, MenuNavigationAdapter.MenuViewHolder>(MenuDiffCallback()) {

    interface NavigationListener {

        fun getSelectedMenu(): MenuItem

        fun setSelectedMenu(menuItem: MenuItem)

        fun isEditMode(): Boolean

        /** A tap on a menu of the bar selects it. */
        fun onMenuClick(menuItem: MenuItem?) { menuItem?.let { setSelectedMenu(it) } }
    }

    class MenuViewHolder(val binding: ItemBottomNavigationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            ItemBottomNavigationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) = with(holder) {

        val menu = getItem(position)
        // With fewer than 5 menus each cell takes MATCH_PARENT width; with 5 or more each cell
        // wraps its content.
        binding.root.layoutParams.width = if (itemCount < 5) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.badge.apply {

            // For MailAlarm and TotalAlarm, binding while the menu is selected sets badgeCount to
            // 0 on the list item itself. The badge therefore stays hidden on later binds of that
            // same object.
            if (menu.menu == MenuItem.MailAlarm || menu.menu == MenuItem.TotalAlarm) {
                if (menu.menu === listener.getSelectedMenu()) {
                    menu.badgeCount = 0L
                }
            }
            // Badges are hidden in edit mode, whatever the count.
            this.isVisible = menu.badgeCount > 0 && !listener.isEditMode()
            text = menu.badgeText
        }
        binding.title.apply {

            // The selected menu is matched by identity (===), and no cell shows as selected while
            // edit mode is on.
            this.isSelected = menu.menu === listener.getSelectedMenu() && !listener.isEditMode()
            text = menu.getMenuName(context)

            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // the intrinsic size first or the icon would not appear.
            val icon = resources.getDrawable(menu.getSmallResourceId(), null).also { icon ->
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            }

            val color = context.getColor(if (this.isSelected) R.color.primary else R.color.primary_light)
            // From API 29 the filter is set through the colorFilter property. Older versions use
            // setColorFilter(color, mode). Both tint with SRC_ATOP in primary when selected and
            // primary_light otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                icon.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            } else {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            setCompoundDrawables(null, icon, null, null)
        }
        binding.editIcon.isVisible = listener.isEditMode()
        // A tap with a null menu changes nothing, but notifyDataSetChanged still rebinds all rows.
        binding.root.setOnClickListener {
            menu.menu?.let { listener.setSelectedMenu(it) }
            notifyDataSetChanged()
        }
    }
}
