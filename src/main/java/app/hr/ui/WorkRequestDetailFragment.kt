/*
 * Base screen for the detail of a work request under approval. A subclass supplies its content
 * binding, its view model and any extra loading, and the shared layout adds the approval line list
 * and a month summary. On view creation the content is inserted, a progress dialog shows, and the
 * document named by the documentNo argument is loaded through the view model, whose LiveData are
 * observed in initViews. The top menu withdraws the request after a confirmation, and the add
 * button opens ChangeApprovalLineFragment and reloads the document when it reports a refresh.
 * createViewModel is called afresh at each use, so observers and loads only meet if it returns the
 * same instance every time.
 */
package app.hr.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.approval.related.ApprovalLineAdapter2
import app.approval.ChangeApprovalLineFragment
import app.approval2.ReturnOrCancel
import androidx.core.os.bundleOf
import app.callbacks.ActionDispatcher
import app.dialog.ChoiceDialog
import app.mail.select.BindingFragment
import app.mail2.ActionClickListener
import app.observers.CountObserver
import coroutines.core.DialogHolder
import app.util3.TextUtils2
import app.util3.TextUtils2.formatDuration
import app.workplace.DocumentObserver
import app.workplace.GroupObserver
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseMonthBasis
import kr.co.solvemex.office.network.model.hrwork.ResponseMonthPlan

/**
 * T is the binding that createContent inflates into detailContentContainer; K is the view model
 * returned by createViewModel.
 */
abstract class WorkRequestDetailFragment<T : ViewBinding, K : ApprovalViewModelBase> : BindingFragment<FragmentWorkRequestDetailBinding>() {

	companion object {
		const val DEFAULT_INDEX = 0
	}

	/** The cancel question's branch per cancel type: 1 asks to cancel, anything else to return. */
	object SwitchMapping {
		@JvmField val returnOrCancelMapping = IntArray(ReturnOrCancel.values().size).also { it[ReturnOrCancel.CANCEL.ordinal] = 1 }
	}


	abstract fun createContent(): T

	abstract fun loadData()


	abstract fun createViewModel(): K

	override fun initViews() {
		// All four are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
		// added anew for a recreated view.
		createViewModel().documentLiveData.observe(viewLifecycleOwner, DocumentObserver(this, 2))
		createViewModel().approvalLineGroups.observe(viewLifecycleOwner, GroupObserver(this, 4))
		createViewModel().toggleState.observe(viewLifecycleOwner, ActionDispatcher(this, 4))
		createViewModel().approvalCount.observe(viewLifecycleOwner, CountObserver(this, 4))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The content views belong to the destroyed view; dropping the reference keeps them from
		// outliving it, and onViewCreated creates new ones.
		contentBinding = null
	}

	fun bindMonthSummary(monthBasis: ResponseMonthBasis, monthPlan: ResponseMonthPlan) {
		// Returns without binding when the fragment is detached. The first three fields show the
		// month basis (work, overtime plus holiday time, total) and the last three show the month
		// plan in the same order.
		val ctx = context ?: return
		binding.workRequestDetailVerification.apply {
			titleText.typeface = Typeface.DEFAULT_BOLD
			breakTimeText.text = monthBasis.work.formatDuration(ctx)
			totalTimeText.text = monthBasis.overWorkAndHolidayTime().formatDuration(ctx)
			overtimeText.text = monthBasis.total.formatDuration(ctx)

			startTimeText.text = monthPlan.work.formatDuration(ctx)
			endTimeText.text = monthPlan.overWorkAndHolidayTime().formatDuration(ctx)
			dateText.text = monthPlan.total.formatDuration(ctx)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = FragmentWorkRequestDetailBinding.inflate(inflater, container, false)
		// Stored for the base class's binding property; the view is not attached to container
		// here, because the fragment manager adds it.
		this.binding = binding
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The subclass content is created and placed in the container before super.onViewCreated
		// runs.
		contentBinding = createContent()
		binding.detailContentContainer.addView(contentBinding!!.root)
		super.onViewCreated(view, savedInstanceState)

		binding.topSection.title.text = getString(R.string.check_detailed_information)
		binding.approvalLineRecycler.apply {
			layoutManager = LinearLayoutManager(context)
			adapter = ApprovalLineAdapter2(
				emptyList(),
				null,
				ApprovalLineCallback2(this@WorkRequestDetailFragment)
			)
		}
		DialogHolder.showProgressDialog(context)

		// getLong gives 0 for a missing key, so only absent arguments lead to the failure dialog.
		// That dialog can't be dismissed, and its OK closes the activity.
		val documentNo = arguments?.getLong("documentNo")
		if (documentNo == null) {
			DialogHolder.dismissProgressDialog()
			context?.let { ctx ->
				ChoiceDialog(
					ctx,
					message = getString(R.string.fail_message),
					buttonCount = 1,
					cancelable = false,
					onOkClick = {
						activity?.finish()
					}
				).show()
			}
		} else {
			// The progress dialog is dismissed only in the load callback. loadData runs right away
			// in both branches, without waiting for this load.
			createViewModel().load(documentNo) {
				DialogHolder.dismissProgressDialog()
			}
		}
		loadData()
	}

	override fun initObservers() {
		binding.topSection.buttonOne.setOnClickListener {
			// The menu holds one item, so a click can only lead to setupCancelPerformer.
			val choiceDialog = FileMenuDialog(arrayListOf(
				FileMenuDialog.MenuItem.CANCEL_REQUEST(requireContext())
			))
			choiceDialog.setItemClickListener(object : FileMenuDialog.OnItemClickListener {
				override fun onItemClick(item: FileMenuDialog.MenuItem?, position: Int) {
					when (item?.menuId) {
						FileMenuDialog.MenuItem.CANCEL_REQUEST_MENU_ID -> {
							setupCancelPerformer()
						}
					}
				}
			})
			choiceDialog.show(childFragmentManager)
		}

		binding.approvalLineAdd.setOnClickListener {
			setupApprovalMemberLauncher()
		}
		// The expand icon shows the whole approval line or the first three lines.
		binding.expandIcon.setOnClickListener(ActionClickListener(this, 2))
	}

	/** The content binding that [createContent] made. */
	@JvmField
	var contentBinding: T? = null

	/**
	 * Asks before withdrawing the request; the message follows the approval config's cancel type
	 * (ShareRequestCallback withdraws it).
	 */
	fun setupCancelPerformer() {
		val ctx = context ?: return
		// A missing config or cancel type counts as a return; for example, null asks the return
		// question.
		val message = when (createViewModel().approvalConfig?.documentCancelType) {
			ReturnOrCancel.CANCEL -> R.string.question_cancel_document
			else -> R.string.question_return_document
		}
		ChoiceDialog(ctx, title = getString(R.string.cancel_request), message = getString(message),
			onOkClick = ShareRequestCallback(this)).show()
	}

	/**
	 * Opens the approval line of this request for adding approvers; when it was saved the request is
	 * read again.
	 */
	fun setupApprovalMemberLauncher() {
		val viewModel = createViewModel()
		// Does nothing until a document has been loaded.
		val documentNo = viewModel.documentLiveData.value?.id ?: return
		// Registered before the screen opens so its result isn't missed. Registering again for the
		// same key replaces the earlier listener, and the listener ends with this view's
		// lifecycle. The reload runs only when refresh is true, and it shows no progress dialog.
		parentFragmentManager.setFragmentResultListener(ChangeApprovalLineFragment::class.java.simpleName, viewLifecycleOwner) { _, result ->
			if (result.getBoolean("refresh")) viewModel.load(documentNo) { }
		}
		showFragmentWithTag(ChangeApprovalLineFragment().apply {
			arguments = bundleOf(
				"documentNo" to documentNo,
				"approvalLine" to viewModel.approvalLine,
				// how the line is saved: its approval method, and groups (universal) or lines
				"approvalMethod" to viewModel.approvalLine?.approvalMethod,
				"isUniversal" to viewModel.approvalLine?.isUniversal,
				"title" to getString(R.string.change_approval_line)
			)
		})
	}

}
