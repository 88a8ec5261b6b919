/*
 * Shows a work plan change request on the shared work request detail layout, with a recycler view
 * as its content. The view model is created lazily and scoped to this fragment's store, so
 * initViews, createViewModel and the plan data observer all share one instance. createContent
 * builds this screen's content binding by hand. loadData casts the base binding to the work
 * request detail binding and the content binding to this screen's binding, so both casts need the
 * base class to supply those types. It then sets the title, hides the reason and request day rows
 * and shows the verification section.
 */
package app.hr.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.WorkPlanAdapter2
import app.ui.callback.LiveDataObserver
import app.util3.goneIfVisible
import app.util3.setLeftTopMargins
import app.util3.showIfHidden
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding
import kr.co.solvemex.office.databinding.ViewChangeWorkPlanRequestDetailBinding
import kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestDetailViewModel

class ChangeWorkPlanRequestDetailFragment : HiltFragmentF<ViewBinding, ChangeWorkPlanRequestDetailViewModel>() {

    /**
     * Scoped to the fragment's own view model store rather than the activity's, so it is not
     * shared with other fragments.
     */
    private val viewModelLazy =
        createViewModelLazy(ChangeWorkPlanRequestDetailViewModel::class, { viewModelStore })

    override fun initViews() {
        super.initViews()

        // 데이터가 로드된 후 UI 갱신
        viewModelLazy.value.planData.observe(viewLifecycleOwner, LiveDataObserver(this, 8))
    }

    override fun createViewModel(): ChangeWorkPlanRequestDetailViewModel {
        return viewModelLazy.value
    }

    override fun createContent(): ViewBinding {
        val root = layoutInflater
                .inflate(R.layout.view_change_work_plan_request_detail, null, false)
        // A layout without the recycler view fails at once, and the error names the missing
        // resource.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.recyclerView
            )}")

        // The cast requires the inflated layout's root to be a ConstraintLayout.
        return ViewChangeWorkPlanRequestDetailBinding(root as ConstraintLayout, recyclerView)
    }

    override fun loadData() {
        binding.run {
            (binding as FragmentWorkRequestDetailBinding).run {
                title.text = getString(R.string.lb_work_plan_change_request)
                // 필요없는 명칭 숨김
                workRequestDetailReasonDescription.goneIfVisible()
                workRequestDetailReason.goneIfVisible()
                workRequestDetailRequestDayDescription.goneIfVisible()
                workRequestDetailRequestDay.goneIfVisible()
                workRequestDetailDivider05.goneIfVisible()
                // Zeroes only the left margin of the content layout while the labels beside it are
                // hidden.
                workRequestDetailContentLayout.setLeftTopMargins(leftDp = 0.0F)
                workRequestDetailVerification.root.showIfHidden()


                (contentBinding as ViewChangeWorkPlanRequestDetailBinding).run {
                    val adapter = WorkPlanAdapter2()
                    // The layout manager takes the recycler view's own context, so it matches the
                    // view it lays out.
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.adapter = adapter
                }
            }

        }
    }
}
