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
import app.approval.RefreshListener
import app.mail2.ScreenClickListener
import app.approval.ViewClickDispatcher
import app.approval.related.ApprovalLineAdapter2
import app.dialog.ChoiceDialog
import app.approval.ObserverDispatcher
import app.approval.LiveDataObserver2
import app.mail2.ActionClickListener
import app.mail2.ButtonClickListener
import app.mail2.ViewClickHandler
import app.approval.ScreenCallback
import app.selection.AttachmentAdapter
import app.ui.callback.ClickCallback
import coroutines.core.hideLoading
import coroutines.core.showLoading
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel

class VacationDetailFragment : HiltBindingFragmentC<FragmentVacationDetailBinding>(){

    companion object{
        const val initialValue = 0
    }
    val viewModel: VacationDetailViewModel by viewModels()

    /**
     * Observers are bound to viewLifecycleOwner so they detach with the view and do not fire into
     * a destroyed binding.
     */
    override fun initObservers(){
        viewModel.detailResult.e(viewLifecycleOwner, ObserverCallback(this, 6))
        viewModel.nextApproverList.e(viewLifecycleOwner, RefreshListener(this, 6))
        viewModel.showProgress.e(viewLifecycleOwner, DocumentReadObserver(this, 3))
        viewModel.retryDetailMsg.e(viewLifecycleOwner, ScreenCallback(this, 5))
        viewModel.showLoading.e(viewLifecycleOwner, ViewClickDispatcher(this, 7))
        viewModel.aBoolean.e(viewLifecycleOwner, ObserverDispatcher(this, 6))
        viewModel.finishFun.e(viewLifecycleOwner, LiveDataObserver2(this, 4))
        viewModel.attachmentDownloaded.e(viewLifecycleOwner, ScreenClickListener(this, 6))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVacationDetailBinding.inflate(inflater, container, false)
        // The binding is kept so the binding accessor works until the view is destroyed.
        _binding = binding
        return binding.root
    }

    private fun setTitle(title:String){
        binding.header.title.text = title
    }

    private fun onFetchStart(){
        showLoading(context)
    }

    private fun initializeView(){
        // Each list gets a layout manager built from its own view's context.
        binding.detailRecycler.layoutManager = LinearLayoutManager(binding.detailRecycler.context)
        binding.detailRecycler.adapter = VacationDetailAdapter2()

        val context2 = binding.itemExpandLayout.context
        val layoutManager = LinearLayoutManager(context2)
        val attachmentActions = AttachmentActions(this)

        binding.itemExpandLayout.setAdapterAndLayoutManager(
            AttachmentAdapter(false, true, listener = attachmentActions, layoutManager = layoutManager),
            layoutManager
        )

        binding.approvalList.layoutManager = LinearLayoutManager(binding.approvalList.context)
        binding.approvalList.adapter = ApprovalLineAdapter2(emptyList(), null, NextApproverClickListener(this))
    }


    private fun loadDetail(){
        val arg = arguments
        // Bundle.getLong never returns null; with a non-null bundle a missing key reads as 0, so
        // the null check below only catches an absent arguments bundle.
        val vacationId:Long? = arg?.getLong("vacationId")
        val documentNo:Long? = arg?.getLong("documentNo")
        // Both ids must be present before the view model is touched; otherwise the loading
        // indicator is dropped and a non-cancelable failure dialog is shown.
        if(vacationId != null && documentNo != null){
            viewModel.requestId = vacationId
            viewModel.document = documentNo
            viewModel.fetchDocument(documentNo, DocumentLoadedCallback(this))
        }else{
            hideLoading()
            // A detached fragment has no context, so the dialog is skipped rather than crashing.
            val context = context?:return
            ChoiceDialog(context,
                contents = getString(R.string.fail_message),
                buttonCount = 1,
                cancelable = false,
                onConfirm = FailDialogConfirmHandler(this)
            ).show()

        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // screen title string resource
        setTitle(getString(2131756437))
        // Views must be set up before loading starts, because the detail callback and observers
        // write into these adapters.
        initializeView()
        // Loading is shown before the fetch is started so that a quick failure path can hide it
        // again.
        onFetchStart()
        loadDetail()
    }

    override fun initListeners() {
        binding.header.buttonOne.setOnClickListener(ActionClickListener(this, 3))

        binding.attachList.setOnClickListener(ViewClickHandler(this, 3))
        binding.attachList.setOnCheckedChangeListener(CheckBoxChangeListener(this))

        // File info is requested only when the expand layout is opened, not on first load.
        binding.itemExpandLayout.setExpandListener {
            viewModel.getFileInfo()
        }

        binding.approvalInfo.setOnClickListener(ClickHandler(this, 4))
        binding.infoButton.setOnClickListener(ClickCallback(this, 4))
        binding.nextApprover.setOnClickListener(ButtonClickListener(this, 4))
    }

}
