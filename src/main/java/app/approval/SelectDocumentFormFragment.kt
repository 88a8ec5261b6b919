/*
 * Shows the list of document forms to choose from. onCreateView inflates the binding, and
 * onViewCreated sets the title, installs a FormListAdapter and requests the forms from the
 * approval service. That response goes through FormCategoriesHandler to a
 * SelectDocumentListCallback built with the viewModel. Lists from the viewModel's forms LiveData,
 * observed in initViews, are submitted to the adapter.
 */
package app.approval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.related.FormListAdapter
import app.drag.SelectDocumentListCallback
import app.repository.FormCategoriesHandler
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentSelectDocumentFormBinding
import kr.co.solvemex.office.network.model.approval.ResponseDocumentForm
import kr.co.solvemex.office.ui.approval.listener.SelectDocumentFormViewModel

class SelectDocumentFormFragment : HiltFragmentBaseD<FragmentSelectDocumentFormBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    val viewModel: SelectDocumentFormViewModel by viewModels()

    override fun initViews() {
        viewModel.forms.observe(viewLifecycleOwner, ::onFormsLoaded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentSelectDocumentFormBinding.inflate(inflater, container, false)
        // Stored before returning so that onViewCreated and onFormsLoaded can reach the views
        // through binding!!.
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!.viewTopSubNavigationBar) {
            title.setText(R.string.title_approval_document_form)
        }

        with(binding!!.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = FormListAdapter(FormSelectListener(this@SelectDocumentFormFragment))
        }

        // A new request is sent every time the view is created, for example after returning from
        // the back stack.
        val repository = viewModel.repository
        val callback = SelectDocumentListCallback(viewModel)
        repository.approvalService.getDocumentForms()
            .enqueue(FormCategoriesHandler(repository, callback, repository.context))
    }

    /**
     * Returns without doing anything when the recycler view has no FormListAdapter yet; otherwise
     * the list, even if null, is passed straight to submitList.
     */
    private fun onFormsLoaded(forms: List<Any>?) {
        val adapter = binding!!.recyclerView.adapter as? FormListAdapter ?: return
        adapter.submitList(forms)
    }

}
