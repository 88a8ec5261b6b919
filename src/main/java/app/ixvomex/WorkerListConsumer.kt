/*
 * Turns a list of add-worker replies into Worker entries, adds them to both mails, then calls
 * onDone.
 */
package app.ixvomex

import app.board.model.MailItem
import app.board.model.Worker
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseAddMailWorker

internal class WorkerListConsumer(
    private val onDone: () -> Unit,
    private val mailFirst: MailItem,
    private val mailSecond: MailItem
) : (Any?) -> Unit {
    override fun invoke(repliesAnyNull: Any?) {
        val replies = repliesAnyNull as List<JSONApiResponseAttribute<*>>
        val workers = replies.map {
            val replyWorker = it.attribute as ResponseAddMailWorker
            // Each worker takes the reply's id and the reply's userInfoNo converted to Long.
            Worker(it.id, replyWorker.userInfoNo.toLong())
        }
        // Workers are appended, so those already on the mails stay.
        mailFirst.workers += workers
        mailSecond.workers += workers
        onDone.invoke()
    }
}
