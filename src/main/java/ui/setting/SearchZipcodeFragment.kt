/*
 * Runs a keyword zipcode search with paged results and hands the chosen entry back to the caller.
 * The search button and the keyboard action both reset paging and call searchZipcode, which sends
 * the trimmed keyword and an error callback to the view model. The fragment observes the view
 * model's items and fills or extends the list. Reaching the end of the list raises the view
 * model's page and searches again. Picking a row comes back through FragmentUiCallbacks, which
 * sets the fragment result and closes the sheet.
 */
package ui.setting

import app.util3.RecyclerViewUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ChoiceDialog
import app.util3.FragmentActions
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentSearchZipcodeBinding
import kr.co.solvemex.office.network.model.setting.Item
import kr.co.solvemex.office.ui.setting.SearchZipcodeViewModel
import zipcode.ZipcodeAdapter
import zipcode.ZipcodeAdapter.FragmentUiCallbacks

class SearchZipcodeFragment : BindingFragment<FragmentSearchZipcodeBinding>(), FragmentUiCallbacks {

    val viewModel by viewModels<SearchZipcodeViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchZipcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun errorCallbackRequestZipcodeList(message: String) {
        // The dialog appears only while the fragment has a context; if it has none, the message is
        // dropped.
        context?.let { context ->
            ChoiceDialog(context, message = message, buttonCount = 1).show()
        }
    }

    override fun observeViewModel() {
        viewModel.items.observe(viewLifecycleOwner) { items ->
            val adapter = binding.rvZipcode.adapter as? ZipcodeAdapter
            // The first delivery builds the adapter and layout manager, and later deliveries reuse
            // that adapter.
            if (adapter == null) {
                binding.rvZipcode.layoutManager = LinearLayoutManager(context)
                binding.rvZipcode.adapter = ZipcodeAdapter(items.toMutableList(), this)
            } else {
                // The first page replaces the results, later pages append
                if (viewModel.currentPage.value == 1) adapter.items.clear()
                adapter.items.addAll(items)
                // The whole list is redrawn because a delivery can either replace the rows or
                // append to them.
                adapter.notifyDataSetChanged()
            }
            // The guide gives way to the results on any delivery, even an empty one.
            binding.layoutGuide.visibility = View.GONE
            binding.layoutResult.visibility = View.VISIBLE
        }
    }

    override fun bindListeners() {
        binding.searchButton.setOnClickListener {
            // Paging is reset before each new search, here and for the keyboard action.
            viewModel.resetPaging()
            searchZipcode()
        }

        binding.keywordEditText.setOnEditorActionListener { textView, _, _ ->
            viewModel.resetPaging()
            searchZipcode()
            // Returning true consumes every editor action, whatever its id.
            true
        }

        RecyclerViewUtil.addOnScrollEndListener(binding.rvZipcode) {
            // Load the next page only while pages remain
            if (viewModel.totalPage.value > viewModel.currentPage.value) {
                // The page is raised before the request so that the next page is fetched. For
                // example, with page 2 of 3 it becomes 3 and searches; at 3 of 3 nothing more is
                // loaded.
                viewModel.mutableCurrentPage.value = viewModel.currentPage.value + 1
                searchZipcode()
            }
        }
    }

    private fun searchZipcode() {
        // Request errors go to errorCallbackRequestZipcodeList, which shows them in a one-button
        // dialog.
        viewModel.searchZipcode(
            binding.keywordEditText.text.toString().trim(),
            ::errorCallbackRequestZipcodeList
        )
    }

    override fun returnSelectedItem(item: Item) {
        // Sends the chosen zipcode and address as the result under this class's simple name before
        // the bottom sheet closes.
        FragmentActions.setResult(
            this,
            SearchZipcodeFragment::class.java.simpleName,
            mapOf(
                "zipcode" to item.zipcode,
                "address" to item.address
            )
        )
        dismissBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topNavigationBar.title.text = getString(R.string.search_zipcode)
    }

    companion object {
        /** Read by the Java listeners; they ignore the value. */
        const val DEFAULT_PAGE = 0
    }
}
