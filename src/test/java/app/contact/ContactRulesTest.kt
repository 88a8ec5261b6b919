/*
 * Tests two rules under the contact list without any screen. The first is how a Contact derives
 * its initials and its section index from its name. The second is how ContactListSyncCoroutine
 * treats a server page depending on whether an update-date filter was sent. The sync test builds a
 * Room database in memory and a ContactRepository over it, then runs the sync on
 * Dispatchers.Unconfined, which starts its work in the calling thread. After each sync it reads
 * the DAO.
 */
package app.contact

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.repository.ContactListSyncCoroutine
import app.repository.ContactRepository
import app.support.HangulDecomposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kr.co.solvemex.office.db.OfficeDb
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.common.Page
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.contact.ResponseContact
import kr.co.solvemex.office.network.model.contact.ResponseContactInclude
import kr.co.solvemex.office.network.model.contact.ResponseContactRelationship
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules under the contact list: Hangul initials and their index, sync versus full resync. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContactRulesTest {

    /**
     * A private contact of user 101 with the given id and name.
     */
    private fun contact(id: String, name: String) = Contact(id, "contacts", "private", name, null, "휴대폰", null, null, null, null, null, null, null, "N", "Y", 101)

    /**
     * A one-page server answer with one contact per name, with ids n0, n1 and so on, and no
     * included records.
     */
    private fun response(vararg names: String): BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>>, List<JSONApiResponseAttribute<ResponseContactInclude>>> {
        val data = names.mapIndexed { i, name ->
            JSONApiResponseAllData("contacts", "n$i", ResponseContact("private", name, null, "휴대폰", null, null, "S", null, null, null, null, null, "", null, "N", "Y", 101),
                ResponseContactRelationship(null))
        }
        // The page's counts are set from the number of names.
        return BaseResponseWithMetaAndInclude(ResponseMeta(Page(1, 20, 1, data.size, data.size, 1)), data, emptyList())
    }

    @Test
    fun initialsAndSectionsFollowTheFirstLetter() {
        val korean = contact("1", "나영희")
        // The initials hold the first consonant of each syllable, followed by a trailing comma.
        assertEquals("ㄴㅇㅎ,", korean.initials)
        // The section is the position of the first initial in HangulDecomposer.initialChars.
        assertEquals(HangulDecomposer.initialChars.indexOf('ㄴ'), korean.sectionIndex)
        // A Latin name files under its first letter.
        assertEquals(HangulDecomposer.initialChars.indexOf('A'), contact("2", "Alice").sectionIndex)
        // A name that starts with a digit gets initialChars.size, the index just past the last
        // section.
        assertEquals(HangulDecomposer.initialChars.size, contact("3", "7번 창구").sectionIndex)
    }

    @Test
    fun aSyncWithoutADateReplacesAndOneWithADateAdds() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // allowMainThreadQueries lets the test thread call the DAO directly.
        val db = Room.inMemoryDatabaseBuilder(context, OfficeDb::class.java).allowMainThreadQueries().build()
        val repository = ContactRepository(context, retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(api.office.ContactApi::class.java), db.contactDao(), db.contactTagDao(), db.tagDao(), db.contactWithIncludeEmailDao())
        // Stored before either sync, to show whether it survives.
        repository.contactDao.saveContact(contact("old", "예전 연락처"))
        val scope = CoroutineScope(Dispatchers.Unconfined)

        // With the update-date filter the page is added: the old contact stays beside the new one.
        ContactListSyncCoroutine(scope, response("가나"), {}, hashMapOf("filter[update-date][gte]" to "2024-01-01T00:00:00Z"), repository).sync()
        assertEquals(listOf("가나", "예전 연락처"), repository.contactDao.findContactsByGroup("private").map { it.name }.sorted())
        // search by initials reaches the synced rows
        assertEquals(listOf("가나"), repository.contactDao.findContactsByKeyword("ㄱㄴ").map { it.name })

        // Without a filter the page replaces the group: only the new name remains, and both
        // earlier rows are gone.
        ContactListSyncCoroutine(scope, response("다라"), {}, hashMapOf(), repository).sync()
        assertEquals(listOf("다라"), repository.contactDao.findContactsByGroup("private").map { it.name })
        db.close()
    }
}
