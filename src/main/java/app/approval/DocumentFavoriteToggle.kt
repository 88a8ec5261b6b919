/*
 * Reacts to the favorite toggle with an add or remove snackbar, then posts a fragment result keyed
 * by the fragment's class simple name, carrying the document number and a yes/no flag. Without a
 * loaded document, neither happens.
 */
package app.approval

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.util2.Utils
import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * 즐겨찾기(별) 토글 처리 람다.
 */
class DocumentFavoriteToggle(private val fragment: DocumentReadFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val docId = fragment.viewModel.document.value?.id ?: return
        fragment.activity?.showSnackbar(
            if (isChecked) R.string.success_star_add
            else R.string.success_star_remove
        )
        fragment.setFragmentResult(
            fragment::class.java.simpleName,
            bundleOf(
                "documentNo" to docId,
                "favoriteFlag" to Utils.toYesNo(isChecked),
            )
        )
    }
}
