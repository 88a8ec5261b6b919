/*
 * Connects MediaSelectAdapter to MediaSelectBottomSheet. It reads the multiple-selection flag from
 * the sheet's arguments, enables the sheet's action button only while something is selected, and
 * opens MediaPreviewFragment with the current list and selection.
 */
package app.mediapicker

import android.os.Bundle
import app.board.model.Media
import app.util3.BottomSheetLauncher

class MediaSelectListenerAdapter(private val fragment: MediaSelectBottomSheet) :
    MediaSelectAdapter.MediaSelectListener {
    override fun isAllowMultiple() =
        fragment.arguments?.getBoolean("isAllowMultiple") == true

    override fun onSelectionChanged(selectedSize: Int, maxSize: Int) {
        fragment.binding?.titleBinding?.secondaryButton?.isEnabled = selectedSize > 0
    }

    override fun openPreview(index: Int, selectedItems: ArrayList<Media>) {
        val args = Bundle().apply {
            putInt("position", index)
            putBoolean("isAllowMultiple", fragment.arguments?.getBoolean("isAllowMultiple") == true)
            putInt("btnTextResId", fragment.buttonTextRes)
            putParcelableArray(
                "items",
                fragment.viewModel.mediaList.value?.map { it.copy(bitmap = null) }
                    ?.toTypedArray()
            )
            putLongArray("selectedItemIds", selectedItems.map { it.id }.toLongArray())
        }
        BottomSheetLauncher.show(
            activity = fragment.activity ?: return,
            fragment = MediaPreviewFragment().apply { arguments = args }
        )
    }
}
