/*
 * Shows the password screen for one mail box taken from the fragment arguments. It sets the title,
 * and for a locked box it shows the password hint, focuses the field and opens the keyboard. When
 * the lock type is LIMIT, it disables input and shows the limit time. Clicks on the confirm button
 * go to a listener, and pressing Enter in the password field triggers that same click. On back,
 * the view model's current access token is returned as the fragment result, keyed by this class's
 * simple name, together with the mail box, item and mail number from the arguments.
 */
package app.mail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.mail2.ContactClickListener
import app.tree.ListItem
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentInputMailBoxPwdBinding
import kr.co.solvemex.office.ui.mail.InputMailBoxPwdViewModel
import app.board.model.MailBox
import app.util3.TextUtils2
import app.util3.TextUtils2.reformatIsoDate
import app.util3.FragmentActions
import app.util3.showKeyboard

class InputMailBoxPwdFragment : HiltBindingFragment<FragmentInputMailBoxPwdBinding>() {

    val viewModel: InputMailBoxPwdViewModel by viewModels()

    /**
     * Read again from the arguments on every access. It is null when the argument is missing or is
     * not a MailBox. API 33 and later use the typed getParcelable overload, while earlier versions
     * use the untyped call with a cast.
     */
    val mailBox: MailBox?
        get() = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("mailBox", MailBox::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("mailBox") as? MailBox
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInputMailBoxPwdBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding!!.root
    }

    fun initView() {
        val mailBox = mailBox
        // Without a mail box there is nothing to show, so the sheet is closed at once.
        if (mailBox == null) {
            dismissBottomSheet()
        } else {
            binding!!.viewTopSubNavigationBar.title.text = mailBox.name
            if (mailBox.isLocked()) {
                binding!!.passwordHintLayout.visibility = View.VISIBLE
                binding!!.passwordHint.text = mailBox.passwordHint
                binding!!.passwordInput.requestFocus()
                activity?.let { showKeyboard(it, binding!!.passwordInput) }
            }   //  end of if statement

            // Checked after the locked branch, so a LIMIT box that is also locked still gets its
            // hint shown, but its input is then disabled and cleared and the confirm button is
            // turned off.
            if ("LIMIT" == mailBox.lockType) {
                binding!!.passwordInput.apply {
                    isEnabled = false
                    text.clear()
                }
                binding!!.confirmButton.isEnabled = false
                binding!!.limitLayout.visibility = View.VISIBLE
                // Null when limitedTo is absent; otherwise the date is reformatted into the
                // yyyy-MM-dd HH:mm pattern.
                binding!!.limitText.text = mailBox.limitedTo?.let { it.reformatIsoDate("yyyy-MM-dd HH:mm") }
            }   //  end of if statement
        }   //  end of if statement
    }   //  end of initView

    /**
     * Sends the screen state as the fragment result when back is pressed. Returning false lets the
     * normal back handling continue.
     */
    override fun onBackPressed(): Boolean {
        // mailNo becomes 0 when the arguments lack that key, since Bundle.getLong defaults to 0.
        // It is null only when there are no arguments at all.
        FragmentActions.setResult(this, InputMailBoxPwdFragment::class.java.simpleName, bundleOf(
            "accessToken" to viewModel.mutableAccessToken.value,
            "mailBox" to mailBox,
            "item" to arguments?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("item", ListItem.SelectableItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>("item") as? ListItem.SelectableItem
                }
            },
            "mailNo" to arguments?.getLong("mailNo")
        ))
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun initObservers() {
        // An empty password only shows a hint; the token request's result goes to
        // MailBoxPasswordListener.
        binding!!.confirmButton.setOnClickListener(ContactClickListener(this, 5))

        binding!!.passwordInput.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only the Enter key-down is consumed, so the matching key-up and every other key
                // fall through to the field's default handling.
                if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    binding!!.confirmButton.performClick()
                    return true
                }   //  end of if statement
                return false
            }   //  end of onKey
        })
    }   //  end of initObservers

}
