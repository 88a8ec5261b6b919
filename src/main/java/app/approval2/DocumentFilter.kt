/*
 * Nine document filter constants with no attached data or behavior.
 */
package app.approval2

enum class DocumentFilter {
    ALL,
    WAITING,
    CHECK,
    RECEIVE,
    CIRCULATION,
    EXPECT,
    PROGRESS,
    BOX,
    AUTH_READ
}
