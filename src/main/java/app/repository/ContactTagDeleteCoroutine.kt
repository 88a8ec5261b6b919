/*
 * Deletes a tag's contacts, then their tag links, then the tag itself, and passes onError only to
 * that last step.
 */
package app.repository

class ContactTagDeleteCoroutine(
    private val contactRepository: ContactRepository,
    private val tag: String,
    private val onError: (String) -> Unit
) {
    suspend operator fun invoke() {
        // The ids are gathered before any deletion, so an empty tag still reaches deleteTag.
        contactRepository.getContactsInTag(tag)
            .map { it.id }
            .let { ids ->
                contactRepository.contactDao.deleteContacts(ids)
                contactRepository.contactAndTagDao.deleteTags(ids)
                contactRepository.deleteTag(tag, onError)
            }
    }
}
