/*
 * Keeps the local contact, tag, email and contact-tag tables in step with the contact server.
 * Mutating methods enqueue a server call through a NetworkCallback. On success they launch the
 * matching local write on an IO coroutine and call the caller's lambda, which does not wait for
 * that write. Fetching comes in two forms: a suspend one that blocks on execute() inside the IO
 * dispatcher and stores the response, and a callback one that converts the response to a
 * ContactDto delivered on the main thread. Read-only suspend getters switch to IO and delegate to
 * helper query classes.
 */
package app.repository

import android.content.Context
import api.office.ContactApi
import app.contact.db.ContactDao
import app.contact.db.ContactEmailDao
import app.contact.db.ContactTagDao
import app.contact.db.TagDao
import app.network.NetworkCallback
import dto.ContactDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.db.model.ContactAndTag
import kr.co.solvemex.office.db.model.ContactIncludeEmail
import kr.co.solvemex.office.network.model.common.BaseJSONApiRequest
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.db.model.ContactTag
import office.types.ShareType
import kr.co.solvemex.office.network.model.contact.ResponseContact
import kr.co.solvemex.office.network.model.contact.ResponseContactInclude
import kr.co.solvemex.office.network.model.contact.ResponseContactRelationship
import kr.co.solvemex.office.network.model.contact.ResponseRestoreTrash

/**
 * contactTagDao is used for tag rows themselves (rename, delete by tag). contactAndTagDao, a
 * TagDao, holds the contact-to-tag links and the tag-with-contacts lookup.
 */
class ContactRepository(val context: Context, val contactServerService: ContactApi, val contactDao: ContactDao, val contactTagDao: ContactTagDao, val contactAndTagDao: TagDao, val contactIncludeEmailDao: ContactEmailDao) {

    /**
     * Replaces one contact's included records. With a non-null contactId, its stored emails and
     * tag links are deleted first, so a refresh does not pile up stale rows. "emails" entries are
     * saved under their own attribute.contactId. "tags" entries become links only when contactId
     * is known, and every other type is ignored. Example: contact c1 with included [emails e1,
     * tags t3] ends with one email row e1 and one link (c1, t3).
     */
    fun saveIncludedData(contactId: String?, included: List<JSONApiResponseAttribute<ResponseContactInclude>>) {
        if (contactId != null) {
            contactIncludeEmailDao.deleteEmails(contactId)
            contactAndTagDao.deleteTag(contactId)
        }

        included.forEach { data ->
            when (data.type) {
                "emails" ->
                   contactIncludeEmailDao.saveContactEmail(ContactIncludeEmail(
                    data.id,
                    data.type,
                    data.attribute.contactId,
                    data.attribute.email
                ))

                "tags" ->
                    contactId?.let { id ->
                        contactAndTagDao.saveTag(
                            ContactAndTag(
                                contactId = id,
                                tagId = data.id
                            )
                        )
                    }
            }
        }
    }

    /**
     * Saves the contact row and adds one link per tag listed in its relationship; unlike
     * saveIncludedData, it removes no existing links first.
     */
    fun saveContactWithTags(contactData: JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>) {
        val attribute = contactData.attribute

        contactDao.saveContact(Contact(contactData.id, contactData.type, attribute))

        contactData.relationship.tag?.data?.let { tags ->
            tags.forEach { tag ->
                contactAndTagDao.saveTag(
                    ContactAndTag(
                        contactId = contactData.id,
                        tagId = tag.id
                    )
                )
            }
        }
    }

    /**
     * Blocking: execute() runs the request on the calling thread, so this must stay behind the
     * suspend fetchContact, which moves it to the IO dispatcher. A null id or a null body stores
     * nothing, and a null include is sent as an empty string.
     */
    private fun fetchContactData(contactId: String?, include: String?) {
        if (contactId == null) return
        val query = HashMap<String, String>()
        query["include"] = include ?: ""

        val response = contactServerService.getContact(contactId, query).execute().body() ?: return
        response.data?.let { saveContactWithTags(it) }
        // This runs after saveContactWithTags, so when included is present it deletes the
        // relationship links just saved and keeps only the tag links listed in included.
        response.included?.let { saveIncludedData(contactId, it) }
    }

    /**
     * ContactLoadCoroutine hands its result to the lambda; if it never does, loaded stays null and
     * onLoaded is not called. The callback is switched to the main thread because this runs on an
     * IO coroutine.
     */
    private suspend fun loadContactData(response: BaseResponseWithMetaAndInclude<Any?, JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>, List<JSONApiResponseAttribute<ResponseContactInclude>>>?, contactId: String, onLoaded: ((contact: ContactDto) -> Unit)?) {
        var loaded: ContactDto? = null
        ContactLoadCoroutine(response, this, contactId) { loaded = it }.invoke()

        val contact = loaded ?: return
        withContext(Dispatchers.Main) {
            onLoaded?.invoke(contact)
        }
    }

    /**
     * Stores Contact.toYesNo(isStarred) through contactDao.updateContactName, then reports true on
     * the main thread. unstarContactData does the same, so the value written depends only on
     * isStarred.
     */
    private suspend fun starContactData(contactId: String, isStarred: Boolean, callback: (Boolean) -> Unit) {
        contactDao.updateContactName(contactId, Contact.toYesNo(isStarred))
        withContext(Dispatchers.Main) {
            callback(true)
        }
    }

    private suspend fun unstarContactData(contactId: String, isStarred: Boolean, callback: (Boolean) -> Unit) {
        contactDao.updateContactName(contactId, Contact.toYesNo(isStarred))
        withContext(Dispatchers.Main) {
            callback(true)
        }
    }

    private fun deleteTagLocally(tagId: String) {
        contactTagDao.deleteTagsOf(tagId)
    }

    private fun moveTrashContacts(contactIds: List<String>) {
        contactDao.deleteContacts(contactIds)
    }

    /**
     * Runs on the caller's thread; ContactPairCallback calls it from an IO coroutine after the
     * server accepted the change.
     */
    fun updateTagNameData(id: String, name: String) {
        contactTagDao.updateContactTag(id, name)
    }

    /**
     * Returns once the contact and its included data are stored, with nothing passed back; include
     * defaults to an empty string.
     */
    suspend fun fetchContact(contactId: String?, include: String? = "") = withContext(Dispatchers.IO) {
        fetchContactData(contactId, include)
    }

    /**
     * On success the response is converted on an IO coroutine, and onLoaded gets the ContactDto on
     * the main thread. Only a 404 reaches onFailure; other errors take the NetworkCallback default
     * handling and call neither lambda.
     */
    fun fetchContact(
            contactId: String,
            include: String,
            onLoaded: ((contact: ContactDto) -> Unit)? = null,
            onFailure: (() -> Unit)? = null
    ) {
        val query = HashMap<String, String>()
        query["include"] = include

        val call = contactServerService.getContact(contactId, query)
        call.enqueue(object : NetworkCallback<BaseResponseWithMetaAndInclude<Any?, JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>, List<JSONApiResponseAttribute<ResponseContactInclude>>>?>(context) {
            override fun onSuccess(result: BaseResponseWithMetaAndInclude<Any?, JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>, List<JSONApiResponseAttribute<ResponseContactInclude>>>?) {
                val contact = result
                CoroutineScope(Dispatchers.IO).launch {
                    loadContactData(contact, contactId, onLoaded)
                }
            }

            override fun onError(resultCode: Int, errorMessage: String?, result: Any?) {
                if (resultCode == 404) {
                    onFailure?.invoke()
                } else {
                    super.onError(resultCode, errorMessage, result)
                }
            }
        })
    }

    /**
     * The isStarred flag picks the star or unstar endpoint. After success, the local flag is
     * updated before callback(true) runs on the main thread. On error, the base handling runs
     * first, then callback(false).
     */
    fun setFavorite(contactId: String, isStarred: Boolean, callback: (Boolean) -> Unit) {
        if (isStarred) {
            contactServerService.starContact(contactId).enqueue(object : NetworkCallback<Void>(context) {
                override fun onSuccess(result: Void?) {
                    CoroutineScope(Dispatchers.IO).launch {
                        starContactData(contactId, isStarred, callback)
                    }
                }

                override fun onError(resultCode: Int, errorMessage: String?, result: Any?) {
                    super.onError(resultCode, errorMessage, result)
                    callback(false)
                }
            })
        } else {
            contactServerService.unstarContact(contactId).enqueue(object : NetworkCallback<Void>(context) {
                override fun onSuccess(result: Void?) {
                    CoroutineScope(Dispatchers.IO).launch {
                        unstarContactData(contactId, isStarred, callback)
                    }
                }

                override fun onError(resultCode: Int, errorMessage: String?, result: Any?) {
                    super.onError(resultCode, errorMessage, result)
                    callback(false)
                }
            })
        }
    }

    /**
     * Only the server is asked to delete; no local row is removed here, and the callback runs only
     * on success.
     */
    fun deleteContact(contactId: String, callback: (contactId: String) -> Unit ) {
        contactServerService.deleteContact(contactId).enqueue(object : NetworkCallback<Void>(context) {
            override fun onSuccess(result: Void?) {
                callback(contactId)
            }
        })
    }

    fun deleteTag(tagId: String, callback: (tagId: String) -> Unit) {
        contactServerService.deleteTag(tagId).enqueue(object : NetworkCallback<Void>(context) {
            override fun onSuccess(result: Void?) {
                // The local tag delete is launched and not awaited, so callback(tagId) can run
                // before the tag rows are gone.
                CoroutineScope(Dispatchers.IO).launch { deleteTagLocally(tagId) }

                callback(tagId)
            }
        })
    }

    fun deleteContacts(contactIds: List<String>, callback: () -> Unit) {
        // Each id becomes a request item of type "contacts"; for ids [a, b] the body holds two
        // items.
        val list = contactIds.map {
            BaseJSONApiRequest("contacts", it)
        }

        contactServerService.moveContactsToTrash(BaseRequest(list)).enqueue(object : NetworkCallback<Void>(context) {
            override fun onSuccess(result: Void?) {
                CoroutineScope(Dispatchers.IO).launch {
                    moveTrashContacts(contactIds)
                }
                // Called without waiting for moveTrashContacts, so a caller reading the local
                // table right away may still see the contacts.
                callback()
            }
        })
    }

    fun restoreContacts(contactIds: List<String>, callback: (count: Int) -> Unit) {
        val list = contactIds.map {
            BaseJSONApiRequest("contacts", it)
        }

        contactServerService.restoreTrash(BaseRequest(list)).enqueue(object : NetworkCallback<BaseResponse<ResponseRestoreTrash>?>(context) {
            override fun onSuccess(result: BaseResponse<ResponseRestoreTrash>?) {
                val resp = result

                // Each restored id is refetched with its emails and tags, through the callback
                // fetchContact with no lambdas, to rebuild local data.
                resp?.data?.restored?.forEach {
                    fetchContact(it.toString(), "emails,tags")
                }

                // The count is the size of the restored list and is known before the refetches
                // finish. For example, restored [5, 9] starts two fetches and passes 2; a null
                // response or list passes 0.
                callback(resp?.data?.restored?.size ?: 0)
            }
        })
    }

    /** 연락처 상세 (emails, tags, phones, addresses 포함) */
    fun getContactDetail(contactId: String, include: String, onLoaded: (ContactDto) -> Unit, onFailure: () -> Unit) =
        fetchContact(contactId, include, onLoaded, onFailure)

    /**
     * The package-qualified name selects the top-level helper, which receives this repository,
     * rather than this member.
     */
    suspend fun getContactTags(): List<ContactTag> = withContext(Dispatchers.IO) { app.repository.getContactTags(this@ContactRepository) }

    suspend fun getContactTagsById(shareType: ShareType): List<ContactTag> =
        withContext(Dispatchers.IO) { app.repository.getContactTagsById(this@ContactRepository, shareType) }

    /**
     * A tag that is not found yields an empty list.
     */
    suspend fun getContactsInTag(tagId: String): List<Contact> =
        withContext(Dispatchers.IO) { contactAndTagDao.findTagWithContacts(tagId)?.contacts.orEmpty() }

    /** [label] 주소록에 [name] 태그가 이미 있는지 */
    suspend fun isTagNameExist(label: String, name: String): Boolean =
        withContext(Dispatchers.IO) { IsTagNameExistQuery(this@ContactRepository, label, name).isExist() }

    /** 메뉴 [filter] (star, private, shared, notTag…, 태그 id) 의 연락처 */
    suspend fun getContactList(filter: String): List<Contact> =
        withContext(Dispatchers.IO) { ContactListFetch(filter, "", this@ContactRepository).fetch() }

    suspend fun searchContactList(keyword: String): List<Contact> =
        withContext(Dispatchers.IO) { ContactKeywordCoroutine(this@ContactRepository, keyword)() }

    /** 메일 받는 사람으로 고를 [type] 주소록의 이메일 있는 연락처 */
    suspend fun findContacts(type: ShareType, keyword: String): List<Contact> =
        withContext(Dispatchers.IO) { FindContactsCoroutine(keyword, this@ContactRepository, type.name.lowercase())() }

    /** 소문자 공유 타입 이름 [type] 주소록의 연락처; 빈 [type] 은 개인과 공유 주소록 모두 */
    suspend fun searchContacts(type: String, keyword: String): List<Contact> =
        if (type.isEmpty()) findContacts(ShareType.Private, keyword) + findContacts(ShareType.Shared, keyword)
        else findContacts(ShareType.values().first { it.name.lowercase() == type }, keyword)
}
