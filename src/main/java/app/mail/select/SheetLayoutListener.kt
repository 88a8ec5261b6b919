/*
 * Sizes a BaseBottomSheet once it is laid out. BaseBottomSheet registers this listener on its
 * content view in onViewCreated. On a layout pass it sets the sheet height and peek height from
 * computeSheetHeight, then unregisters.
 */
package app.mail.select

import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetLayoutListener(
    val sheet: BaseBottomSheet<*>,
    val contentView: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Update bottom sheet height dynamically
        sheet.view?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.layoutParams.height = BaseBottomSheet.computeSheetHeight(sheet)
        }

        // Apply the computed height to the sheet's behavior, then stop listening
        val parent = contentView.parent as? View ?: return
        // If the parent has no BottomSheetBehavior yet, it returns while still registered and
        // retries on the next layout pass. For example, a 2000 px screen with the default ratio
        // gives 1600.
        val behavior = (parent.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*> ?: return

        behavior.peekHeight = BaseBottomSheet.computeSheetHeight(sheet)
        parent.setBackgroundColor(Color.TRANSPARENT)
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
