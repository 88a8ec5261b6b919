/*
 * Two edit modes, ADD and MODIFY, with no extra state or behavior.
 */
package app.attendance

enum class EditMode {
    ADD, MODIFY;
}
