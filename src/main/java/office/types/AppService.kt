/*
 * Four services whose value is a numeric string from 1 to 4.
 */
package office.types

enum class AppService(val value: String) {
    Office("1"),
    Messenger("2"),
    Commute("3"),
    NewOffice("4")
}
