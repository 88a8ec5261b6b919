/*
 * Three share filters, each carrying a camelCase string in value.
 */
package office.types

enum class ShareFilter(val value: String) {
    SharedToMe("shareToMe"),
    EsPreExp("esPreExp"),
    Infected("infected")
}
