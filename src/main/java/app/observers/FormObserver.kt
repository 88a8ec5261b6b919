/*
 * Another kind or a null form does nothing, so a cleared form leaves the line already laid out.
 */
package app.observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.hr.ui.BaseWorkRequestWriteFragment
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm

/**
 * Observer of a loaded request form; [kind] names the screen. 3: a work request form lays the
 * form's default approval line out on its screen.
 */
class FormObserver(private val target: Fragment, private val kind: Int) : Observer<ResponseWorkRequestForm?> {
    override fun onChanged(value: ResponseWorkRequestForm?) {
        if (kind == 3 && value != null) {
            (target as BaseWorkRequestWriteFragment<*, *>).viewModel.applyFormLine(value)
        }
    }
}
