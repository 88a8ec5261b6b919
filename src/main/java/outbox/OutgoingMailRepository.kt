/*
 * Wraps two AddressApi calls for the recipient fields. Each runs the call on the caller's thread
 * and returns the response's data.
 */
package outbox

import api.office.AddressApi
import app.util.executeOrNull
import kr.co.solvemex.office.network.model.mail.ResponseAutoCompleteAddress

/**
 * Recipient look-ups of the mail composer on the mail-api host: the organization's address book
 * (also as a whole, for the org-tree picker) and the addresses the user has sent to before.
 * Blocking: callers run it off the main thread.
 */
class OutgoingMailRepository(val api: AddressApi) {

    fun searchOrganization(keyword: String): List<ResponseAutoCompleteAddress>? =
        api.searchAutoCompleteAddresses(keyword, "asc", 20).executeOrNull()?.data

    fun searchHistory(keyword: String): List<ResponseAutoCompleteAddress>? =
        api.listSentHistoryAddresses(keyword, 20).executeOrNull()?.data
}
