/*
 * A radio-group listener that changes only the visibility of the dialog's password row.
 */
package app.sharelink

import android.view.View
import android.widget.RadioGroup
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink

/**
 * Follows the access choice in [dialog]'s settings: the password row shows while the password
 * access is chosen, and the submit then checks the password it holds. The access type each choice
 * stands for is one of the app's hidden values (see androidx.fragment.app.f1_2), so [link] keeps
 * its access type.
 */
class AccessChangeListener(private val link: ResponseShareExternalLink, private val dialog: ShareExternalLinkDialog) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any choice other than the password button hides the row; nothing happens while the
        // dialog has no binding.
        dialog.binding?.llPassword?.visibility = if (checkedId == R.id.accessPasswordRadioButton) View.VISIBLE else View.GONE
    }
}
