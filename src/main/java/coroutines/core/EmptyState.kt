/*
 * Job state with no handlers: it reports activity from active, has no NodeList, and prints
 * Empty{Active} or Empty{New}.
 */
package coroutines.core

class EmptyState(val active: Boolean) : IncompleteState {
    override val isActive: Boolean
        get() = active

    override val list: NodeList?
        get() = null

    override fun toString(): String = "Empty{${if (active) "Active" else "New"}}"
}
