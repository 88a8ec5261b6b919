/*
 * Shows the detail of one vacation request. It reads the request and document ids from the
 * fragment arguments, stores them on the view model and asks it to fetch the document, or shows a
 * one-button failure dialog when there are no arguments. The view model's LiveData streams are
 * observed and drawn into the fragment: the vacation days, the approval line, the approver count,
 * the attachments, progress and the expanded state. In onViewCreated the title, recyclers and
 * listeners are set up first, then the loading dialog opens, and only then does the fetch start.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.VacationDetailAdapter2
import app.ui.ClickHandler
import app.approval.DocumentReadObserver
import app.approval.ObserverCallback
import app.util3.goneIfVisible
import app.util3.showIfHidden
import app.mail2.ScreenClickListener
import app.approval.ViewClickDispatcher
import app.approval.related.ApprovalLineAdapter2
import app.dialog.ChoiceDialog
import app.approval.ObserverDispatcher
import app.approval.LiveDataObserver2
import app.mail2.ActionClickListener
import app.observers.ListUpdateObserver
import app.mail2.ViewClickHandler
import app.approval.ScreenCallback
import app.selection.AttachmentAdapter
import coroutines.core.DialogHolder.dismissProgressDialog as hideLoading
import coroutines.core.DialogHolder.showProgressDialog as showLoading
import app.hr.ui.ApprovalLineCallback as NextApproverClickListener
import app.hr.ui.ErrorDialogHandler as DocumentLoadedCallback
import app.hr.ui.ReloadCallback as FailDialogConfirmHandler
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationRequestDetail
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel

class VacationDetailFragment : HiltBindingFragmentC<FragmentVacationDetailBinding>(){

    companion object{
        const val initialValue = 0
    }
    /**
     * viewModels() scopes this view model to this fragment, so it outlives configuration changes
     * but not the fragment's removal.
     */
    val viewModel: VacationDetailViewModel by viewModels()

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops with the view and is not added
     * twice when the view is recreated.
     */
    override fun initObservers(){
        viewModel.approvalLineGroups.observe(viewLifecycleOwner, ObserverCallback(this, 3))
        viewModel.approverCount.observe(viewLifecycleOwner, this::onApprovalRowCount)
        viewModel.showProgress.observe(viewLifecycleOwner, DocumentReadObserver(this, 3))
        viewModel.expanded.observe(viewLifecycleOwner, ScreenCallback(this, 7))
        viewModel.vacationDetail.observe(viewLifecycleOwner, this::onVacationDetail)
        viewModel.documentLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 6))
        viewModel.attachments.observe(viewLifecycleOwner, ListUpdateObserver(this, 6))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVacationDetailBinding.inflate(inflater, container, false)
        // The binding is stored before returning, so every later binding access finds the inflated
        // views, starting with setTitle in onViewCreated.
        this.binding = binding
        return binding.root
    }

    private fun setTitle(title:String){
        binding.header.title.text = title
    }

    private fun onFetchStart(){
        showLoading(context)
    }

    private fun initializeView(){
        // onVacationDetail finds this adapter by a cast and drops the data if the adapter is not
        // set yet.
        binding.detailRecycler.layoutManager = LinearLayoutManager(binding.detailRecycler.context)
        binding.detailRecycler.adapter = VacationDetailAdapter2()

        val context2 = binding.itemExpandLayout.context
        val layoutManager = LinearLayoutManager(context2)
        val attachmentActions = AttachmentActions(this)

        // The same layout manager instance is given both to the attachment adapter and to the
        // expand layout, so the two share it.
        binding.itemExpandLayout.setAdapterAndLayoutManager(
            AttachmentAdapter(false, true, listener = attachmentActions, layoutManager = layoutManager),
            layoutManager
        )

        binding.approvalList.layoutManager = LinearLayoutManager(binding.approvalList.context)
        binding.approvalList.adapter = ApprovalLineAdapter2(emptyList(), null, NextApproverClickListener(this))
    }


    private fun loadDetail(){
        val arg = arguments
        // Bundle.getLong returns 0 for an absent key, so these values are null only when the
        // fragment has no arguments at all.
        val vacationId:Long? = arg?.getLong("vacationId")
        val documentNo:Long? = arg?.getLong("documentNo")
        if(vacationId != null && documentNo != null){
            viewModel.requestId = vacationId
            viewModel.documentId = documentNo
            // Both ids are stored on the view model before the fetch starts.
            viewModel.fetchDocument(documentNo, DocumentLoadedCallback(this))
        }else{
            // onFetchStart opened the loading dialog just before this call, so the failure path
            // has to close it here.
            hideLoading()
            // When the fragment has no context, for example after it is detached, no dialog is
            // shown.
            val context = context?:return
            // The dialog has one button and cannot be cancelled, so the user can leave it only
            // through the OK handler.
            ChoiceDialog(context,
                message = getString(R.string.fail_message),
                buttonCount = 1,
                cancelable = false,
                onOkClick = FailDialogConfirmHandler(this)
            ).show()

        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // screen title string resource
        setTitle(getString(R.string.vacation_detail))
        // The views and adapters are set up, and the listeners attached, before the loading dialog
        // opens and loadDetail starts the fetch.
        initializeView()
        initListeners()
        onFetchStart()
        loadDetail()
    }

    fun initListeners() {
        binding.header.buttonOne.setOnClickListener(ActionClickListener(this, 3))

        binding.vacationDetailFileAllSave.setOnClickListener(ViewClickHandler(this, 4))
        // Checking the attachment switch and expanding the layout both toggle the same view-model
        // mode.
        binding.attachList.setOnCheckedChangeListener { _, _ -> viewModel.toggleViewMode() }

        binding.itemExpandLayout.setExpandListener {
            viewModel.toggleViewMode()
        }

        binding.approvalInfo.setOnClickListener(ClickHandler(this, 4))
        binding.infoButton.setOnClickListener(ClickHandler(this, 4))
        binding.nextApprover.setOnClickListener(ViewClickDispatcher(this, 4))
    }

    /** The vacation days of the request, one row each. */
    private fun onVacationDetail(detail: ResponseVacationRequestDetail?) {
        val adapter = binding.detailRecycler.adapter as? VacationDetailAdapter2 ?: return
        adapter.items.clear()
        // A null detail, or a null day list, leaves the rows empty.
        adapter.items.addAll(detail?.details.orEmpty())
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    /** More than three approval rows show the divider and the expand button (as RefreshListener's kind 3). */
    private fun onApprovalRowCount(rowCount: Int) {
        // For example, four rows show the divider and the expand button, while three rows hide
        // them.
        if (rowCount > 3) {
            binding.vacationDetailApprovalLineDivider.showIfHidden()
            binding.vacationDetailApprovalLineExpand.showIfHidden()
        } else {
            binding.vacationDetailApprovalLineDivider.goneIfVisible()
            binding.vacationDetailApprovalLineExpand.goneIfVisible()
        }
    }
}
