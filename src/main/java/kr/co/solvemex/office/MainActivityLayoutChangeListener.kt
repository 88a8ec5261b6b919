/*
 * Acts as a one-shot layout listener: on the view's first layout change it unregisters itself and
 * publishes the view's height to the given LiveData.
 */
package kr.co.solvemex.office

import android.view.View
import androidx.lifecycle.MutableLiveData

class MainActivityLayoutChangeListener(private val resultChannel: MutableLiveData<Int>) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        resultChannel.setValue(v.height)
    }
}
