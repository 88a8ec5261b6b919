/*
 * Holds the share sheet's state as LiveData and loads nothing itself; fileService is exposed for
 * the screen, and isSaved and closeRequested start out false.
 */
package kr.co.solvemex.office.ui.file

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.FileService
import kr.co.solvemex.office.network.model.file.ResponseShareUser

/**
 * State of the share sheet: users the folder is shared with, users it can be shared with.
 */
class ShareDirViewModel(
    val fileService: FileService
) : ViewModel() {
    val sharedUsers = MutableLiveData<List<ResponseShareUser>>()
    val candidateUsers = MutableLiveData<List<ResponseShareUser>>()
    val isSaved = MutableLiveData(false)
    val closeRequested = MutableLiveData(false)
}
