/*
 * Stores each bitmap it is given in the view model's bitmapCache under the key fixed at
 * construction.
 */
package app.hr.ui

import android.graphics.Bitmap
import kr.co.solvemex.office.ui.hr.OrganizationViewModel

class OrganizationBitmapCacher(
    private val viewModel: OrganizationViewModel,
    private val key: Long,
) :
    (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        viewModel.bitmapCache.put(key, bitmap)
    }
}
