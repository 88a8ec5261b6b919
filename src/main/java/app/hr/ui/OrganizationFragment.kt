/*
 * Shows the organization tree in a list and lets the user search it from the top bar. Setup runs
 * in this order: the list gets an empty adapter, a progress dialog opens and the employer fetch
 * starts. When employersLiveData later emits, the dialog closes and the adapter is replaced with
 * one built from the new tree. Each edit in the search field calls searchOrganizations. An updated
 * user returned by UserInfoFragment replaces its own list item.
 */
package app.hr.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.UiUtils
import app.hr.DetailUserInfo
import app.tree.adapter.ProjectTreeAdapter
import coroutines.core.DialogHolder
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentOrganizationBinding
import kr.co.solvemex.office.ui.hr.OrganizationViewModel
import ui.setting.UserInfoFragment

class OrganizationFragment : HiltSingleTypeFragment<FragmentOrganizationBinding>() {
	private val model by viewModels<OrganizationViewModel>()
	companion object {
		const val INITIAL_INDEX = 0
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return FragmentOrganizationBinding.inflate(
			inflater,
			container,
			false
		).apply {
			// The inflated binding is kept in the inherited field, and the rest of the fragment
			// reaches its views through it.
			binding = this
		}.root
	}

	override fun hideSearchBar(): Boolean {
		// Clearing the text fires the watcher below, so a highlight-enabled field also re-runs the
		// search with an empty query.
		topNavigationBar.searchField.setText("")
		super.hideSearchBar()
		return false
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		topNavigationBar.subtitle.text = getString(R.string.top_bar_organization_title)
		topNavigationBar.searchField.hint = getString(R.string.top_bar_our_department)

		topNavigationBar.imageButtonSix.visibility = View.GONE

		binding.recyclerView.apply {
			layoutManager = LinearLayoutManager(context)
			// Starts with no nodes so the list can show before the fetch returns. The
			// employersLiveData observer swaps in the filled adapter.
			adapter = ProjectTreeAdapter(
				mutableListOf(),
				SearchListBridge(
					this,
					this@OrganizationFragment
				),
				OrganizationCallbacks(this@OrganizationFragment)
			)
		}

		// 로딩 바
		val context = context
		// Closes any dialog still held first, so DialogHolder only ever tracks the one opened
		// here.
		DialogHolder.dismissProgressDialog()
		context?.run {
			val progressBar = ProgressBar(this)
			val dialog = UiUtils.createProgressDialog(this, R.drawable.progress_drawable, progressBar, this, progressBar, false)
			dialog.window?.run {
				setBackgroundDrawableResource(R.drawable.progress_drawable)
				// The loader is drawn without dimming the screen behind it.
				clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
			}
			dialog.show()
			// Registered so the employersLiveData observer can close it through
			// DialogHolder.dismissProgressDialog.
			DialogHolder.setDialog(dialog)
		}

		// The result is delivered through employersLiveData rather than returned here.
		// ErrorCodeHandler gets the failure path.
		organizationModel().fetchEmployers(ErrorCodeHandler(this@OrganizationFragment))
	}

	fun organizationModel(): OrganizationViewModel = model

	override fun initObservers() {
		super.initObservers()
		organizationModel().employersLiveData.observe(viewLifecycleOwner) { nodes ->
			// The loader closes once the tree is there; the adapter is rebuilt for each tree.
			DialogHolder.dismissProgressDialog()
			binding.recyclerView.adapter = ProjectTreeAdapter(nodes.toMutableList(), SearchListBridge(binding.recyclerView, this), OrganizationCallbacks(this))
		}
	}

	override fun initListeners() {
		super.initListeners()
		topNavigationBar.searchField.run {
			addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				}

				override fun afterTextChanged(s: Editable?) {
					// Edits are ignored entirely while highlighting is off, so neither the clear
					// button nor the search reacts.
					if (!isHighlightEnabled()) {
						return
					}
					// The clear button shows only while there is query text. For example, "" hides
					// it and "kim" shows it.
					topNavigationBar.imageButtonEight.visibility = if (null == s || s.isEmpty()) View.GONE else View.VISIBLE
					organizationModel().searchOrganizations(s.toString())
				}

			})
		}
	}

	override fun onFragmentStart() {
		// The key is UserInfoFragment's simple class name, so that fragment must post its result
		// under the same name.
		setFragmentResultListener(UserInfoFragment::class.java.simpleName) { _, bundle ->
			val changedUserInfo: DetailUserInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				// API 33 and later use the typed overload. Older versions read an untyped
				// Parcelable and cast it safely.
				bundle.getParcelable("changedUserInfo", DetailUserInfo::class.java)
			else
				bundle.getParcelable<Parcelable>("changedUserInfo") as? DetailUserInfo

			// A missing entry, or one of another type, leaves the list unchanged.
			changedUserInfo ?: return@setFragmentResultListener
			organizationModel().replaceListItemWithUpdated(changedUserInfo)
		}
	}
}
