/*
 * Redraws the attendance correction rows each time their request form arrives; kinds other than 3
 * do nothing.
 */
package app.ui.callback

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.hr.ui.ChangeWorkCheckRequestFragment
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm

/**
 * Observer of a loaded request form; [kind] names the screen. 3: the attendance correction rows
 * are drawn again, since the form decides whether a row asks for a reason.
 */
class FormObserver(private val target: Fragment, private val kind: Int) : Observer<ResponseWorkRequestForm?> {
    override fun onChanged(value: ResponseWorkRequestForm?) {
        if (kind == 3) {
            // Returns when the holder is not the correction view's binding; otherwise every row is
            // bound again, since the form may change any of them.
            val content = (target as ChangeWorkCheckRequestFragment).contentHolder as? ViewChangeWorkCheckRequestBinding ?: return
            content.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
