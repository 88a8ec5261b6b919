/*
 * A function object around the fragment's createExternalLink, so the link flow can be passed
 * wherever an item callback is expected.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

/**
 * Shows the item's external link, creating one when it has none.
 */
class ShareLinkRequest(private val fragment: FileListFragment) : (ResponseFileOrDir) -> Unit {
    override fun invoke(item: ResponseFileOrDir) = fragment.createExternalLink(item)
}
