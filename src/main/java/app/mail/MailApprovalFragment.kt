/*
 * Screen for entering a memo when approving or rejecting mail. The mode argument becomes the
 * toolbar title and picks the prompt text. The memo field takes focus, and the keyboard is shown
 * shortly after. initObservers wires the check button to a dispatch listener with the code 8.
 */
package app.mail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.approval.DispatchClickListener
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentMailApprovalBinding

class MailApprovalFragment : HiltBindingScreenFragment<FragmentMailApprovalBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mail_approval, container, false)

        binding = FragmentMailApprovalBinding.bind(view)

        return view
    }

    /**
     * Returns an empty string when there are no arguments or no mode entry.
     */
    fun getMode(): String {
        return arguments?.run {
            getString("mode")
        } ?: ""
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getMode().also {
            binding!!.viewTopSubNavigationBar.title.text = it
            binding!!.viewTopSubNavigationBar.imageButtonOne.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.icon_outline_check_24)
            }
            binding!!.descriptionText.setText(
                when (it) {
                    getString(R.string.approve) ->
                        R.string.mail_approve_prompt
                    else ->
                        R.string.mail_reject_prompt
                }
            )
        }

        // Keypad
        binding!!.memoEditText.apply {
            requestFocus()
            // The keyboard is shown 100 ms later through a runnable posted on the field itself,
            // not straight after requestFocus.
            postDelayed({
                showKeyboard(this)
            }, 100L)
        }
    }

    override fun initObservers() {
        // 완료 클릭 시
        binding!!.viewTopSubNavigationBar.imageButtonOne.setOnClickListener(
            DispatchClickListener(this, 8)
        )
    }
}
