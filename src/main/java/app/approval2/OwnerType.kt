/*
 * Two owner kinds, an employee or a department, with no behavior.
 */
package app.approval2

enum class OwnerType {
    EMPLOYEE,
    DEPARTMENT
}
