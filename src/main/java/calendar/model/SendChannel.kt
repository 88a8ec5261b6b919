/*
 * Lists the channels a notice can be sent through.
 */
package calendar.model

enum class SendChannel {
    Messenger, Mail, Sms
}
