/*
 * Uploads a profile image as the multipart part named profile and turns the HTTP status into 0 for
 * success or a string resource id.
 */
package app.repository

import app.board.model.FileInfo
import app.network.ProgressRequestBody
import kr.co.solvemex.office.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun ProfileImageRepository.requestChangeProfileImg(fileInfo: FileInfo): Int {
    val part = with(fileInfo) {
        MultipartBody.Part.createFormData(
            "profile",
            fileName,
            ProgressRequestBody(file.asRequestBody(mimeType?.let { it.toMediaType() }), null)
        )
    }
    val call = accountService.uploadProfile(part)
    // A failed request counts as status code -1
    val code = try {
        call.execute().raw().code
    } catch (e: Exception) {
        -1
    }
    // Any 2xx status returns 0 and 413 returns the size error message; any other status, including
    // -1 from an exception, returns the generic failure message.
    return when {
        code in 200..299 -> 0
        code == 413 -> R.string.profile_select_error_size
        else -> R.string.fail_message
    }
}
