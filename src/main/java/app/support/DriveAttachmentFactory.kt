/*
 * A global mutable flag, exposed to Java as a static field.
 */
package app.support

/**
 * Whether time pickers step by half hours (otherwise by 10 minutes). Nothing in the app turns it
 * on, so it stays off.
 */
object DriveAttachmentFactory {
    @JvmField
    var isEnabled = false
}
