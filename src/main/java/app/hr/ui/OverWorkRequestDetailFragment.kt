/*
 * Shows the details of an overtime work request. createContent builds the content binding, and
 * loadData sets the fixed title and date label and reveals the verification section. Through
 * initViews, each document that documentData emits is written into both the fragment binding and
 * the content binding. createViewModel gives the base class this same Hilt view model, so the base
 * class and the fragment share one instance.
 */
package app.hr.ui

import androidx.core.text.HtmlCompat
import kr.co.solvemex.office.network.model.hrwork.ResponseOverWorkRequestDocument
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.util3.showIfHidden
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding
import kr.co.solvemex.office.databinding.ViewOverWorkRequestDetailBinding
import kr.co.solvemex.office.ui.hr.OverWorkRequestDetailViewModel

/** 연장근로신청 */
class OverWorkRequestDetailFragment() : HiltViewModelListFragment<ViewBinding, ApprovalViewModelBase>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private val viewModel: OverWorkRequestDetailViewModel by viewModels()

    override fun initViews() {
        super.initViews()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        // super.initViews runs first, so the base setup is done before any data arrives.
        viewModel.documentData.observe(viewLifecycleOwner) {
            applyDataToViews(it)
        }
    }

    override fun createContent(): ViewBinding {
        // The layout is inflated with no parent and is not attached; the binding returned here
        // owns its root.
        val inflated = layoutInflater.inflate(R.layout.view_over_work_request_detail, null, false)

        // A missing startTime view throws NullPointerException with the resource name; endTime
        // below is handled the same way.
        val ID_startTime = ViewBindings.findChildViewById<TextView>(inflated, R.id.startTime)
            ?: let {
                val resName = inflated.resources.getResourceName(R.id.startTime)
                throw NullPointerException(
                    "Missing required view with ID: "
                            + resName
                )
            }

        val ID_endTime = ViewBindings.findChildViewById<TextView>(inflated, R.id.endTime)
            ?: let {
                val resName = inflated.resources.getResourceName(R.id.endTime)
                throw NullPointerException(
                    "Missing required view with ID: "
                            + resName
                )
            }

        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException.
        return ViewOverWorkRequestDetailBinding(
            inflated as ConstraintLayout,
            ID_startTime,
            ID_endTime
        )
    }

    override fun createViewModel(): ApprovalViewModelBase {
        return viewModel
    }

    override fun loadData() {
        // This cast, like the one in applyDataToViews, assumes the base binding is
        // FragmentWorkRequestDetailBinding and otherwise throws ClassCastException.
        val fragmentBinding = binding as FragmentWorkRequestDetailBinding
        fragmentBinding.title.text = getString(R.string.approval_type_over_work)
        fragmentBinding.dateName.text = getString(R.string.approval_overtime_time)

        fragmentBinding.workRequestDetailVerification.root.showIfHidden()
    }


    /** The request's person, day, hours and comment, with the month's hours. */
    private fun applyDataToViews(document: ResponseOverWorkRequestDocument) {
        val content = document.content
        val fragmentBinding = binding as FragmentWorkRequestDetailBinding
        fragmentBinding.targetUserName.text = content.targetUser.name
        fragmentBinding.workDate.text = content.korWorkDate
        // The converted comment is parsed as HTML in legacy mode, so its markup is shown as styled
        // text.
        fragmentBinding.commentText.text = HtmlCompat.fromHtml(content.getConvertComment(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The content binding holds the start time as workTimeText and the end time as title.
        (contentBinding as? ViewOverWorkRequestDetailBinding)?.apply {
            // If getStartTime or getEndTime returns null, the safe call sets the text to null and
            // blanks that field.
            workTimeText.text = content.getStartTime()?.formatWithDays("HH:mm")
            title.text = content.getEndTime()?.formatWithDays("HH:mm")
        }
        // The month's basis and planned values go to the base class's shared summary.
        bindMonthSummary(content.monthBasis, content.monthPlan)
    }
}
