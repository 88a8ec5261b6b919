/*
 * Stores one contact-list response in the local database and stamps the sync time. Without the
 * update-date filter the call counts as a full sync, so the contact and included-email tables are
 * emptied first; with the filter, rows are added to what is already stored. Both the empty path
 * and the normal path end by stamping the date and calling onComplete.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import app.util.formatDate
import java.util.Date
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.contact.ResponseContact
import kr.co.solvemex.office.network.model.contact.ResponseContactInclude
import kr.co.solvemex.office.network.model.contact.ResponseContactRelationship

class ContactListSyncCoroutine(
        private val scope: CoroutineScope,
        private val response: BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>>, List<JSONApiResponseAttribute<ResponseContactInclude>>>?,
        private val onComplete: () -> Unit,
        private val params: HashMap<String, String>,
        private val repository: ContactRepository) {

    fun sync() {
        // The scope object doubles as the lock, so syncs that share one scope run one after
        // another.
        synchronized(scope) {
            val total = response?.meta?.page?.total ?: 0
            // A missing response or total counts as 0, and the return skips the clearing step, so
            // an empty full sync leaves stored contacts in place.
            if (total < 1) {
                OfficeApp.prefs.contactLastSyncDate = Date().formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", false)
                onComplete()
                return
            }
            // 수정일 필터가 없으면 전체 동기화이므로 기존 데이터를 지웁니다
            if (!params.containsKey("filter[update-date][gte]")) {
                repository.contactDao.clearAll()
                repository.contactIncludeEmailDao.clearAll()
            }
            response?.data?.map {
                repository.saveContactWithTags(it)
            }
            response?.included?.let { included ->
                repository.saveIncludedData(null, included)
            }
            OfficeApp.prefs.contactLastSyncDate = Date().formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", false)
            onComplete()
        }
    }
}
