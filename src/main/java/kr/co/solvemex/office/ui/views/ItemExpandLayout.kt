/*
 * Hosts a list with an optional divider and expand button, inflated once during construction and
 * added as a child. Most helpers reach their views through getBinding, which casts to the default
 * expand binding. A subclass whose inflateBinding returns another type gets null there, so those
 * helpers do nothing unless the open methods are also overridden. setExpandView shows the divider
 * and button only for a non-horizontal list with at least three items.
 */
package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ViewRecyclerViewExpandBinding

open class ItemExpandLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * inflateBinding runs inside the constructor, before a subclass's own fields are set, so an
     * override must not read them.
     */
    val _binding: ViewBinding = inflateBinding().also { addView(it.root) }

    /**
     * Only a LinearLayoutManager scrolls; with any other manager overScrollMode is still applied.
     */
    fun scrollToPosition(position: Int, scrollMode: Int) {
        getRecyclerView()?.apply {
            (layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
            overScrollMode = scrollMode
        }
    }

    fun <T> submitItems(items: List<T>) {
        // An adapter that is not a ListAdapter, or no adapter at all, makes this a no-op; no
        // commit callback is passed.
        getRecyclerView()?.adapter.let { it as? ListAdapter<T, *> }?.submitList(items, null)
    }

    open fun setExpandView(itemCount: Int) {
        // A horizontal LinearLayoutManager counts as a grid. For example, a vertical list with 2
        // items hides both views, while one with 3 items shows both.
        val isGridView = (getBinding()?.recyclerView?.layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL

        getBinding()?.divider?.visibility = if (!isGridView && itemCount >= 3) View.VISIBLE else View.GONE
        getBinding()?.expandButton?.visibility = if (isGridView || itemCount < 3) View.GONE else View.VISIBLE
    }

    open fun getRecyclerView(): RecyclerView? {
        return getBinding()?.recyclerView
    }

    open fun setExpandImage(isExpand: Boolean) {
        getBinding()?.expandButton?.setImageResource(
            if (isExpand) {
                R.drawable.ic_expand_less
            } else {
                R.drawable.ic_expand_more
            }
        )
    }

    fun hasNoAdapter(): Boolean {
        return getRecyclerView()?.adapter == null
    }

    /**
     * The default manager is a vertical LinearLayoutManager built from this view's context.
     */
    fun <T, WH : RecyclerView.ViewHolder> setAdapterAndLayoutManager(
        adapter: ListAdapter<T, WH>,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
    ) {
        getRecyclerView()?.apply {
            this.adapter = adapter
            this.layoutManager = layoutManager
        }
    }

    /** The list's adapter and layout, as the write screens set them up. */
    fun <T, WH : RecyclerView.ViewHolder> initRecyclerView(adapter: ListAdapter<T, WH>, layoutManager: RecyclerView.LayoutManager) =
        setAdapterAndLayoutManager(adapter, layoutManager)

    /**
     * Does the same as initRecyclerView; both only forward.
     */
    fun <T, WH : RecyclerView.ViewHolder> setupList(adapter: ListAdapter<T, WH>, layoutManager: RecyclerView.LayoutManager) =
        setAdapterAndLayoutManager(adapter, layoutManager)

    /**
     * The default of false turns off change animations for items updated in place; it applies only
     * to a SimpleItemAnimator.
     */
    fun setSupportsChangeAnimation(supportsChange: Boolean = false) {
        (getRecyclerView()?.itemAnimator as? SimpleItemAnimator)?.apply {
            this.supportsChangeAnimations = supportsChange
        }
    }

    /**
     * Replaces any earlier click listener on the expand button.
     */
    open fun setExpandListener(callback: (View) -> Unit) {
        getBinding()?.expandButton?.setOnClickListener { callback(it) }
    }

    private fun getBinding() = _binding as? ViewRecyclerViewExpandBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    open fun inflateBinding(): ViewBinding = ViewRecyclerViewExpandBinding.inflate(LayoutInflater.from(context))
}
