/*
 * Displays a work-check change and correction request in a fragment whose base class takes a view
 * binding and the ChangeWorkCheckRequestDetailViewModel. initViews ties the view model's document,
 * attachment, view-mode and edit-mode LiveData to observer objects scoped to the view lifecycle.
 * loadData sets the title and builds the change list and the attachment list. initObservers wires
 * the toggle switch, the action button and file list expansion back into the view model.
 */
package app.hr.ui

import app.util3.RecyclerViewUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.WorkChangeAdapter
import app.approval.UiStateObserver
import app.approval2.ActionCode
import app.callbacks.ViewUpdater
import app.selection.AttachmentAdapter
import app.ui.ActionClickListener
import app.ui.ToggleClickListener
import app.workplace.DocumentObserver
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestDetailBinding
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestDetailViewModel

class ChangeWorkCheckRequestDetailFragment : HiltFragmentE<ViewBinding, ChangeWorkCheckRequestDetailViewModel>() {

    val viewModel: ChangeWorkCheckRequestDetailViewModel by viewModels()

    override fun createViewModel() = viewModel

    /** Turns the attachments between list and album (the view-mode switch). */
    val presenter = ChangeWorkCheckAttachmentPresenter(this)

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Every observer here uses viewLifecycleOwner, so it detaches when the view is destroyed and
     * cannot update a binding that no longer exists.
     */
    override fun initViews() {
        super.initViews()
        viewModel.documentData.observe(viewLifecycleOwner, DocumentObserver(this, 5))
        viewModel.attachments.observe(viewLifecycleOwner, UiStateObserver(this, 2))
        viewModel.viewMode.observe(viewLifecycleOwner, app.messaging.ViewStateObserver(this, 4))
        viewModel.editMode.observe(viewLifecycleOwner, ViewUpdater(this, 6))
    }

    override fun createContent(): ViewBinding = ViewChangeWorkCheckRequestDetailBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.title.text = getString(R.string.work_check_change_and_correction)
        // The cast holds only because createContent inflates
        // ViewChangeWorkCheckRequestDetailBinding; changing that layout means changing this cast
        // too.
        val contentBinding = contentBinding as ViewChangeWorkCheckRequestDetailBinding

        val listView = contentBinding.recyclerView
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = WorkChangeAdapter()
        RecyclerViewUtil.addDivider(listView)

        with(binding.fileList) {
            // Deletion is allowed only when the document already loaded lists ActionCode.get(11)
            // among its actions; if no document has arrived yet, value is null and allowDelete is
            // false.
            val allowDelete = viewModel.documentLiveData.value?.actions?.find { it == ActionCode.get(11) } != null
            val lm = LinearLayoutManager(context)
            val adapter = ChangeWorkCheckAttachmentPresenter(this@ChangeWorkCheckRequestDetailFragment)
            setAdapterAndLayoutManager(
                AttachmentAdapter(allowDelete, true, adapter, lm), lm)
        }
    }

    override fun initObservers() {
        super.initObservers()

        binding.toggleSwitch.setOnClickListener(ToggleClickListener(this, 4))
        binding.toggleSwitch.setOnCheckedChangeListener(WorkRequestCheckListener2(this))

        binding.actionButton.setOnClickListener(ActionClickListener(this, 4))
        binding.fileList.setExpandListener { viewModel.updateLiveData() }
    }

}
