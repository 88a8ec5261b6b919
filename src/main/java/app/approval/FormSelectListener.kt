/*
 * Handles taps in the form picker. A category tap expands or collapses that category's forms
 * inline in the view model's flat list. A form tap opens the write screen, passing the form id and
 * a "category > title" label as arguments.
 */
package app.approval

import android.os.Bundle
import app.approval.related.FormListAdapter
import kr.co.solvemex.office.databinding.FragmentSelectDocumentFormBinding
import kr.co.solvemex.office.network.model.approval.ResponseForm
import kr.co.solvemex.office.network.model.approval.ResponseFormCategory

class FormSelectListener(private val host: SelectDocumentFormFragment) : FormListAdapter.OnFormClickListener {
    override fun onCategoryClick(category: ResponseFormCategory) {
        // Toggles the category's forms open or closed right below it
        val list = host.viewModel.mutableForms.value
        val position = if (list != null) {
            val newList = list.toMutableList()
            val forms = category.forms
            if (!forms.isNullOrEmpty()) {
                val position = newList.indexOf(category)
                if (position != -1) {
                    // Whether the category is open is judged by its first form being in the list.
                    // For example, with the category at 2 and forms A and B, a tap puts A at 3 and
                    // B at 4, and the next tap removes both.
                    if (newList.indexOf(forms[0]) == -1) {
                        newList.addAll(position + 1, forms)
                    } else {
                        newList.removeAll(forms)
                    }
                    host.viewModel.mutableForms.value = newList
                    position
                } else {
                    -1
                }
            } else {
                -1
            }
        } else {
            -1
        }
        // Position stays -1 when there is no list, the category has no forms, or the category is
        // missing, and then nothing is refreshed.
        if (position > -1) {
            val rv = (host.binding as FragmentSelectDocumentFormBinding).recyclerView
            // Schedules NotifyItemRunnable for the category's index after a 100 ms delay.
            rv.postDelayed(NotifyItemRunnable(rv, position), 100)
        }
    }

    override fun onFormClick(category: ResponseFormCategory, form: ResponseForm) {
        val bundle = Bundle()
        bundle.putLong("formId", form.id)
        bundle.putString("formType", category.categoryName + " > " + form.title)
        val directions = DocumentWriteFragment()
        directions.arguments = bundle
        host.navigateToFragment(directions)
    }
}
