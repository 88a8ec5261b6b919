/*
 * Backs the compose screen. searchAddresses gathers suggestions on the IO dispatcher and calls
 * back on that thread. It takes organization matches, then contacts and then history, asks a later
 * source only while fewer than 20 are found, and caps the result at 20. preprocess and the two
 * uploads run as coroutines in viewModelScope; only file uploads are added to jobList. sendMail
 * sends keyword's value as the serial key.
 */
package kr.co.solvemex.office.ui.ixvomex

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import outbox.OutgoingMailRepository as AddressBook
import app.repository.ContactRepository
import app.repository.OrganizationTreeLoader
import app.repository.IxvoMexRepository
import app.support.NonNullLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.board.model.FileInfo
import app.ixvomex.requestPreprocessing
import app.ixvomex.uploadFile as uploadFileCoroutine
import app.ixvomex.uploadImage as uploadImageCoroutine
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAccountSetting
import kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel

class IxvoMexWriteViewModel(
    context: Context,
    organizationTreeLoader: OrganizationTreeLoader,
    val repository3: IxvoMexRepository,
    private val addressSource: ContactRepository,
    private val addressBook: AddressBook
) : BaseMailWriteViewModel(context, organizationTreeLoader, addressBook, addressSource) {

    /**
     * Starts empty; sendMail sends its value as serial_key.
     */
    val keyword: NonNullLiveData<String> = NonNullLiveData("")
    val keywordLive = keyword as NonNullLiveData<String>

    val mutableAccountSetting = MutableLiveData<ResponseIxvoMexAccountSetting>()
    val accountSetting = mutableAccountSetting as LiveData<ResponseIxvoMexAccountSetting>

    override fun searchAddresses(
        keyword: String,
        callback: (String, List<Any>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val sBookList: ArrayList<Any> = arrayListOf()
            addressBook.searchOrganization(keyword)?.run {
                sBookList.addAll(this)
            }
            // Fill up to 20 entries: address book, then contacts, then shared contacts
            if (sBookList.size < 20) {
                // Contacts are searched with an empty first argument and the keyword.
                sBookList.addAll(addressSource.searchContacts("", keyword))
            }
            if (sBookList.size < 20) {
                addressBook.searchHistory(keyword)?.run {
                    sBookList.addAll(this)
                }
            }
            // 15 organization matches and 10 contacts give 25. History is skipped and the first 20
            // are passed back, as a view over the collected list.
            callback(
                keyword, if (sBookList.size > 20)
                    sBookList.subList(0, 20) else sBookList
            )
        }
    }

    /** The serial key of the new mail and the account's writing setting, asked together. */
    fun preprocess(accountNo: String) {
        viewModelScope.launch { requestPreprocessing(this@IxvoMexWriteViewModel, accountNo) }
    }

    fun uploadFile(taskId: String, onProgress: (Int) -> Unit, accountNo: String, fileInfo: FileInfo) {
        // File uploads are kept in jobList, but image uploads are not.
        jobList += viewModelScope.launch { uploadFileCoroutine(this@IxvoMexWriteViewModel, taskId, onProgress, accountNo, fileInfo) }
    }

    fun uploadImage(accountNo: String, fileInfo: FileInfo, onUrl: (String) -> Unit) {
        viewModelScope.launch { uploadImageCoroutine(this@IxvoMexWriteViewModel, accountNo, fileInfo, onUrl) }
    }

    /** Sends the mail from the account with the uploads of its serial key. */
    fun sendMail(accountNo: String, to: List<String>, cc: List<String>, bcc: List<String>, subject: String, content: String,
                 sendType: String, parentMailNo: String?, callback: (Boolean) -> Unit) {
        // A null parentMailNo is sent as an empty string.
        repository3.sendMail(mapOf("account_no" to accountNo, "serial_key" to keyword.value, "to" to to, "cc" to cc,
            "bcc" to bcc, "subject" to subject, "content" to content, "send_type" to sendType,
            "parent_mail_no" to (parentMailNo ?: "")), callback)
    }
}
