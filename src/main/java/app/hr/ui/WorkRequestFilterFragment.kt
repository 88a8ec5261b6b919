/*
 * Filter screen with checkboxes for work document types and approval statuses, pre-checked from
 * categories passed in the arguments. onCreateView must run first because it stores the binding
 * that onViewCreated and initObservers read. Each passed category is matched to a box by comparing
 * the box text with the category's title string. Clicks on the complete button go to
 * ActionClickListener.
 */
package app.hr.ui

import app.mail.select.BindingFragment
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import app.approval2.DocumentStatus
import app.attendance.WorkCategory
import app.ui.ActionClickListener
import app.util3.show
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestFilterBinding

class WorkRequestFilterFragment : BindingFragment<FragmentWorkRequestFilterBinding>(){
    companion object{const val DEFAULT_FLAG = 0}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentWorkRequestFilterBinding.inflate(inflater, container, false).let { b ->
            binding = b
            b.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewTopSubNavigationBar.apply{
            title.text = getString(R.string.leftmenu_title_workcategory)
            buttonOne.show()
            buttonOne.text = getString(R.string.complete)
        }

        // Box order does not matter, since boxes are found by text rather than by position.
        val documentTypeCheckBoxs : Iterable<AppCompatCheckBox> = with(binding){
            listOf(documentTypeBox1,
                documentTypeBox2,
                documentTypeBox3,
                documentTypeBox4,
                documentTypeBox5,
                documentTypeBox6)
        }
        val approvalTypeCheckBoxs: Iterable<AppCompatCheckBox> =
            with(binding){
                listOf(approvalStatusBox1,
                    approvalStatusBox2,
                    approvalStatusBox3
                    )
        }

        arguments?.apply{
            // API 33 and later use the typed getParcelableArrayList overload. Older versions fall
            // back to the untyped one, which is deprecated from 33.
            val checkedDocumentTypes = if (Build.VERSION.SDK_INT >= 33) {
                getParcelableArrayList("checkedDocumentTypesForFilter", WorkCategory::class.java)
            } else {
                getParcelableArrayList<WorkCategory>("checkedDocumentTypesForFilter")
            }
            // A missing key gives null and checks nothing. A category whose title matches no box
            // text is skipped, and with duplicate texts only the first box is checked.
            checkedDocumentTypes?.forEach {selectedCategory ->
                    documentTypeCheckBoxs.find { checkbox -> checkbox.text == getString(selectedCategory.titleResId)
                   }?.apply { isChecked  = true }
            }
        }

        arguments?.apply{
            // Same lookup for approval statuses, against the three status boxes.
            val checkedApprovalStatusTypes = if (Build.VERSION.SDK_INT >= 33) {
                getParcelableArrayList("checkedApprovalStatusTypesForFilter", DocumentStatus::class.java)
            } else {
                getParcelableArrayList<DocumentStatus>("checkedApprovalStatusTypesForFilter")
            }
            checkedApprovalStatusTypes?.forEach {selectedCategory ->
                approvalTypeCheckBoxs.find { checkbox -> checkbox.text == getString(selectedCategory.titleResId)
                }?.apply { isChecked  = true }
            }
        }
    }

    override fun initObservers() {
        binding.viewTopSubNavigationBar.buttonOne.setOnClickListener(ActionClickListener(this, 6))
    }
}
