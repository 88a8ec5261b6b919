package app.approval

import androidx.recyclerview.widget.RecyclerView
import app.board.model.UserInfo
import app.mail.select.ApproverSelectFragment
import app.mail3.MailListAdapter
import app.repository.ContactRepository
import kr.co.solvemex.office.databinding.FragmentMailListBinding

/*
 * Names the shared click listeners of this package read on other screens' classes, over what those
 * classes hold. A member of the same name, once added, takes precedence.
 */

/** Whether the mobile security settings let the member download files. */
internal val UserInfo.downloadEnabled: Boolean get() = fileDownload

internal val MailListAdapter.selectedCount: Int get() = selectedItems.size

internal val FragmentMailListBinding.mailList: RecyclerView get() = recyclerView

/** Leaves the selection screen, as its back button does. */
internal fun ApproverSelectFragment.close() {
    activity?.onBackPressed()
}

/** Stars or unstars a contact; [callback] gets whether it went. */
internal fun ContactRepository.updateFlag(contactId: String, isStarred: Boolean, callback: (Boolean) -> Unit) =
    setFavorite(contactId, isStarred, callback)

internal val app.hr.ui.WorkPlaceRegisterFragment.editMode: app.attendance.EditMode get() = viewType

internal fun app.hr.ui.WorkPlaceRegisterFragment.createRequest() = buildWorkPlaceRequest()

internal val kr.co.solvemex.office.ui.hr.BaseWorkPlaceViewModel.repository get() = workPlaceRepository

internal val app.repository.HrTimeCheckRepository.service get() = hrTimeCheckService

/** Registers a work place (`POST gps/locations`). */
internal fun api.office.TimeCheckApi.addWorkPlace(body: kr.co.solvemex.office.network.model.common.BaseRequest<kr.co.solvemex.office.network.model.hrtimecheck.RequestWorkPlace>) =
    createGpsWorkPlace(body)

/** Replaces a work place (`PUT gps/locations/{id}`). */
internal fun api.office.TimeCheckApi.modifyWorkPlace(id: String, body: kr.co.solvemex.office.network.model.common.BaseRequest<kr.co.solvemex.office.network.model.hrtimecheck.RequestWorkPlace>) =
    updateWorkPlace(id, body)
