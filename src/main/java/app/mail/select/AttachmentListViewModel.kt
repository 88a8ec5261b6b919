/*
 * Keeps a mutable attachment list and publishes a copy of it through attachments, showing every
 * item in album or edit mode and at most two otherwise. Each method that changes the list ends in
 * updateLiveData, so observers see every change. AttachmentUploadCallback objects made by
 * createCallback write upload progress and results back by id through setAttachmentList and
 * removeById.
 */
package app.mail.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.board.model.Attachment
import app.network.ProgressRequestBody
import app.support.NonNullLiveData
import office.types.ViewType

open class AttachmentListViewModel : JobTracker() {
    private val mutableAttachments = MutableLiveData<List<Attachment>>()
    @JvmField
    val attachments = mutableAttachments as LiveData<List<Attachment>>
    @JvmField
    var attachmentList: MutableList<Attachment>? = null

    private val mutableEditMode = NonNullLiveData(false)
    val editMode = mutableEditMode as NonNullLiveData<Boolean>

    private val mutableViewMode = NonNullLiveData(ViewType.LIST)
    open val viewMode = mutableViewMode as NonNullLiveData<ViewType>


    fun createCallback(tempId: String, successCallback: ((Any) -> Unit)? = null, errorCallback: (Int) -> Unit): ProgressRequestBody.ProgressListener = AttachmentUploadCallback(this, tempId, successCallback, errorCallback)

    /**
     * Five items in LIST mode outside edit mode publish the first two, one item publishes one, and
     * an empty list publishes an empty list. A new list is assigned each time, so observers never
     * hold the working list.
     */
    fun updateLiveData() {
        val attachmentList = attachmentList ?: return
        mutableAttachments.value =
            if (mutableViewMode.value == ViewType.ALBUM || mutableEditMode.value)
                attachmentList.toList()
            else attachmentList.slice(0 until 2.coerceAtMost(attachmentList.size))
    }

    fun addPendingFiles(uriList: List<String>): List<String> {
        val ids = mutableListOf<String>()
        val attachmentList = attachmentList ?: ArrayList<Attachment>().also { attachmentList = it }

        uriList.forEach {
            // The suffix is the size before this add, so one call adding two files to a list of
            // three items yields ids ending in _3 and _4.
            val tempId = "${System.currentTimeMillis()}_${attachmentList.size}"
            ids.add(tempId)
            attachmentList.add(Attachment(id = tempId, fileName = it, isUploading = true))
        }

        updateLiveData()
        return ids
    }

   fun toggleEditMode() {
       mutableEditMode.value = !mutableEditMode.value
   }

    fun toggleViewMode() {
        // The when has no else branch, so a new ViewType value needs its own case here.
        mutableViewMode.value = when (mutableViewMode.value) {
            ViewType.LIST -> ViewType.ALBUM
            ViewType.ALBUM -> ViewType.LIST
        }
    }

    fun getAttachmentIds() = attachmentList?.map { it.id }

    fun getFileCount() = attachmentList?.size ?: 0

    fun getActiveIds() = attachmentList?.filter { !it.isUpload }?.map { it.id }

    fun hasUploading() = attachmentList?.any { it.isUploading } ?: false

    fun clearAll() {
        attachmentList?.clear()
        updateLiveData()
    }

    fun removeById(id: String) {
        attachmentList?.removeIf { it.id == id }
        updateLiveData()
    }

    fun setAttachmentList(attachmentList: MutableList<Attachment>) {
        // The list is copied, so later changes to the caller's list do not reach this view model.
        this.attachmentList = attachmentList.toMutableList()
        updateLiveData()
    }

    fun getFileSize() = attachmentList?.fold(0L) { s, a -> s + a.fileSize } ?: 0L
}
