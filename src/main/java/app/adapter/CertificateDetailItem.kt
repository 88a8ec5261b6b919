/*
 * Holds one labelled row of certificate detail, whose content may be absent.
 */
package app.adapter

data class CertificateDetailItem(
    val title: String,
    val content : String?
)
