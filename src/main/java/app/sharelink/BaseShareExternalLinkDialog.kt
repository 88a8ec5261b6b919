package app.sharelink

import app.mail.select.BaseBottomSheet
import kr.co.solvemex.office.databinding.BottomSheetFileSettingShareExternalLinkBinding
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink

/**
 * What the shared click classes use of [ShareExternalLinkDialog], so that they compile without
 * it. The dialog itself is built by name through the fragment factory ([CLASS_NAME]).
 */
abstract class BaseShareExternalLinkDialog : BaseBottomSheet<BottomSheetFileSettingShareExternalLinkBinding>() {
    companion object {
        const val CLASS_NAME = "app.sharelink.ShareExternalLinkDialog"
        /** The dialog's simple class name: the tag it shows under and the key of its results. */
        const val TAG = "ShareExternalLinkDialog"
    }

    abstract fun getExternalLink(): ResponseShareExternalLink?
    abstract fun getItem(): ResponseFileOrDir?
    abstract fun setExpiryDate(days: Int)
}
