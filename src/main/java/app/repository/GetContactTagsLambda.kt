/*
 * Suspending wrapper that reads every contact tag from the repository's tag DAO.
 */
package app.repository

internal suspend fun getContactTags(contactRepository: ContactRepository) =
  contactRepository.contactTagDao.findAllContactTags()
