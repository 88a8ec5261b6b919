package androidx.fragment.app

/**
 * The app's access-type helper for external share links, under the shrunk name its callers
 * import (ExternalLinkSheet, ShareExternalLinkDialog compare a link's access type with c(1) and
 * c(2)).
 */
object f1_2 {

    /**
     * The access type of the given index. The values are hidden in the app and not decoded here, and
     * no other part of the app names them, so every index gives null, which matches no access type:
     * the sheets show their default labels and choices.
     */
    @JvmStatic
    fun c(index: Int): String? = null
}
