/*
 * Immutable record pairing a local file with its name, size, optional type and URI, and flags.
 */
package app.board.model

import android.net.Uri
import java.io.File

data class FileInfo(
    val file: File,
    val fileName: String,
    val mimeType: String?,
    val isInline: Boolean,
    val size: Long,
    val uri: Uri?,
    val isCameraCapture: Boolean // 카메라 촬영 파일 여부
) {

}
