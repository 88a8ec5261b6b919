/*
 * Approval-list version of ItemExpandLayout. It supplies the binding, the RecyclerView and the
 * expand/collapse controls that the ItemExpandLayout hooks ask for. The expand control is hidden
 * for horizontal lists and when i is below 3, the label and icon change with the expanded state,
 * and clicks are passed to the caller's callback. Every access goes through the nullable binding
 * property, so the hooks do nothing while _binding holds no binding of this type.
 */
package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ViewRecyclerViewExpandForApprovalBinding

class ApprovalItemExpandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    ItemExpandLayout(context, attrs) {

    companion object {
        const val ZERO = 0

        /** No flags, as the expand listener reads it. */
        const val defaultFlags = 0
    }

    /**
     * ViewBinding class 가져오기
     */
    private val binding: ViewRecyclerViewExpandForApprovalBinding?
        get() {
            // The safe cast gives null instead of throwing when _binding is unset or of another
            // type.
            return _binding as? ViewRecyclerViewExpandForApprovalBinding
        }

    override fun inflateBinding(): ViewBinding {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent and not attached here.
        val view = inflater.inflate(R.layout.view_recycler_view_expand_for_approval, null, false)
        val binding = ViewRecyclerViewExpandForApprovalBinding.bind(view)
        return binding
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView

    }

    /**
     * Orientation 0 is LinearLayoutManager.HORIZONTAL, and a manager that is not linear counts as
     * vertical. For example, on a vertical list, i = 2 hides the control and i = 3 shows it; a
     * horizontal list always hides it.
     */
    override fun setExpandView(i: Int) {
        val layoutManager: RecyclerView.LayoutManager? = getRecyclerView()?.layoutManager
        val layoutManager1 = if (layoutManager is LinearLayoutManager) {
            layoutManager as LinearLayoutManager
        } else {
            null
        }
        val layout = layoutManager1 != null && layoutManager1.orientation == 0
        binding?.expandLayout?.visibility = if ((layout || i < 3)) GONE else VISIBLE
    }

    /**
     * Both the text and the icon are chosen from the same flag, so they always show the same
     * state.
     */
    override fun setExpandImage(expanded: Boolean) {
        binding?.expandText?.setText(
            if ((expanded)) R.string.approve_list_close else R.string.approve_list_open
        )

        binding?.expandImage?.setImageResource(
            (if ((expanded)) R.drawable.ico_shrink else R.drawable.ico_expand_menu)
        )
    }

    /**
     * The callback gets the clicked view; no listener is set while binding is null.
     */
    override fun setExpandListener(callback: (View) -> Unit) {
        binding?.expandLayout?.setOnClickListener { callback(it) }
    }
}
