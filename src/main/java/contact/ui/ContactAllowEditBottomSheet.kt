/*
 * Bottom sheet that inflates its own binding, sets the title text and sends back-button clicks to
 * ActionClickListener2 with code 4.
 */
package contact.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mail.select.BaseBottomSheet
import app.mail2.ActionClickListener2
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetContactAllowEditBinding

class ContactAllowEditBottomSheet : BaseBottomSheet<BottomSheetContactAllowEditBinding>() {


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's layoutInflater, not the inflater passed in, and attached to
        // no container. It is stored in binding for use in onViewCreated.
        val contactBinding = BottomSheetContactAllowEditBinding.inflate(layoutInflater)
        binding = contactBinding
        return contactBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null-aware calls leave the title and back button unset if binding is null.
        binding?.titleLayout?.title?.setText(R.string.sidemenu_address_private_write_allow_member_title)
        binding?.titleLayout?.back?.setOnClickListener(ActionClickListener2(this, 4))
    }

}
