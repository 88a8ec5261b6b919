package app.mail

class MailSendCallbackAdapter(private val fragment: MailWriteFragment) : (Boolean, String, Boolean) -> Unit {
    /**
     * Forwards the send result unchanged to the fragment's callback.
     */
    override fun invoke(success: Boolean, message: String, reStart : Boolean) {
        fragment.handleSendConfirm(success, message, reStart)
    }
}
