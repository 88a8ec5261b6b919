/*
 * Reports whether any contact tag matches both the tag name and the name, by checking for a count
 * above zero.
 */
package app.repository

class IsTagNameExistQuery(
    private val repository: ContactRepository,
    private val tagName: String,
    private val name: String
) {

    fun isExist(): Boolean {
        return repository.contactTagDao.countContactTags(tagName, name) > 0
    }
}
