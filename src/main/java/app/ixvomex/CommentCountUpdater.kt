/*
 * Forwards each new comment count to the fragment as a "commentCount" event.
 */
package app.ixvomex

class CommentCountUpdater(private val fragment: MailReadFragment) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        fragment.reportEvent("commentCount", count)
    }

}
