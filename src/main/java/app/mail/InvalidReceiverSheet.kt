/*
 * Shows a bottom sheet listing the recipients that failed verification, read from the fragment
 * arguments. onCreateView inflates and binds the layout. onViewCreated then fills the title, a
 * remove-all button labelled with the count, a description with the count highlighted, and a list
 * backed by InvalidReceiverAdapter. onViewReady wires the close and remove-all buttons to
 * listeners that both carry the code 7.
 */
package app.mail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.OptionClickListener
import app.approval.ToolbarClickListener
import app.recipient.InvalidReceiverAdapter
import app.util3.RecyclerViewUtil
import app.util3.TextUtils2.highlightKeyword
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetInvalidReceiverBinding
import kr.co.solvemex.office.network.model.mail.ResponseVerifyRecipient

class InvalidReceiverSheet : HiltBindingPanelFragment<BottomSheetInvalidReceiverBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_invalid_receiver, container, false)

        binding = BottomSheetInvalidReceiverBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 타이틀 설정
        binding?.apply {
            titleLayout?.title?.setText(R.string.title_invalid_receiver)
        }

        // The count-dependent parts are set only when the arguments hold the array. Without it,
        // the secondary button keeps its layout visibility and the list gets no adapter.
        binding?.also { ui ->
            getInvalidReceivers()?.also { receivers ->
                ui.titleLayout.secondaryButton.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.button_remove_total_number, receivers.size)
                }

                // The count is inserted and the same text is highlighted, so with 3 receivers the
                // "3" in the message is emphasised.
                ui.descriptionText.text = getString(
                    R.string.message_invalid_receivers,
                    receivers.size
                ).highlightKeyword(ui.descriptionText.context, receivers.size.toString())

                ui.recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)

                    // Add dividers
                    RecyclerViewUtil.addDivider(ui.recyclerView)
                    // The adapter receives the array converted to a list.
                    adapter = InvalidReceiverAdapter()
                    (adapter as? InvalidReceiverAdapter)?.submitList(receivers.toList())
                }
            }
        }
    }

    override fun onViewReady() {
        // Close button
        binding?.titleLayout?.back?.setOnClickListener(ToolbarClickListener(this, 7))

        // 전체 이용자 지우기
        binding?.titleLayout?.secondaryButton?.setOnClickListener(OptionClickListener(this, 7))
    }

    /**
     * Returns null when there are no arguments. On API 33 and newer the typed getter is used,
     * while older versions cast the untyped array. Elements of any other type are dropped by the
     * filter.
     */
    fun getInvalidReceivers(): Array<ResponseVerifyRecipient>? {
        return arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArray("invalidReceivers",
                    ResponseVerifyRecipient::class.java)
            }else {
                it.getParcelableArray("invalidReceivers")
                        as? Array<Parcelable>
            })?.filterIsInstance<ResponseVerifyRecipient>()?.toTypedArray()
        }
    }
}
