/*
 * Two platforms with string values: Android gives android and iOS gives iphone.
 */
package office.types

enum class Platform(val value: String) {
    Android("android"),
    iOS("iphone")
}
