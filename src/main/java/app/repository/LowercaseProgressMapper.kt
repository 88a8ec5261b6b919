/*
 * Maps a document status to its enum name in lower case.
 */
package app.repository

import app.approval2.DocumentStatus

object LowercaseProgressMapper : (DocumentStatus) -> String {

    override fun invoke(documentStatus: DocumentStatus) =
        documentStatus.name.lowercase()
}
