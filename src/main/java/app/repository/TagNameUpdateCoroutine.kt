/*
 * Renames a contact tag from oldTagName to newTagName through the repository's contactTagDao, on
 * the calling thread.
 */
package app.repository

internal class TagNameUpdateCoroutine(
    private val repository: ContactRepository,
    private val oldTagName: String,
    private val newTagName: String,
) {

    fun invoke() {
        repository.contactTagDao.updateContactTag(oldTagName, newTagName)
    }
}
