/*
 * Bottom sheet that displays an external share link taken from its arguments. onCreateView
 * inflates the layout and stores the binding. onViewCreated reads the externalLink argument and
 * fills in the title, a combined access and permission line, the expiry text and the full link
 * URL. onViewReady attaches click listeners to the back, link text, copy, option, setting and
 * stop-share views. Both argument getters read the Bundle again on every access, so each read
 * reflects the arguments as currently set.
 */
package app.sharelink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.f1_2
import app.mail.select.BaseBottomSheet
import app.approval.ActionClickListener3
import app.approval.OptionClickListener
import app.approval.ToolbarClickListener
import app.mail2.ClickRouter
import app.mail2.ContactClickListener
import app.util3.getParcelableCompat
import common.ApiConfig
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetFileShareExternalLinkBinding
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink

class ExternalLinkSheet : BaseBottomSheet<BottomSheetFileShareExternalLinkBinding>() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Returns null when there are no arguments or when the "item" key is missing; externalLink
     * uses the "externalLink" key the same way.
     */
    val fileOrDir get() = arguments?.getParcelableCompat<ResponseFileOrDir>("item")
    val externalLink get() = arguments?.getParcelableCompat<ResponseShareExternalLink>("externalLink")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Uses the fragment's layoutInflater with no parent rather than the inflater argument,
        // then binds the generated binding to the inflated root so later code reaches views
        // through binding.
        return layoutInflater.inflate(R.layout.bottom_sheet_file_share_external_link, null, false).apply {
            binding = BottomSheetFileShareExternalLinkBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an externalLink argument the sheet returns early, leaving the title and every
        // text view unset.
        val link = externalLink ?: return
        binding?.titleLayout?.title?.setText(R.string.stitle_file_external_link)

        // Compares accessType with two f1_2.c values; anything matching neither becomes
        // specific_member, and the chosen resource id is then turned into text.
        val access = when (link.accessType) {
            f1_2.c(1) -> R.string.to_all
            f1_2.c(2) -> R.string.only_member
            else -> R.string.specific_member
        }.run { getString(this) }
        // The check is case-sensitive: a permission of "RW" gives file_permission_edit, while "R"
        // or "rw" gives only_read.
        val permissionRes = if (link.permission.contains("W")) R.string.file_permission_edit
            else R.string.only_read
        val perm = getString(permissionRes)
        // Shows both parts as one line in the form "access / permission".
        binding?.linkOptionText?.text = "$access / $perm"

        // Shows the raw expiredAt value followed by a space and the suffix_share string.
        binding?.expiredDateText?.text = "${link.expiredAt} ${getString(R.string.suffix_share)}"

        binding?.linkUrlText?.apply {
            // 외부 공유 key 값
            val domain = ApiConfig.urlPrefix(true)
            // The domain prefix fills the %s slot and the link key is appended after the trailing
            // slash.
            text = String.format("https://files.%sworkspace.example/external/", domain) + link.key
        }
    }

    override fun onViewReady() {
        // Every listener gets this sheet plus a numeric argument; the back, link, copy, option and
        // setting views share 4, and only stop-share passes 5.
        binding?.titleLayout?.back?.setOnClickListener(ToolbarClickListener(this, 4))
        // 링크를 누르거나 복사 버튼을 누르면 링크를 복사한다
        binding?.linkUrlText?.setOnClickListener(ContactClickListener(this, 4))
        binding?.copyLinkButton?.setOnClickListener(ClickRouter(this, 4))
        // The option and setting buttons use the same listener class with the same argument, so
        // both trigger the same handling.
        binding?.optionButton?.setOnClickListener(ActionClickListener3(this, 4))
        binding?.settingButton?.setOnClickListener(ActionClickListener3(this, 4))
        binding?.stopShareButton?.setOnClickListener(OptionClickListener(this, 5))
    }
}
