/*
 * Bitmap callback that stores each bitmap in viewModel.bitmapCache under organizationId, then
 * forwards it to the wrapped callback.
 */
package app.hr.ui

import android.graphics.Bitmap
import kr.co.solvemex.office.ui.hr.OrganizationViewModel

class BitmapCacheCallback(
    private val viewModel: OrganizationViewModel,
    private val organizationId: Long,
    private val callback: (Bitmap) -> Unit
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        viewModel.bitmapCache.put(organizationId, bitmap)
        callback(bitmap)
    }
}
