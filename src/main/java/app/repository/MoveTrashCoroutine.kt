/*
 * For every key in checkedList, deletes that key's emails, its contact row and its tag links
 * through the repository DAOs.
 */
package app.repository

class MoveTrashCoroutine(val checkedList: List<String>, val repository: ContactRepository) {

    fun run() {
        checkedList.forEach { target ->
            checkedList.map {
                repository.contactIncludeEmailDao.deleteEmails(it)
                repository.contactDao.deleteContact(it)
                repository.contactAndTagDao.deleteTag(it)
            }
        }
    }
}
