/*
 * Presents a bottom sheet for editing a file's external share link, reading both the link and the
 * file item from fragment arguments. onViewCreated fills the access and permission radio groups,
 * the expiry text and the period spinner from the link. onViewReady attaches the listeners. Both
 * methods return early when the link argument is missing. A spinner choice rewrites the expiry
 * text through setExpiryDate, and every dismissal posts a result carrying the item under the
 * class's simple name.
 */
package app.sharelink

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.f1_2
import app.mail.select.BaseBottomSheet
import app.mail2.ActionClickListener2
import app.mail2.ClickDispatcher
import app.mail2.SheetClickListener
import app.util.AppUtils
import app.util3.FragmentActions
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetFileSettingShareExternalLinkBinding
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink
import survey.ClickHandler
import java.util.Calendar

class ShareExternalLinkDialog : BaseBottomSheet<BottomSheetFileSettingShareExternalLinkBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetFileSettingShareExternalLinkBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the link argument nothing is filled in, and the sheet keeps its layout defaults.
        val externalLink = getExternalLink() ?: return

        binding?.titleLayout?.title?.setText(R.string.share_settings)

        binding?.titleLayout?.secondaryButton?.setVisibility(View.VISIBLE)
        binding?.titleLayout?.secondaryButton?.setText(R.string.property)

        // accessType is compared with f1_2.c(1) and f1_2.c(2), and any other value selects the
        // all-access button.
        binding?.accessGroup?.check(when (externalLink.accessType) {
            f1_2.c(1) -> R.id.accessNoLoginRadioButton
            f1_2.c(2) -> R.id.accessPasswordRadioButton
            else -> R.id.accessAllRadioButton
        })

        // The link button is visible only for the access type that also selects the password radio
        // button.
        binding?.linkButton?.setVisibility(if (externalLink.accessType == f1_2.c(2)) View.VISIBLE else View.GONE)

        binding?.rgSharePermission?.check(when {
            // Any permission string containing "W" selects read-write, and all others select
            // read-only.
            externalLink.permission.contains("W") -> R.id.radio_rw
            else -> R.id.radio_r
        })

        binding?.expiryText?.text = "${externalLink.expiredAt} ${getString(R.string.until)}"

        // A null context ends setup here, which leaves the spinner without an adapter.
        val arrayAdapter = ArrayAdapter.createFromResource(context ?: return, R.array.array_share_external_link_period, R.layout.spinner_item)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.expirySpinner?.adapter = arrayAdapter
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result is posted on every dismissal, whatever closed the sheet, and item is null
        // when its argument is absent.
        FragmentActions.setResult(this, ShareExternalLinkDialog::class.java.simpleName, androidx.core.os.bundleOf("externalDialog" to true, "item" to getItem()))
    }

    override fun onViewReady() {
        val externalLink = getExternalLink() ?: return

        binding?.accessGroup?.setOnCheckedChangeListener(AccessChangeListener(externalLink, this))

        binding?.linkButton?.setOnClickListener(ClickHandler(externalLink, this, 1))

        binding?.doneButton?.setOnClickListener(SheetClickListener(this, 4))

        binding?.expirySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // For example, position 0 gives 7 days and position 2 gives 21.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val spinnerView = adapterView ?: return

                val parent = spinnerView.parent
                // Selections are ignored when the spinner's parent is not a ViewGroup or is
                // hidden, so the expiry text changes only while that row is shown.
                if (parent !is ViewGroup) return

                if (parent.visibility != View.VISIBLE) return

                // Each spinner entry extends the expiry by another week
                setExpiryDate((position + 1) * 7)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }

        }

        binding?.titleLayout?.secondaryButton?.setOnClickListener(ClickDispatcher(this, 7))

        binding?.titleLayout?.back?.setOnClickListener(ActionClickListener2(this, 6))
    }

    fun getExternalLink(): ResponseShareExternalLink? {
        val args = arguments ?: return null
        // API 33 and later use the typed getParcelable, while older versions use the untyped call
        // with a safe cast. Both return null for a missing key or a wrong type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("externalLink", ResponseShareExternalLink::class.java)
        } else {
            args.getParcelable("externalLink") as? ResponseShareExternalLink
        }
    }

    fun getItem(): ResponseFileOrDir? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("item", ResponseFileOrDir::class.java)
        } else {
            args.getParcelable("item") as? ResponseFileOrDir
        }
    }

    /**
     * Counts from the current time, not from the link's existing expiredAt. For example, adding 14
     * days on the 25th of a 30-day month rolls over to the 9th of the next month.
     */
    fun setExpiryDate(days: Int) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, days)
        val expiredAt = AppUtils.formatDate(calendar.time, "yyyy-MM-dd", false)
        binding?.expiryText?.text = "$expiredAt ${getString(R.string.until)}"
    }

}
