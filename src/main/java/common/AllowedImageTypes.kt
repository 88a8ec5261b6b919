/*
 * Lower-case and upper-case endings are both listed; mixed forms such as .Jpg are not.
 */
package common

/** The image files the editors take into a document's content, by file name ending. */
object AllowedImageTypes {
    val extensions = listOf(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".JPG", ".JPEG", ".PNG", ".GIF", ".BMP")
}
