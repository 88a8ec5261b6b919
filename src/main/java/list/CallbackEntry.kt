/*
 * List entry that runs its callback when resolved and reports -1 as its id.
 */
package list

class CallbackEntry(
    val callback: () -> Unit,
    title: String,
    checked: Boolean,
    name: String,
    enabled: Boolean
) : ListEntry(name, enabled) {
    override fun resolveId(): Long {
        callback()
        return -1
    }
}
