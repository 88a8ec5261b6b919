/*
 * Shows a bottom sheet asking the user to confirm an unsubscribe, with a message that contains a
 * count taken from the arguments and highlights that number. The binding is stored in onCreateView
 * and used in onViewCreated for the title, back button and enabled secondary button. The secondary
 * button's listener is attached in onViewReady. MailReadFragment waits for a result under this
 * class's simple name and acts only when "ok" is true.
 */
package app.ixvomex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.approval.OnClickDispatcher
import app.util3.TextUtils2
import app.util3.TextUtils2.highlightKeyword
import kr.co.solvemex.office.ApprovalClickListener
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetUnsubscribeBinding

class UnsubscribeSheet : HiltMailBoxPanelFragment<BottomSheetUnsubscribeBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): android.view.View {
        val inflated = BottomSheetUnsubscribeBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Missing arguments, or a missing "count" key, both give 0.
        val count = arguments?.getInt("count") ?: 0

        b.titleLayout.title.text = getString(R.string.unsubscribe)
        b.titleLayout.back.setOnClickListener(OnClickDispatcher(this, 11))

        b.titleLayout.secondaryButton.apply {
            visibility = android.view.View.VISIBLE
            isEnabled = true
            text = getString(R.string.button_next_printer)
        }

        val message = getString(R.string.message_unsubscribe, count)
        // The count is highlighted as text inside the formatted message; for a count of 3, the "3"
        // in the message is emphasised.
        b.messageText.text = message.highlightKeyword(b.messageText.context, count.toString())
    }

    override fun onViewReady() {
        binding?.titleLayout?.secondaryButton?.setOnClickListener(
            ApprovalClickListener(this, 10)
        )
    }
}
