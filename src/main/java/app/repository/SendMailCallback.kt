/*
 * Turns the outcome of sending a mail into one onSent(success, message, forceShow) call. Errors
 * are classified by codes contained in the message text. Successes are classified by the result's
 * sendType and its encryption flag, and the subject is inserted into the encrypted-mail messages.
 * Error texts come from this callback's context, while success texts come from the
 * MailRepository's context.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseSendResult

internal class SendMailCallback(
    private val view: MailRepository,
    private val subject: String,
    private val onSent: (success: Boolean, message: String, forceShow: Boolean) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseSendResult>?>(context) {

    override fun onError(code: Int, message: String?, body: Any?) {
        // A null message contains none of the codes, so it falls through to fail_send_mail.
        val validMessage = message ?: ""
        // The checks run from top to bottom and the first contained code wins, so a message
        // holding several codes maps to the earliest one listed.
        val errorMessageRes = when {
            validMessage.contains("MAIL_SAVE_REQUIRED") -> R.string.mail_with_attachments_save_required_message
            validMessage.contains("MAX_RECIPIENT_COUNT_EXCEEDED") -> R.string.mail_with_attachments_send_error_message
            validMessage.contains("MANAGED_OFFICE_ONLY") -> R.string.mail_send_error_managed_office_only_message
            validMessage.contains("BLOCKED_SENDER") -> R.string.mail_send_error_blocked_sender_message
            validMessage.contains("RESERVE_APPROVAL_MAIL_NOT_SUPPORTED") -> R.string.mail_send_error_reserve_approval_mail_not_supported_message
            validMessage.contains("RESERVE_ENCRYPT_MAIL_NOT_SUPPORTED") -> R.string.mail_send_error_reserve_encrypt_mail_not_supported_message
            validMessage.contains("MAIL_SIZE_EXCEEDED") -> R.string.mail_with_attachments_send_size_error_message
            validMessage.contains("SENDER_NOT_MATCH") -> R.string.mail_send_error_system_error_message
            else -> R.string.fail_send_mail
        }

        // Every error is reported as a failure with forceShow true.
        onSent(false, context.getString(errorMessageRes), true)
    }

    override fun onSuccess(body: BaseResponse<ResponseSendResult>?) {
        // A null body or null data is reported as a failure with fail_send_mail and forceShow
        // true.
        body?.let { response ->
            response.data?.let { result ->
                val message = when {
                    result.sendType == "RESERVE" ->
                        view.context.getString(R.string.reserve_mail_tran_ok_message)
                    result.sendType == "APPROVAL" ->
                        if (result.isEncrypted) view.context.getString(R.string.approval_and_encryption_send_info_message, subject)
                        else view.context.getString(R.string.approval_mail_send_complete_message)
                    result.isEncrypted ->
                        view.context.getString(R.string.encryption_mail_send_complete_message, subject)
                    else -> view.context.getString(R.string.mail_send_complete_message)
                }

                // forceShow is true for reserved mail and for plain sends, and false otherwise.
                // For example, "RESERVE" gives true even when encrypted, "APPROVAL" always gives
                // false, and any other encrypted send gives false.
                onSent(
                    true,
                    message,
                    (result.sendType == "RESERVE" || (result.sendType != "APPROVAL" && !result.isEncrypted))
                )
            } ?: view.context.getString(R.string.fail_send_mail).also { message ->
                onSent(false, message, true)
            }
        } ?: view.context.getString(R.string.fail_send_mail).also { message ->
            onSent(false, message, true)
        }
    }
}
