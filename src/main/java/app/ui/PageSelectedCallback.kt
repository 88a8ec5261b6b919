/*
 * Calls the owner's p1 on any page selection and ignores the page index.
 */
package app.ui

class PageSelectedCallback(private val owner: RefreshableFragment) : (Int) -> Unit {
    override fun invoke(page: Int) {
        owner.p1()
    }
}
