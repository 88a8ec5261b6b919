/*
 * Suspending lookup of contacts matching a keyword through the repository's contactDao, returned
 * as a mutable list.
 */
package app.repository

internal class ContactKeywordCoroutine(private val repository: ContactRepository, private val keyword: String) {
    suspend operator fun invoke() = repository.contactDao.findContactsByKeyword(keyword).toMutableList()
}
