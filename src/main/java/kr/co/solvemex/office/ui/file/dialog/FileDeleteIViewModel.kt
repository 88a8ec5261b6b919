/*
 * Deletes a list of files or folders taken from the saved state, one at a time, and reports
 * progress and the end to observers. The init block reads the array and starts deleteFrom(0). Each
 * success callback calls deleteFrom with the next index, so the deletions run strictly in
 * sequence. The cancelled flag is checked before each step and in both callbacks, so a result that
 * arrives after cancelling becomes a completion event instead of progress or failure.
 */
package kr.co.solvemex.office.ui.file.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.repository.FileService
import app.support.NonNullLiveData

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class FileDeleteIViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: FileService
) : ViewModel() {
    val fileList = MutableLiveData<Array<ResponseFileOrDir>>()
    var deletedCount = 0
    var cancelled = false
    val currentIndex = NonNullLiveData(-1)
    val currentIndexLiveData: NonNullLiveData<Int> = currentIndex
    val failureEvent = NonNullLiveData(false)
    val failureEventLiveData: NonNullLiveData<Boolean> = failureEvent
    var completionEvent = NonNullLiveData(false)
    val completionEventLiveData: NonNullLiveData<Boolean> = completionEvent
    init {
        savedStateHandle.get<Array<ResponseFileOrDir>>("fileList")?.let {
            fileList.value = it
            deleteFrom(0)
        }
    }

    // Deletes the files one by one, moving on to the next after each success.
    fun deleteFrom(index: Int) {
        if (cancelled) return
        // An index past the end, including an empty or absent list, means the work is done: with 3
        // items, the success at index 2 calls deleteFrom(3), which posts completion.
        if ((fileList.value?.size ?: 0) <= index) {
            completionEvent.postValue(true)
            return
        }
        currentIndex.value = index
        fileList.value?.get(index)?.let { fileOrDir ->
            repository.deleteFile(
                fileOrDir.id,
                {
                    deletedCount++
                    if (cancelled) {
                        completionEvent.postValue(true)
                    } else {
                        deleteFrom(index + 1)
                    }
                },{
                    if (cancelled) {
                        completionEvent.postValue(true)
                    } else {
                        failureEvent.postValue(true)
                    }
                })
        }
    }
}
