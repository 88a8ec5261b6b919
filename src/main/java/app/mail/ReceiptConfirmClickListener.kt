package app.mail

import androidx.recyclerview.widget.RecyclerView
import app.recipient.ReceiptConfirmAdapter
import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.mail.ResponseReceiptConfirm

/**
 * 개별 수신자의 수신 확인을 해제하는 클릭 리스너.
 *
 * RecyclerView의 수신 확인 항목 클릭 시 호출되어,
 * 확인 다이얼로그를 표시한 후 사용자가 확인하면 해당 수신 확인을 해제한다.
 * 성공/실패 결과는 [ShowReceiptToastAction]을 통해 스낵바로 표시된다.
 *
 * @property recyclerView 수신 확인 항목이 표시되는 RecyclerView
 * @property fragment 이 리스너를 사용하는 [ReadReceiptFragment] 인스턴스
 */
class ReceiptConfirmClickListener(
    private val recyclerView: RecyclerView,
    private val fragment: ReadReceiptFragment,
) : ReceiptConfirmAdapter.OnReceiptClickListener {

    /**
     * 수신자의 수신 확인 해제를 실행한다.
     *
     * 확인 다이얼로그를 표시한 후, 확인 시 메일 번호와 수신 확인 번호를
     * 사용하여 ReadReceiptViewModel.cancelReceipt를 호출한다.
     * 성공/실패 결과는 스낵바로 표시한다.
     *
     * @param it 수신 확인 해제 대상 [ResponseReceiptConfirm.ReceiptConfirm] 객체
     */
    override fun onReceiptClick(it: ResponseReceiptConfirm.ReceiptConfirm) {
        // The dialog needs the RecyclerView's context; without one the click does nothing.
        recyclerView.context?.run {
            // The title resource is formatted with the recipient's email address.
            val title = fragment.getString(R.string.question_send_cancel_title, it.receiptEmail)
            val message = fragment.getString(R.string.question_send_cancel_message)
            ChoiceDialog(
                context = this,
                title = title,
                message = message,
                onOkClick = { _ ->
                    val setViewModels = fragment.viewModel
                    fragment.mail?.id?.let { mailNo ->
                        setViewModels.cancelReceipt(
                            mailNo = mailNo,
                            receiptNo = it.no,
                            showResultCallback = ShowReceiptToastAction(fragment),
                        )
                    }
                },
            ).show()
        }
    }
}
