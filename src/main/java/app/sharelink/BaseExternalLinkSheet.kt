package app.sharelink

import app.mail.select.BaseBottomSheet
import kr.co.solvemex.office.databinding.BottomSheetFileShareExternalLinkBinding
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink

/**
 * What the shared click classes use of [ExternalLinkSheet], so that they compile without it. The
 * sheet itself is built by name through the fragment factory ([CLASS_NAME]).
 */
abstract class BaseExternalLinkSheet : BaseBottomSheet<BottomSheetFileShareExternalLinkBinding>() {
    companion object {
        const val CLASS_NAME = "app.sharelink.ExternalLinkSheet"
        /** The sheet's simple class name: the tag it shows under and the key of its results. */
        const val TAG = "ExternalLinkSheet"
        const val INITIAL_INDEX = 0
    }

    abstract val fileOrDir: ResponseFileOrDir?
    abstract val externalLink: ResponseShareExternalLink?
}
