/*
 * Zero-argument callback that hands control back to the share sheet once the add step finishes.
 */
package app.file.action

/**
 * After the new users are added, the permission changes are saved.
 */
class AddUsersResultHandler(private val sheet: ShareDirBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.updatePermissionAt()
    }
}
