/*
 * Checks each element of an emitting coroutine's context against the element under the same key in
 * the owner collector's context, shaped as a CoroutineContext.fold operation that counts matches.
 * An emitting Job passes when its ChildJob parent chain reaches the collector's Job; otherwise the
 * check throws. Any other element that differs sets the count to Int.MIN_VALUE.
 */
package app.flow

import app.service.ChildJob
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class EmissionCheck(
    private val owner: SafeCollector<*>
) : Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(acc: Int, element: CoroutineContext.Element): Int {
        var newAcc = acc
        val key = element.key
        val expectedElement = owner.context[key]
        // Job is the key's companion object, so identity comparison picks out the job element.
        if (key === Job) {
            val result = checkOwnership(
                job = expectedElement as Job?,
                emissionParentJob = (element as Job)
            )
            // Example: the collector holds Job A and the emitter is a ChildJob whose parent is A,
            // so the result is A and no error is thrown; a job outside A's chain throws.
            if (result !== expectedElement) error(result, expectedElement)
            if (expectedElement != null) ++newAcc
        } else if (element !== expectedElement) {
            // Int.MIN_VALUE marks a mismatch and keeps the folded total far below any real count
            // of matches.
            newAcc = Int.MIN_VALUE
        } else {
            ++newAcc
        }
        return newAcc
    }

    // Climbs through ChildJob parents until the expected job or a job of another kind is reached
    private fun checkOwnership(job: Job?, emissionParentJob: Job?): Job? {
        // Reaching the top of the chain returns null, which passes the check only when the
        // collector's context has no Job.
        if (emissionParentJob == null) return null
        if (emissionParentJob !== job) {
            if (emissionParentJob is ChildJob) {
                val parent = emissionParentJob.parentHandle()?.parent
                return checkOwnership(job, parent)
            }
            return emissionParentJob
        }
        return job
    }

    private fun error(access: Any?, expected: Any?): Nothing {
        throw IllegalStateException(
            "Flow invariant is violated:\n\t\t" +
                    "Emission from another coroutine is detected.\n\t\t" +
                    "Child of $access, expected child of $expected.\n\t\t" +
                    "FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" +
                    "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
        )
    }
}
