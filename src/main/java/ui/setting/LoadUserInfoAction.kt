/*
 * Loads the user shown by UserInfoFragment from its arguments: an Ownership under userInfoViewType
 * and a DetailUserInfo under detailUserInfo. The view model fetches the user's own info, binds any
 * other kind from the passed detail, and missing arguments end with a snackbar.
 */
package ui.setting

import android.os.Build
import android.os.Parcelable
import app.attendance.Ownership
import app.hr.DetailUserInfo
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class LoadUserInfoAction(val fragment: UserInfoFragment) : () -> Unit {

    override fun invoke() {

        val vm = fragment.viewModel

        val ownership = fragment.arguments?.let {
            // API 33 and up use the typed getters, while older versions cast with as?, so a value
            // of the wrong type counts as missing.
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("userInfoViewType", Ownership::class.java)
            else it.getSerializable("userInfoViewType") as? Ownership
        }
        val detailUserInfo = fragment.arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("detailUserInfo", DetailUserInfo::class.java)
            else it.getParcelable<Parcelable>("detailUserInfo") as? DetailUserInfo
        }

        if (ownership == null) {
            fragment.activity?.let {
                it.showSnackbar(R.string.msg_fragment_not_param)
            }
            return
        }

        when {
            // The detail argument is not needed for MINE and is ignored.
            ownership == Ownership.MINE -> vm.loadUserInfo()

            detailUserInfo == null -> {
                fragment.activity?.let {
                    it.showSnackbar(R.string.msg_fragment_not_param)
                }
                return
            }

            else -> {
                vm.bindUserInfo(ownership, detailUserInfo)
            }
        }
    }
}
