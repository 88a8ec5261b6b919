/*
 * Thread whose body is the given lambda; start() runs it on the new thread.
 */
package app.thread

class TaskThread(private val task: () -> Unit) : Thread() {
    override fun run() {
        task()
    }
}
