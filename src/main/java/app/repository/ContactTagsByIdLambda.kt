/*
 * Suspending lookup of the contact tags for a ShareType through the tag DAO.
 */
package app.repository

import office.types.ShareType

internal suspend fun getContactTagsById(
  contactRepository: ContactRepository,
  request: ShareType
) = contactRepository.contactTagDao.findContactTags(request)
