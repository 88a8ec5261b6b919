/*
 * Routes taps in the post editor's two attach dialogs to the editor's launchers: the first by row
 * position, the second by comparing the tapped row's text with the app's strings.
 */
package app.ui

import android.content.DialogInterface
import kr.co.solvemex.office.R

/** The photo chooser of the post editor: the first row takes a picture, the second opens the album. */
class AttachChoiceListener(private val fragment: PostWriteFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any other row does nothing.
        when (which) {
            0 -> fragment.launchCameraCapture()
            1 -> fragment.launchGalleryPicker()
        }
    }
}

/** The attach chooser of the post editor: an image or any file, by the row's label. */
class SourceChoiceListener(
    private val items: List<String>,
    private val fragment: PostWriteFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A position outside items gives null, which matches neither string, so the tap is
        // ignored.
        when (items.getOrNull(which)) {
            fragment.getString(R.string.add_image) -> fragment.launchImagePicker()
            fragment.getString(R.string.add_file) -> fragment.launchFileAttach()
        }
    }
}
