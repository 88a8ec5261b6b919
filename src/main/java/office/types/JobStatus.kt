/*
 * Five job states, declared on one line as plain constants.
 */
package office.types

enum class JobStatus {
    COMPLETED, FAILED, PENDING, CANCELLED, UNKNOWN
}
