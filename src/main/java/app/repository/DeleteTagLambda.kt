/*
 * Suspending wrapper that removes the tags stored under a name through the tag DAO.
 */
package app.repository

internal suspend fun deleteTag(contactRepository: ContactRepository, name: String) {
  contactRepository.contactTagDao.deleteTagsOf(name)
}
