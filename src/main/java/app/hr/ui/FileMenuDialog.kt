package app.hr.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.solvemex.office.R

/**
 * A bottom sheet listing [items] by title; picking one closes the sheet and hands the item and its
 * position to the listener.
 */
class FileMenuDialog(private val items: ArrayList<MenuItem> = arrayListOf()) : BottomSheetDialogFragment() {

    /** One row of the sheet: [menuId] tells the listener which it is. */
    class MenuItem(val menuId: Int, val title: String) {
        companion object {
            const val CANCEL_REQUEST_MENU_ID = 1

            /** Withdraws the request shown. */
            fun CANCEL_REQUEST(context: Context) = MenuItem(CANCEL_REQUEST_MENU_ID, context.getString(R.string.cancel_request))
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: MenuItem?, position: Int)
    }

    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun show(manager: FragmentManager) = show(manager, FileMenuDialog::class.java.simpleName)

    /** Rebuilt by the system (on rotation), the sheet has neither its items nor its listener: it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (itemClickListener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map { it.title })
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                itemClickListener?.onItemClick(items.getOrNull(position), position)
            }
        }
}
