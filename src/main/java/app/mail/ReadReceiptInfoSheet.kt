package app.mail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetReadReceiptInfoBinding

/**
 * Bottom sheet that inflates its binding and sets the title text once the view is created. When
 * onViewReady is called, the title's back button is set to dismiss the sheet.
 */
class ReadReceiptInfoSheet : HiltBindingDetailFragment<BottomSheetReadReceiptInfoBinding>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = BottomSheetReadReceiptInfoBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. chain skips this when the binding or title layout is null, and the same holds for
        // the back listener below.
        binding?.titleLayout?.title?.setText(R.string.screen_header_item_text_mail_read_receipt_detail_information)
    }

    override fun onViewReady() {
        binding?.titleLayout?.back?.setOnClickListener { dismiss() }
    }
}
