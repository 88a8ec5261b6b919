package androidx.appcompat.widget

import android.widget.TextView
import kr.co.solvemex.office.R

/**
 * The app's contact label helper, under the shrunk name its Java caller uses.
 */
object m_2 {

    /** Names a contact's address book: "shared" as the shared one, any other label as private. */
    @JvmStatic
    fun e(view: TextView, label: String) =
        view.setText(if (label == "shared") R.string.shared_contact else R.string.private_contact)
}
