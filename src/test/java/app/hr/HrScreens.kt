/*
 * Drives HR screens in Robolectric tests the way a user would. hrMenu opens the drawer and clicks
 * a side menu row. shownViews lays the whole window out at a fixed phone size, then keeps only
 * views for which isShown is true. tapRow polls AppDriver.waitFor until some shown list holds a
 * matching holder, then clicks it. pressOk waits for the latest shadow dialog to show, then clicks
 * its OK button.
 */
package app.hr

import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.attendance.MenuTypes
import app.tree.ListItem
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import start.row

/** Opens the drawer and taps the HR side menu's row of menu [type] (MenuTypes.TYPE_*). */
fun MainActivity.hrMenu(type: Int) {
    // The drawer opens without animation, so its rows can be laid out and clicked straight away.
    binding.drawerLayout.openDrawer(GravityCompat.START, false)
    // The menu type is turned into the id that the side menu's SelectableItem rows carry. The row
    // is then looked up in the adapter's displayNodes by that id.
    val id = MenuTypes.getMenuId(type)
    row(binding.sideMenuRecyclerView) { treeAdapter!!.displayNodes.indexOfFirst { (it.content as? ListItem.SelectableItem)?.id == id } }
        .itemView.performClick()
}

/** The shown views of type [V] under [root], the window laid out as a phone's first. */
inline fun <reified V : View> shownViews(root: View): List<V> {
    val window = root.rootView
    // Measuring and laying out the root view at exactly 1080 by 1920 gives every child a size and
    // position before the views are collected and isShown is read.
    window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    window.layout(0, 0, 1080, 1920)
    return allViews(root).filterIsInstance<V>().filter { it.isShown }
}

/**
 * Walks the tree depth first with each parent before its children. The list starts with v itself,
 * and a plain View adds nothing below it.
 */
fun allViews(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** Taps the first row under [root] (lists inside pages included) whose holder [pick] accepts. */
fun tapRow(root: View, pick: (RecyclerView.ViewHolder) -> Boolean) {
    var hit: RecyclerView.ViewHolder? = null
    AppDriver.waitFor("the row") {
        // This runs again on every poll, because rows are bound later than the list appears.
        // Holders are taken from each shown RecyclerView in tree order, and the first one pick
        // accepts wins.
        hit = shownViews<RecyclerView>(root).flatMap { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }.firstOrNull(pick)
        hit != null
    }
    // The loop only ends once hit is set, so the non-null assertion holds after the wait.
    hit!!.itemView.performClick()
}

/** Presses OK on the dialog that shows (or is about to show). */
fun pressOk() {
    AppDriver.waitFor("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    // The view with id btn_ok is looked up on the dialog that the wait above saw showing.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
}
