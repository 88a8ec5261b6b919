/*
 * Saves the edited profile from ChangeMyInfoFragment. The email is checked first, then the form is
 * read into a RequestChangeMyInfo and sent on the IO dispatcher. On success a refresh flag is set
 * through FragmentActions.setResult, and on failure nothing more happens here.
 */
package ui.setting

import androidx.core.os.bundleOf
import app.util3.FragmentActions
import app.util3.TextUtils2.validateEmail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.account.RequestChangeMyInfo

internal suspend fun ChangeMyInfoFragment.SaveMyInfoCoroutine() {
        // An invalid email ends the save before any other field is read or sent.
        if (!binding!!.emailEdit.text.toString()
                .validateEmail(activity)
        ) return

        val selected = binding!!.jobSpinner
            .selectedItemPosition

        // the first spinner entry is the empty choice, so jobs are offset by one
        val jobId = if (selected != 0) jobs?.get(selected - 1)?.id ?: 0 else 0

        val email = binding!!.emailEdit.text.trim().toString()
        val phone = binding!!.phoneEdit.text.trim().toString()
        val car = binding!!.cellEdit.text.trim().toString()
        // This text is taken as shown, without the trimming the other fields get.
        val involver = binding!!.zipCodeText.text.toString()
        val chatId = binding!!.addressEdit.text.trim().toString()
        val authNumber = binding!!.birthDayEdit.text.trim().toString()
        // Spinner position 0 sends S, and every other position sends M.
        val authKind = if (binding!!.birthDayTypeSpinner
                .selectedItemPosition == 0
        ) "S" else "M"
        val inTime = binding!!.introduceEdit.text.trim().toString()

        val phonePublic = toPrivateFlag(binding!!.cellVisibleCheck)
        val eMailPublic = toPrivateFlag(binding!!.emailVisibleCheck)
        val authNumPublic = toPrivateFlag(binding!!.birthDayVisibleCheck)
        val privacySms = toPrivateFlag(binding!!.companyVisibleCheck)
        val privacyTramsfer = toPrivateFlag(binding!!.introVisibleCheck)
        val privacyEmail = toPrivateFlag(binding!!.joinDateVisibleCheck)
        val privacyApproval = toPrivateFlag(binding!!.addressCheckBox)

        // The arguments are positional, so their order must match the parameter order of
        // RequestChangeMyInfo.
        val myInfo = RequestChangeMyInfo(jobId, email, phone, car, involver, chatId, authNumber, authKind, inTime,
            phonePublic, eMailPublic, authNumPublic, privacySms, privacyTramsfer, privacyEmail, privacyApproval)

        val result = withContext(Dispatchers.IO) {
            ChangeMyInfoRequester(viewModel, myInfo)
        }

        if (result) {
            FragmentActions.setResult(this, this.javaClass.simpleName,
                bundleOf(Pair("refresh", true)))
        }
}

/** A checked box hides the field, so checked sends "N" and unchecked "Y", as the screen's own save does. */
internal fun toPrivateFlag(check: android.widget.CheckBox): String = if (check.isChecked) "N" else "Y"
