/*
 * Tests two rules that screens read off a MailItem: whether it counts as having attachments, and
 * how its sender is shown. Each test starts from the shared mail and changes a single field with
 * copy, so only that field decides the result.
 */
package app.board.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mail that the list hands to the reader and the composer, and the rules the screens read from it. */
@RunWith(RobolectricTestRunner::class)
class MailItemTest {

    /**
     * The mail both tests start from: one plain attachment, one inline image marked by isCid, and
     * a return path.
     */
    private val mail = MailItem(
        id = "12",
        fromAddress = "이서연 <seoyeon@groupware.example>",
        toAddress = listOf("minjun@groupware.example"),
        subject = "주간 보고",
        attach = true,
        star = true,
        attachments = listOf(Attachment("1", "보고서.txt", 30), Attachment("2", "logo.png", 10, isCid = true)),
        returnPath = "<seoyeon@groupware.example>",
        isRead = false,
        mailBoxId = "b0",
        reservedDateForList = "05.02",
        commentCount = 2,
        workers = listOf(Worker("w1", 3L)),
        comments = listOf(Comment("c1", "2024-05-02", "3", "박도현", "확인")),
    )

    @Test
    fun inlineImagesAreNotCountedAsAttachments() {
        // The plain attachment alone makes this true.
        assertTrue(mail.hasAttachments())
        // With only the inline image left, the same check gives false.
        assertFalse(mail.copy(attachments = listOf(Attachment("2", "logo.png", 10, isCid = true))).hasAttachments())
    }

    @Test
    fun theSenderShowsAsQuotedNameAndAddress() {
        // With a return path, the display puts the sender's name in double quotes, followed at
        // once by the address in angle brackets, with no space between them.
        assertEquals("\"이서연\"<seoyeon@groupware.example>", mail.getSenderDisplay())
        // Without a return path and with a bare address as the sender, only that address shows.
        assertEquals("seoyeon@groupware.example", mail.copy(returnPath = null, fromAddress = "seoyeon@groupware.example").getSenderDisplay())
    }
}
