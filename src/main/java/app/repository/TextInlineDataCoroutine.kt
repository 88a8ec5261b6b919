/*
 * Fetches an inline text part of a mail and returns the response body as a string, or null.
 */
package app.repository

import app.util.CallUtil

suspend fun MailRepository.requestTextInlineData(
    mailId: String,
    id: String
): String? {
    return CallUtil.execute(
        mailServerService.getTextInline(mailId, id)
    )?.string()
}
