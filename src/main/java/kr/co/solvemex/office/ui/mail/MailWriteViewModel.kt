/*
 * Backs the mail compose screen: it holds the sender list, the mail and encryption settings, the
 * reservation date and the mail being written, and starts the coroutines that fetch those settings
 * and upload files and inline images. Address suggestions depend on mailSetting, so
 * searchAddresses yields nothing until the settings have been stored. Suggestions are gathered in
 * a fixed order, organization, then contacts, then history, and a source is consulted only while
 * fewer than 20 have been collected. A private extension turns the lowercase share-type string
 * into one or both contact-book lookups.
 */
package kr.co.solvemex.office.ui.mail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.board.model.MailItem
import app.mail.mailPreprocessCoroutine
import app.mail.uploadFileCoroutine
import app.mail.uploadImageCoroutine
import app.board.model.FileInfo
import app.repository.ContactRepository
import app.repository.MailRepository
import app.repository.OrganizationTreeLoader
import app.support.NonNullLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.mail.ResponseMailSender
import kr.co.solvemex.office.network.model.mail.ResponseMailSetting
import kr.co.solvemex.office.network.model.mail.ResponsePersonalEncryptSetting
import kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel
import outbox.OutgoingMailRepository
import office.types.ShareType
import kr.co.solvemex.office.db.model.Contact
import java.util.Date

class MailWriteViewModel(
    context: Context,
    organizationTreeLoader: OrganizationTreeLoader,
    val repository2: MailRepository,
    private val phoneContactRepository: ContactRepository,
    private val organizationRepository: OutgoingMailRepository
) : BaseMailWriteViewModel(context, organizationTreeLoader, organizationRepository, phoneContactRepository) {

    /**
     * Read by searchAddresses; while it is null no suggestions are produced.
     */
    var mailSetting: ResponseMailSetting? = null
    var encryptSetting: ResponsePersonalEncryptSetting? = null
    /**
     * Written through senderList and exposed read-only as senders.
     */
    val senderList: MutableLiveData<List<ResponseMailSender>> = MutableLiveData()
    val senders: LiveData<List<ResponseMailSender>>
        get() = senderList

    // Collects suggestions from the organization, contacts and history, at most 20 in total.
    override fun searchAddresses(keyword: String, callback: (String, List<Any>) -> Unit) {
        // The whole search and the callback run on an IO worker thread, so the callback must
        // switch threads itself before touching views.
        viewModelScope.launch(Dispatchers.IO) {
            val mailSetting: ResponseMailSetting? = this@MailWriteViewModel.mailSetting
            // A null setting ends the search without calling the callback.
            if (mailSetting != null) {
                val addresses = ArrayList<Any>()
                if (mailSetting.autoComplete.useOrganization) {
                    val addressesFromOrganization = organizationRepository.searchOrganization(keyword)
                    if (addressesFromOrganization != null) {
                        addresses.addAll(addressesFromOrganization)
                    }
                }
                // The limit is tested only before each source, so one source can push the list
                // past 20; the excess is trimmed at the end.
                if (addresses.size < 20 && (mailSetting.autoComplete.useSharedContacts || mailSetting.autoComplete.usePrivateContacts)) {
                    // Both books give an empty string, which searches private and shared together;
                    // shared only gives "shared"; private only gives "private".
                    val type: String = when {
                        mailSetting.autoComplete.useSharedContacts -> {
                            if (mailSetting.autoComplete.usePrivateContacts)
                                ""
                            else
                                ShareType.Shared.name.lowercase()
                        }

                        else -> {
                            ShareType.Private.name.lowercase()
                        }
                    }
                    val addressesFromPhoneContacts =
                        phoneContactRepository.findContacts(type, keyword)
                    addresses.addAll(addressesFromPhoneContacts as java.util.ArrayList<Any>)
                }
                if (addresses.size < 20 && mailSetting.autoComplete.useHistory) {
                    val addressesFromHistory = organizationRepository.searchHistory(keyword)
                    if (addressesFromHistory != null) addresses.addAll(addressesFromHistory)
                }
                // Keeps the first 20 in source order: 15 organization hits plus 10 contacts make
                // 25, history is skipped, and the callback gets the 15 organization hits and the
                // first 5 contacts.
                if (addresses.size > 20) {
                    callback(keyword, addresses.subList(0, 20))
                }else{
                    callback(keyword, addresses)
                }
            }
        }
    }

    // The cert key of this mail (mail_serial of its uploads, cert_key of the send)
    var lastKeyword: String = ""

    // The reservation time of a scheduled send; null sends at once.
    val dateData = MutableLiveData<Date>()
    /**
     * Read-only view of dateData for observers.
     */
    val dates: LiveData<Date>
        get() = dateData

    /**
     * Starts false and can never hold null.
     */
    private val sharedFlag = NonNullLiveData(false)
    val sharedFlags: NonNullLiveData<Boolean>
        get() = sharedFlag

    val mailData = MutableLiveData<MailItem>()
    /**
     * Read-only view of mailData for observers.
     */
    val mails: LiveData<MailItem>
        get() = mailData

    /** An event of the write screen not yet handled; the upload-in-progress notice clears it. */
    @JvmField
    val pendingEvent = MutableLiveData<Any?>()

    // Cert key, senders, mail settings and the encryption setting, fetched together
    fun preprocessMail() {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { mailPreprocessCoroutine(this@MailWriteViewModel) }
    }

    fun uploadFile(tempId: String, onProgress: (Int) -> Unit, fileInfo: FileInfo) {
        // Each file-upload Job is appended to jobList so it can be tracked; image uploads below
        // are not added.
        jobList += viewModelScope.launch { uploadFileCoroutine(tempId, onProgress, fileInfo) }
    }

    fun uploadImage(fileInfo: FileInfo, onUrl: (String) -> Unit) {
        viewModelScope.launch { uploadImageCoroutine(fileInfo, onUrl) }
    }
}

/**
 * Contacts with an email for one address book named by its lowercase share type; an empty type
 * searches the private and the shared book together.
 */
private suspend fun ContactRepository.findContacts(type: String, keyword: String): List<Contact> =
    if (type.isEmpty()) findContacts(ShareType.Private, keyword) + findContacts(ShareType.Shared, keyword)
    else findContacts(ShareType.values().first { it.name.lowercase() == type }, keyword)
