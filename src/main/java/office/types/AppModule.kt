/*
 * Ten modules, each holding a lowercase string in value; Board gives bbs and Approval gives sign.
 */
package office.types

enum class AppModule(val value: String) {
    Mail("mail"),
    Shared("shared"),
    Drive("drive"),
    Board("bbs"),
    Approval("sign"),
    Hr("hr"),
    Schedule("schedule"),
    Custom("custom"),
    User("user"),
    Booking("booking")
}
