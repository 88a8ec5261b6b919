/*
 * Click listener whose behaviour is chosen by kind.
 */
package app.mail2

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Shared click listener; [kind] picks the screen [target] is. Kind 5: the certificate detail's
 * header button closes the screen.
 */
class ExternalLinkSettingsListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Other kinds do nothing. For kind 5, target must be a Fragment, or the cast throws.
        if (kind == 5) (target as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
