/*
 * Three server types; Sas and SAAS carry values that differ only in letter case.
 */
package office.types

enum class ServerType(val value: String) {
    Asp("asp"),
    Sas("sas"),
    SAAS("SAAS")
}
