/*
 * Enlarges the view's hit rectangle by pixels on each side and installs it as the parent's
 * TouchDelegate, replacing any delegate the parent already had.
 */
package app.util3

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class TouchAreaExpander(private val view: View, private val pixels: Int) : Runnable {
    override fun run() {

        // 터치 영역 확장
        val hitRect = Rect()
        view.getHitRect(hitRect)

        hitRect.top -= pixels
        hitRect.bottom += pixels
        hitRect.left -= pixels
        hitRect.right += pixels

        val touchDelegate = TouchDelegate(hitRect, view)
        // When the parent is not a View, nothing is installed.
        if (View::class.java.isInstance(view.parent)) {
            (view.parent as View).touchDelegate = touchDelegate
        }
    }
}
