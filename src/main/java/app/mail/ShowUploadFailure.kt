/*
 * When invoked, finishes the read fragment with the image-upload-failed message.
 */
package app.mail

import kr.co.solvemex.office.R

class ShowUploadFailure(private val owner: MailReadFragment) : () -> Unit {
    override operator fun invoke() = owner.finishWithMessage(R.string.image_upload_failed)
}
