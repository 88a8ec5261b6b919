/*
 * Holds a list of users in mutableMembers and shows it read-only as members; nothing here fills
 * it, so the list stays empty until something outside sets it.
 */
package kr.co.solvemex.office.ui.ixvomex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ProfileImageRepository
import app.repository.IxvoMexRepository
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

class SelectIxvoMexMemberViewModel(
    val repository: IxvoMexRepository,
    val userSource: ProfileImageRepository
) : ViewModel() {
    val mutableMembers = MutableLiveData<List<ResponseUser>>()
    val members: LiveData<List<ResponseUser>> = mutableMembers
}
