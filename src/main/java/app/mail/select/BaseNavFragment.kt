/*
 * Base for list screens that share a top navigation bar with a selection mode and a search bar,
 * and that work with the MainActivity side menu and top bar. onViewCreated takes the bar from the
 * screen's own binding type, and initObservers wires its buttons. Each mode is tracked only by the
 * visibility of a bar layout: layoutOne for selection and layoutFour for search. So each button
 * toggles by checking that visibility, and back presses and view teardown replay the same clicks.
 * Subclasses fill in the empty hooks for side menu taps, select-all and menu choices, and report
 * selection counts through onPositionChanged.
 */
package app.mail.select

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.tree.ListItem
import app.tree.TreeNode
import app.tree.adapter.SideMenuAdapter
import app.util3.getThemeAttr
import app.util4.TimePickerUtils.setImageButtonEnabled as setButtonEnabled
import app.widget.setTextButtonEnabled
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.databinding.FragmentAlarmListBinding
import kr.co.solvemex.office.databinding.FragmentCertificateListBinding
import kr.co.solvemex.office.databinding.FragmentContactListBinding
import kr.co.solvemex.office.databinding.FragmentDocumentListBinding
import kr.co.solvemex.office.databinding.FragmentFileListBinding
import kr.co.solvemex.office.databinding.FragmentMailListBinding
import kr.co.solvemex.office.databinding.FragmentOrganizationBinding
import kr.co.solvemex.office.databinding.FragmentPayListBinding
import kr.co.solvemex.office.databinding.FragmentPostListBinding
import kr.co.solvemex.office.databinding.FragmentScheduleBinding
import kr.co.solvemex.office.databinding.FragmentSelectContactListBinding
import kr.co.solvemex.office.databinding.FragmentVacationListBinding
import kr.co.solvemex.office.databinding.FragmentWorkCheckBinding
import kr.co.solvemex.office.databinding.FragmentWorkPlaceSearchBinding
import kr.co.solvemex.office.databinding.FragmentWorkRequestListBinding
import kr.co.solvemex.office.databinding.FragmentWorkStatusBinding
import kr.co.solvemex.office.databinding.ViewTopNavigationBarBinding
import kr.co.solvemex.office.ui.views.ItemCheckBox

/**
 * T is the screen's view binding; only the binding types matched in onViewCreated get a bar, and
 * any other leaves the field null.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseNavFragment<T : ViewBinding> : BindingFragment<T>() {

    /**
     * Holds the current view's bar binding, and is null before onViewCreated and after
     * onDestroyView, which is why calls reach it through !! or ?. so often.
     */
    @JvmField
    var topNavigationBar: ViewTopNavigationBarBinding = noBar()

    override fun onDestroyView() {
        // If the search bar is still open, its close button is clicked so hideSearchBar clears the
        // query and restores the activity's side menu and action bar before the view is torn down.
        if (isHighlightEnabled()) {
            topNavigationBar!!.buttonFive.performClick()
        }
        super.onDestroyView()
        // Cleared after super so the fragment stops holding the destroyed view's bar.
        topNavigationBar = noBar()
    }

    fun updateSideMenuNodes(items: List<TreeNode<ListItem>>) {
        // Does nothing when the host is not MainActivity.
        val activity = activity as? MainActivity ?: return
        activity.createOrUpdateSideMenuNodes(items)
    }

    /**
     * Null unless the host is MainActivity.
     */
    val sideMenuAdapter: SideMenuAdapter? get() = (activity as? MainActivity)?.treeAdapter

    /**
     * A row of the side menu was tapped; each module opens what the row stands for.
     */
    open fun onItemClicked(item: ListItem.SelectableItem) {}

    /** Reloads what the side menu shows (e.g. the counts beside its boxes). */
    open fun refreshMenu() {}

    /**
     * The action button of a side menu row was tapped.
     */
    open fun onItemActionClicked(item: ListItem.SelectableItem.MailMenuItem) {}

    /**
     * Hiding layoutOne is what makes isSelectionMode false again, so the next buttonThree tap
     * opens the mode.
     */
    open fun closeSelectionMode() {
        setNavigationMode(1)

        topNavigationBar!!.layoutOne.visibility = View.GONE

        (activity as? MainActivity)?.apply {
            // Flips the side menu from its current state instead of setting a fixed value.
            setSideMenuOpen(!isSideMenuOpen, animation = true)
            setActionBarMode(0)
        }
    }

    open fun openSelectionMode() {
        setNavigationMode(2)

        topNavigationBar!!.apply {
            // Nothing is selected on entry, so the checkbox starts at NONE and the three icon
            // actions stay disabled until onPositionChanged reports a count above zero.
            checkBox.setStatus1(ItemCheckBox.Status2.NONE)

            layoutOne.visibility = View.VISIBLE
            imageButtonOne.setButtonEnabled(false)
            imageButtonTwo.setButtonEnabled(false)
            imageButtonThree.setButtonEnabled(false)
        }

        (activity as? MainActivity)?.apply {
            setSideMenuOpen(false, animation = true)
            setActionBarMode(1)
        }
    }

    open fun openDrawer() {
        (activity as? MainActivity)?.apply {
            // Opens the MainActivity drawer from the start edge; other hosts get no drawer.
            binding.drawerLayout
                .openDrawer(Gravity.START)
        }
    }

    open fun openSearchBar() {
        topNavigationBar!!.apply {
            // Showing layoutFour is what isHighlightEnabled reads, so the search button, back
            // press and onDestroyView all switch to closing the bar.
            layoutFour.visibility = View.VISIBLE

            searchField.apply {
                setText("")
                requestFocus()
                // Shows the keyboard once the field has taken focus
                postDelayed({
                    context.getSystemService(InputMethodManager::class.java)
                        ?.showSoftInput(this, 0)
                }, 100)
            }
        }

        (activity as? MainActivity)?.apply {
            setSideMenuOpen(false, animation = true)
            setActionBarMode(1)
        }
    }

    /** Empties the search field; screens that keep their own query also reset it. */
    open fun clearSearch() {
        topNavigationBar.searchField.setText("")
    }

    /**
     * Clears first so subclasses that override clearSearch can reset their own query before the
     * bar goes away; the result is always false.
     */
    open fun hideSearchBar(): Boolean {
        clearSearch()
        topNavigationBar!!.layoutFour.visibility = View.GONE
        (activity as? MainActivity)?.apply {
            setSideMenuOpen(!isSideMenuOpen, animation = true)
            setActionBarMode(0)
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resets the activity's shared top bar (logo hidden, no title icon, no navigation
        // listener, empty subtitle) so nothing carries over from the previous screen; subclasses
        // set their own values afterwards.
        setLogoImage(View.GONE, 0, 0)
        setTitleIcon(null)
        setNavigationClickListener(null)
        setSubtitleText("")

        // The bar sits under different property names across the bindings (selectionNavigationBar,
        // topNavigationBar, topNavigationBarBinding), so it is picked by the binding's runtime
        // type.
        topNavigationBar = when (val binding = binding) {
            is FragmentContactListBinding -> binding.selectionNavigationBar
            is FragmentMailListBinding -> binding.topNavigationBarBinding
            is FragmentSelectContactListBinding -> binding.topNavigationBarBinding
            is FragmentAlarmListBinding -> binding.topNavigationBarBinding
            is FragmentFileListBinding -> binding.topNavigationBarBinding
            is FragmentPostListBinding -> binding.topNavigationBarBinding
            is FragmentDocumentListBinding -> binding.topNavigationBarBinding
            is FragmentScheduleBinding -> binding.topNavigationBar
            is FragmentOrganizationBinding -> binding.topNavigationBarBinding
            is FragmentPayListBinding -> binding.topNavigationBarBinding
            is FragmentVacationListBinding -> binding.topNavigationBarBinding
            is FragmentWorkCheckBinding -> binding.topNavigationBarBinding
            is FragmentWorkRequestListBinding -> binding.topNavigationBarBinding
            is FragmentWorkStatusBinding -> binding.topNavigationBarBinding
            is FragmentWorkPlaceSearchBinding -> binding.topNavigationBarBinding
            is FragmentCertificateListBinding -> binding.topNavigationBarBinding
            else -> noBar()
        }

        // Called after the assignment, so whatever the superclass runs during onViewCreated
        // already sees this view's bar.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initObservers() {
        topNavigationBar!!.apply {
            imageButtonFour.setOnClickListener {
                when {
                    // The Boolean from hideSearchBar is ignored here.
                    isHighlightEnabled() -> hideSearchBar()
                    else -> openSearchBar()
                }
            }

            imageButtonSix.setOnClickListener {
                openDrawer()
            }

            buttonThree.setOnClickListener {
                when {
                    isSelectionMode() -> closeSelectionMode()
                    else -> openSelectionMode()
                }
            }

            // The checkbox and the title both go through onStateChanged, which hands the checkbox
            // to onTopButtonClicked.
            checkBox.setOnClickListener {
                onStateChanged()
            }

            title.setOnClickListener {
                onStateChanged()
            }

            // Select all from the bar: opens select mode first, so the selection and its count show.
            imageButtonSeven.setOnClickListener {
                if (!isSelectionMode()) openSelectionMode()
                onStateChanged()
            }

            // Always calls openSelectionMode, even when the mode is already open, which resets the
            // checkbox and disables the icon actions again.
            imageButtonEight.setOnClickListener {
                openSelectionMode()
            }

            // This listener closes the search bar; onBackPressed and onDestroyView trigger it
            // through performClick so every close path runs the same code.
            buttonFive.setOnClickListener {
                hideSearchBar()
            }
        }
    }

    fun setTitleText(text: String) {
        // Like the setters below, silently does nothing when the host is not MainActivity.
        when (val activity = activity as? MainActivity) {
            null -> return
            else -> activity.binding.topBar.titleText.text = text
        }
    }

    fun setSubtitleText(text: String) {
        when (val activity = activity as? MainActivity) {
            null -> return
            else -> activity.binding.topBar.subtitleText.text = text
        }
    }

    fun setNavigationClickListener(listener: View.OnClickListener?) {
        when (val activity = activity as? MainActivity) {
            null -> return
            else -> activity.binding.topBar.navigationButton.setOnClickListener(listener)
        }
    }

    fun setTitleIcon(icon: Drawable?) {
        when (val activity = activity as? MainActivity) {
            null -> return
            else -> activity.binding.topBar.titleText.setCompoundDrawables(null, null, icon, null)
        }
    }

    /**
     * A drawable or attr of 0 leaves that part unchanged; for example, setLogoImage(View.GONE, 0,
     * 0) in onViewCreated only hides the logo. attr is a theme attribute that is resolved to a
     * colour and applied as the tint.
     */
    fun setLogoImage(visibility: Int, drawable: Int, attr: Int) {
        when (val activity = activity as? MainActivity) {
            null -> return
            else -> activity.binding.topBar.logoImage.apply {
                this.visibility = visibility
                if (drawable != 0)
                    setImageResource(drawable)
                if (attr != 0)
                    imageTintList = ColorStateList.valueOf(context.getThemeAttr(attr))
            }
        }
    }

    /**
     * Read from the view's visibility rather than a separate flag, so it is false whenever there
     * is no bar.
     */
    open fun isSelectionMode(): Boolean {
        return topNavigationBar?.layoutOne?.visibility == View.VISIBLE
    }

    fun isHighlightEnabled(): Boolean {
        return topNavigationBar?.layoutFour?.visibility == View.VISIBLE
    }

    open fun onStateChanged() {
        onTopButtonClicked(topNavigationBar.checkBox)
    }

    /** Selects every row, or none when all were selected ([view] is the select-all box). */
    open fun onTopButtonClicked(view: View) {

    }

    /**
     * Empty hook for subclasses.
     */
    open fun onMenuSelected(menu: ListItem.SelectableItem) {

    }

    open fun onSubMenuSelected(subMenu: ListItem.SelectableItem) {

    }

    /**
     * Shows the count as "position / total" and derives the checkbox state. For example, 3/10
     * gives CHECK with actions enabled, 10/10 gives ALL, and 0/10 gives NONE with actions
     * disabled. Since equality is checked first, 0/0 gives ALL while the actions stay disabled.
     */
    open fun onPositionChanged(position: Int, total: Int) {
        topNavigationBar!!.title.text = "$position / $total"

        val status = if (position == total) {
            ItemCheckBox.Status2.ALL
        } else if (position > 0) {
            ItemCheckBox.Status2.CHECK
        } else {
            ItemCheckBox.Status2.NONE
        }

        val hasSelection = position > 0

        topNavigationBar!!.apply {
            checkBox.setStatus1(status)

            imageButtonOne.setButtonEnabled(hasSelection)
            imageButtonTwo.setButtonEnabled(hasSelection)
            imageButtonThree.setButtonEnabled(hasSelection)

            buttonOne.setTextButtonEnabled(hasSelection)
            buttonTwo.setTextButtonEnabled(hasSelection)
        }
    }

    /**
     * Selection mode is closed before search, and each close replays the bar button's click; true
     * tells the caller the press was consumed.
     */
    override fun onBackPressed(): Boolean {
        return when {
            isSelectionMode() -> {
                topNavigationBar!!.buttonThree.performClick()
                true
            }

            isHighlightEnabled() -> {
                topNavigationBar!!.buttonFive.performClick()
                true
            }

            else -> false
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** Stands in for the bar while no view exists; the field is null then. */
        @Suppress("UNCHECKED_CAST")
        private fun <B> noBar(): B = null as B
    }

}
