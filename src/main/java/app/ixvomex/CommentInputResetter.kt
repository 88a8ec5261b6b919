/*
 * Empties the comment input field and removes its focus, then reports the given count to the
 * fragment as a "commentCount" event.
 */
package app.ixvomex

import kr.co.solvemex.office.databinding.FragmentMailReadBinding

class CommentInputResetter(private val fragment: MailReadFragment) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        val binding = fragment.binding!! as FragmentMailReadBinding
        binding.editText.text.clear()
        binding.editText.clearFocus()
        fragment.reportEvent("commentCount", count)
    }

}
