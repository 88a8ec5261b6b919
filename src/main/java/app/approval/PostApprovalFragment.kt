/*
 * Lets the user choose people from an approval line who will be asked to approve after completion.
 * The user list comes from the arguments and is grouped by line type into a selectable group
 * adapter. The top button's enabled state and counted label follow the selection. Pressing the
 * button submits the selected ids for the document number in the arguments. On success it shows a
 * message, posts a refresh result and goes back.
 */
package app.approval

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.related.GroupAdapter
import app.approval2.ApprovalLineType
import app.util3.FragmentActions
import app.util3.TextUtils2.highlightKeyword
import app.util3.showSnackbar
import androidx.core.os.bundleOf
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentPostApprovalBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.ui.approval.PostApprovalViewModel

class PostApprovalFragment: HiltFragmentBaseC<FragmentPostApprovalBinding>() {
    val viewModel by viewModels<PostApprovalViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPostApprovalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Android 13 and later use the typed overload and older versions use the deprecated one;
        // without a list the screen is left unset.
        val userList = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("userList", ReqResApprovalLineUser::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<ReqResApprovalLineUser>("userList")
            }
        } ?: return
        binding.topSubNavigationBarBinding.title.text = getString(R.string.documents_approval_sign_line)
        binding.topSubNavigationBarBinding.buttonOne.isVisible = true
        // The button starts disabled because nothing is selected yet; the selection listener
        // enables it.
        binding.topSubNavigationBarBinding.buttonOne.isEnabled = false
        binding.topSubNavigationBarBinding.buttonOne.setText(R.string.goto_js)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Users with no type are grouped as APPROVAL, and groupBy keeps first-seen order, which
        // the LinkedHashMap copy passes on to the adapter.
        val groupList = userList.groupBy { it.approvalType ?: ApprovalLineType.APPROVAL }
        binding.recyclerView.adapter = GroupAdapter(
            groupList = LinkedHashMap(groupList),
            listener = object : GroupAdapter.GroupSelectionListener {
                override fun onSelectionChanged(selectedCount: Int) {
                    binding.topSubNavigationBarBinding.buttonOne.isEnabled = selectedCount > 0
                    // For example, with 3 selected the label becomes "3" followed by the go-to
                    // text, with "3" highlighted.
                    if (selectedCount > 0) {
                        val count = selectedCount.toString()
                        binding.topSubNavigationBarBinding.buttonOne.text =
                            "$count ${binding.topSubNavigationBarBinding.buttonOne.context.getString(R.string.goto_js)}".highlightKeyword(
                                binding.topSubNavigationBarBinding.buttonOne.context, keyword = count
                            )
                    } else {
                        binding.topSubNavigationBarBinding.buttonOne.setText(R.string.goto_js)
                    }
                }

            }
        )
    }

    /** Closes the screen, back to the document, which reads the document again. */
    fun reloadDocuments() {
        parentFragmentManager.popBackStack()
    }

    override fun initObservers() {

        binding.topSubNavigationBarBinding.buttonOne.setOnClickListener {
            // The chosen people are asked to approve the completed document afterwards; the
            // document screen reads it again when this one closes.
            val documentNo = arguments?.getLong("documentNo") ?: return@setOnClickListener
            // Pressing does nothing when the arguments are absent or the adapter is not a
            // GroupAdapter.
            val users = (binding.recyclerView.adapter as? GroupAdapter)?.selectedUsers ?: return@setOnClickListener
            requestPostApproval(documentNo, users)
        }
    }

    /** Asks [users] to approve document [documentNo] afterwards; closes the screen when it went. */
    fun requestPostApproval(documentNo: Long, users: List<ReqResApprovalLineUser>) {
        // Ids are de-duplicated, so a person listed in several groups is sent only once.
        viewModel.submitApproval(documentNo, users.map { it.id }.distinct(), {
            activity?.showSnackbar(R.string.str_save_success)
            // The result, keyed by this class's simple name, carries refresh=true so the listener
            // can reload; it is set before the screen pops back.
            FragmentActions.setResult(this, PostApprovalFragment::class.java.simpleName, bundleOf("refresh" to true))
            reloadDocuments()
        }, { message -> activity?.showSnackbar(message) })
    }
}
