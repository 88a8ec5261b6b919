package app.ui

/**
 * Opens the attachment chooser when a file is requested.
 */
class RefreshCallback(private val owner: PostWriteFragment) : FileChooserListener {

    override fun onChooseFile() {
        owner.showAttachChooser()
    }
}
