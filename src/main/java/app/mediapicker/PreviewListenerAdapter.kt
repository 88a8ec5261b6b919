/*
 * Gives MediaPreviewAdapter the sheet's multiple-selection flag and enables its action button only
 * while at least one id is selected.
 */
package app.mediapicker

class PreviewListenerAdapter(private val fragment: MediaPreviewFragment) :
    MediaPreviewAdapter.MediaPreviewListener {
    override fun isAllowMultiple() =
        fragment.arguments?.getBoolean("isAllowMultiple") == true

    override fun onSelectionChanged(selectedSize: Int, maxSize: Int) {
        fragment.binding?.titleLayout?.secondaryButton?.isEnabled = selectedSize > 0
    }
}
