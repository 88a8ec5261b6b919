/*
 * Returns the fragment's current search keyword, which may be null, on each call.
 */
package app.file.action

internal class KeywordGetterRef(private val owner: FileListFragment) : Function0<String?> {
    override fun invoke(): String? {
        return owner.getSearchKeyword()
    }
}
