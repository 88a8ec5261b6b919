/*
 * Writes a loaded avatar into the view model's bitmap cache under this user number, then passes it
 * on.
 */
package app.schedule.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.ui.schedule.SelectAlarmReceiverViewModel

internal class AvatarBitmapCallback(
    private val viewModel: SelectAlarmReceiverViewModel, private val userNo: Long,
    private val callback: (Bitmap) -> Unit
) : Lambda<Unit>(1), (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // The !! throws if the cache LiveData holds no map. The cache is filled before the
        // callback runs, so the callback already finds the bitmap there.
        viewModel.bitmapCache.value!![userNo] = bitmap
        callback(bitmap)
    }
}
