/*
 * Offers two mail delete choices as checkboxes, move to trash or delete immediately, both backed
 * by OfficeApp.prefs.isMoveTrash. refreshDeleteOptions checks the trash box when that preference
 * is true and the immediate box when it is false. It redraws both check icons and can report the
 * preference through FragmentActions.setResult. The clicks on each box are wired in initObservers.
 */
package ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import app.approval.ActionClickHandler
import app.approval.ClickHandler
import app.util3.FragmentActions
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentMailDeleteBinding
import kr.co.solvemex.office.databinding.ViewTopSubNavigationBarBinding

class MailDeleteFragment : HiltMailDeleteFragment<FragmentMailDeleteBinding>() {

    /**
     * A missing checkbox or navigation bar throws a NullPointerException naming the resource, and
     * the root must be a LinearLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mail_delete, container, false).apply {
            val mailDeleteImmediately = findViewById<CheckBox>(R.id.mail_delete_immediately)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.mail_delete_immediately))
            val mailDeleteTrashCheck = findViewById<CheckBox>(R.id.mail_delete_trash_check)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.mail_delete_trash_check))
            val topsub = findViewById<View>(R.id.top_sub_navigation_bar)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.top_sub_navigation_bar))

            binding = FragmentMailDeleteBinding(this as LinearLayout, mailDeleteImmediately, mailDeleteTrashCheck, ViewTopSubNavigationBarBinding.bind(topsub))
        }
    }

    fun updateCheckIcon(entry: CheckBox) {
        // A checked box gets ic_checked as its right-hand drawable, and an unchecked one gets
        // none. setBounds to the intrinsic size is needed because setCompoundDrawables draws with
        // the bounds already on the drawable.
        entry.setCompoundDrawables(null, null, if (entry.isChecked) resources.getDrawable(R.drawable.ic_checked, null)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) } else null, null)
    }

    fun refreshDeleteOptions(sendResult: Boolean) {
        // With isMoveTrash true the trash box is checked and the immediate box is not; with false
        // it is the reverse, so only one box shows the icon.
        updateCheckIcon(binding.mailDeleteTrashCheck.apply { isChecked = OfficeApp.prefs.isMoveTrash })
        binding.mailDeleteImmediately.apply { isChecked = !OfficeApp.prefs.isMoveTrash }.let { updateCheckIcon(it) }

        // onViewCreated passes false, so the initial display sends no result; only calls that pass
        // true send the current preference.
        if (sendResult) {
            // The result is keyed by this class's simple name, and its map carries the preference
            // value read after the boxes were refreshed.
            FragmentActions.setResult(this, this::class.java.simpleName, mapOf("mailDeleteMethod" to OfficeApp.prefs.isMoveTrash))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topSubNavigationBarBinding.title.text = getString(R.string.st_mail_delete)
        refreshDeleteOptions(false)
    }

    override fun initObservers() {
        binding.mailDeleteTrashCheck.setOnClickListener(ClickHandler(this, 7))
        binding.mailDeleteImmediately.setOnClickListener(ActionClickHandler(this, 8))
    }
}
