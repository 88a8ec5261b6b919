/*
 * Opens the write fragment's attachment chooser whenever the editor asks for a file chooser.
 */
package app.ui

import common.EditorWebChromeClient

class RefreshCallback(private val owner: PostWriteFragment) : EditorWebChromeClient.WebChromeClientCallback {

    override fun onShowFileChooser() {
        owner.showAttachChooser()
    }
}
