/*
 * Routes a click to one of nine actions chosen by the integer kind given at construction. Each
 * branch casts the stored target to the fragment type it expects, then reads that fragment's view
 * model, binding or arguments and hands the work to it: a repository call, a fragment result, a
 * dialog or a preference write. Nothing is shared between branches, and no branch keeps state in
 * this handler. The kind must match the target's real type, or the cast in that branch fails.
 */
package app.approval

import app.util3.FragmentActions
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.approval2.ApprovalLineType
import office.types.FolderCategory
import app.mail.select.ApproverSelectFragment
import app.mail.select.BaseFragment
import app.contact.ui.ContactDetailFragment
import app.contact.ui.ContactStatusCallback
import contact.FlagUpdateCallback
import app.attendance.EditMode
import app.file.action.FileListFragment
import app.file.action.OptionClickListener
import guide.GuideFragment
import app.hr.ui.CertificateRequestFragment
import app.hr.ui.WorkPlaceRegisterResultHandler
import app.hr.ui.WorkPlaceUpdateHandler
import app.hr.ui.WorkPlaceRegisterFragment
import ui.setting.MailDeleteFragment
import kotlinx.coroutines.launch
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentCertificateRequestBinding
import kr.co.solvemex.office.databinding.FragmentMailReadBinding
import kr.co.solvemex.office.network.model.common.BaseRequest
import app.mail2.MailReadFragment
import repository.AddWorkPlaceCallback
import repository.ModifyWorkPlaceCallback
import app.util3.requestStoragePermission
import app.util3.showToast

/**
 * One listener class serves many screens. The kind picks the branch, and any value outside 0 to 8
 * falls through to the guide branch.
 */
class ActionClickHandler(target: BaseFragment, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * Kept as Any although the constructor takes a BaseFragment. Each branch casts it back to its
     * own concrete type, so a mismatched kind throws ClassCastException on click.
     */
    @JvmField
    val target: Any = target

    override fun onClick(view: View?) {
        when (kind) {

            // Download the document as a zip file named after its title
            0 -> (target as DocumentReadFragment).run {
                val currentActivity = activity
                // The download runs when there is no activity or when the storage permission check
                // returns true. In both cases the permission toast is shown first.
                if (currentActivity == null || currentActivity.requestStoragePermission()) {
                    activity?.showToast(R.string.message_need_storage_permission)

                    val model = viewModel
                    activity?.let {
                        val document = model.document.value
                        // The file name is the document title plus ".zip". A null document or
                        // title gives "null.zip", since Kotlin's String?.plus writes null as text.
                        model.downloadZip(it, document?.title + ".zip", "NORMAL")
                    }
                }
            }

            // Start DocumentListFragment
            1 -> (target as DocumentWriteFragment).run {
                showKeyboard(null)

                // Passes the numbers of the documents already related, so the list screen can mark
                // them. A null list leaves the array null, and the count then falls back to 0.
                // With two related documents, the array holds their two numbers and the count is
                // 2.
                val array = viewModel.run {
                    relatedDocuments?.map { it.relatedDocumentNo }?.toLongArray()
                }
                val bundle = Bundle()
                bundle.putLongArray("documentNoList", array)
                bundle.putInt("selectDocumentCount", viewModel.relatedDocuments?.size ?: 0)
                val fragment = DocumentListFragment()
                fragment.arguments = bundle
                showFragmentWithTag(fragment)
            }

            // Hide the option layout while the box is checked
            2 -> (target as MailReadFragment<*>).run {
                // The clicked view is the checkbox itself, and its new checked state decides the
                // visibility.
                val checkBox = view as CheckBox
                (binding!! as FragmentMailReadBinding).optionLayout.visibility =
                    if (checkBox.isChecked) View.GONE else View.VISIBLE
            }

            // Return the selected nodes to the caller
            3 -> (target as ApproverSelectFragment).run {
                val model = viewModel
                val lineType = model.approvalType
                // A null line type means no limit. Otherwise the nodes already checked plus the
                // ones newly selected must fit the type's maximum. With a maximum of 5, 3 checked
                // and 3 selected, 6 is over 5 and only the type's label toast appears.
                val isValidSize = lineType == null || model.checkedCount + model.selectedItems.size <= lineType.maxUserCount
                if (!isValidSize) {
                    val context = context
                    if (context != null) {
                        activity?.let {
                            val text = viewModel.approvalType?.getLabel(context) ?: getString(R.string.fail_message)
                            it.showToast(text)
                        }
                    }
                } else {
                    // A circulation line may not contain the logged-in user. The check looks for
                    // the user number among the selected item keys and returns before any result
                    // is sent.
                    if (approvalType == ApprovalLineType.CIRCULATE &&
                        viewModel.selectedItems.containsKey(OfficeApp.loginUserData.userNo.toLong())
                    ) {
                        activity?.showToast(R.string.message_cannot_add_self_circulate)
                        return
                    }

                    // The result is keyed by this fragment's simple class name. The index defaults
                    // to -1 when there are no arguments, and the groupNo is then null.
                    FragmentActions.setResult(this,
                        ApproverSelectFragment::class.java.simpleName,
                        bundleOf(
                            "selectUserList" to viewModel.selectedItems.values.toMutableList(),
                            "approvalType" to approvalType,
                            "groupNo" to arguments?.getInt("groupNo"),
                            "index" to (arguments?.getInt("index") ?: -1),
                            "contactType" to contactType
                        )
                    )
                    // Close only after setResult, so the caller gets the selection before this
                    // screen goes away.
                    close()
                }
            }
            // Update contact flag
            4 -> (target as ContactDetailFragment).run {
                val isUpdated = (view as CheckBox).isChecked
                val model = viewModel
                // The callback receives the requested state. With no loaded contact, it is told
                // false at once and no repository call is made.
                val callback = ContactStatusCallback(this, isUpdated)
                val contact = model.contact.value
                if (contact != null) {
                    model.repository.setFavorite(contact.id, isUpdated, FlagUpdateCallback(contact, isUpdated, callback))
                } else {
                    callback.invoke(false)
                }
            }
            5 -> (target as FileListFragment).run {
                val button = view as Button
                // Builds the sort options for the current folder. The entry whose label the button
                // already shows gets the direction suffix: sort_up when the button is selected,
                // sort_down otherwise.
                val title = arrayListOf<String>()
                val selectMode = getString(if (button.isSelected) R.string.sort_up else R.string.sort_down)
                // Current folder id or category name
                val folderName = fileListViewModel.selectedMenuId.value
                val name = getString(R.string.name)
                title.add("$name    ${if (button.text.contains(name)) selectMode else ""}")
                val trash = FolderCategory.Trash
                // Trash offers deleted date. My folder, starred, quarantined and writable folders
                // offer created date. All of these except trash-free plain folders also offer
                // size, so trash gives name, deleted date and size.
                if (folderName == trash.name) {
                    val deleted = getString(R.string.date_prefix_deleted)
                    title.add("$deleted    ${if (button.text.contains(deleted)) selectMode else ""}")
                } else if (folderName == fileListViewModel.specialDirs[FolderCategory.MyDir]?.id ||
                    folderName == FolderCategory.Star.name || folderName == FolderCategory.Quarantined.name
                ) {
                    val made = getString(R.string.date_prefix_make)
                    title.add("$made    ${if (button.text.contains(made)) selectMode else ""}")
                } else if (fileListViewModel.currentDir()?.isWriting == true) {
                    val made = getString(R.string.date_prefix_make)
                    title.add("$made    ${if (button.text.contains(made)) selectMode else ""}")
                }
                // Size is offered for the same special folders plus trash, or for a writable
                // current folder.
                if (folderName == fileListViewModel.specialDirs[FolderCategory.MyDir]?.id ||
                    folderName == FolderCategory.Star.name || folderName == trash.name || folderName == FolderCategory.Quarantined.name
                ) {
                    val size = getString(R.string.size)
                    title.add("$size    ${if (button.text.contains(size)) selectMode else ""}")
                } else if (fileListViewModel.currentDir()?.isWriting == true) {
                    val size = getString(R.string.size)
                    title.add("$size    ${if (button.text.contains(size)) selectMode else ""}")
                }
                // When only the name entry exists, as in a plain folder that is not writable, the
                // sort changes at once with no dialog.
                if (title.size == 1) {
                    changeSortField(title[0])
                } else {
                    AlertDialog.Builder(context, R.style.CustomAlertDialog)
                        .setItems(title.toTypedArray(), OptionClickListener(this, title))
                        .setCancelable(true)
                        .show()
                }
            }
            6 -> (target as CertificateRequestFragment).run {
                // Checks run in order: a certificate must be selected, then the trimmed purpose
                // must be non-empty. The first failure shows its toast and stops.
                if (viewModel.selectedId.value == null) {
                    activity?.showToast(R.string.message_select_certificate)
                    return
                }
                val text = (binding!! as FragmentCertificateRequestBinding).certificateRequestPurpose.text.trim().toString()
                if (text.isEmpty()) {
                    activity?.showToast(R.string.message_input_purpose)
                    return
                }
                // The request is a suspend call, so it runs in the fragment's lifecycle scope.
                lifecycleScope.launch { requestCertificate(text) }
            }
            7 -> (target as WorkPlaceRegisterFragment).run {
                when (viewType) {
                    EditMode.ADD -> {
                        // A null request from buildWorkPlaceRequest stops here. It is taken to
                        // report its own error.
                        val requestWorkPlace = buildWorkPlaceRequest() ?: return
                        val model = viewModel
                        val listener = WorkPlaceRegisterResultHandler(this)
                        val repository = model.workPlaceRepository
                        repository.hrTimeCheckService.createGpsWorkPlace(BaseRequest(requestWorkPlace))
                            .enqueue(AddWorkPlaceCallback(listener, repository.context))
                    }
                    EditMode.MODIFY -> {
                        // Editing needs the id of the loaded work place. It is checked before the
                        // request is built, so a missing id stops with a failure toast.
                        val affiliationFacilityId = viewModel.workPlace.value?.id
                        if (affiliationFacilityId == null) {
                            activity?.showToast(R.string.fail_message)
                            return
                        }
                        val requestWorkPlace = buildWorkPlaceRequest() ?: return
                        val model = viewModel
                        val listener = WorkPlaceUpdateHandler(this, affiliationFacilityId, requestWorkPlace)
                        val repository = model.workPlaceRepository
                        // The update result, like the add result, reaches the fragment through the
                        // enqueued callback. The update handler also gets the id and the request
                        // that were sent.
                        repository.hrTimeCheckService.updateWorkPlace(affiliationFacilityId, BaseRequest(requestWorkPlace))
                            .enqueue(ModifyWorkPlaceCallback(listener, repository.context))
                    }
                    else -> {}
                }
            }
            // Mail settings: delete at once instead of moving to the trash (ClickHandler's 7 is the trash)
            8 -> (target as MailDeleteFragment).run {
                val prefs = OfficeApp.prefs
                // The flag is written with apply, then the options are refreshed with true.
                prefs.prefs.edit().putBoolean(prefs.moveTrashKey, false).apply()
                refreshDeleteOptions(true)
            }
            else -> (target as GuideFragment).run {
                val preference = OfficeApp.prefs
                // Turns the guide preference off so it is stored, then dismisses the guide with
                // true.
                preference.prefs.edit().putBoolean(preference.guideKey, false).apply()
                dismissGuide(true)
            }
        }
    }
}
