package app.mail

import kr.co.solvemex.office.network.model.mail.ResponseMailSender
import solvatra.CheckableBottomSheet2

/**
 *   Class        : SenderResultHandler
 */
class SenderResultHandler(private val owner: MailWriteFragment) : Function2<ResponseMailSender?, CheckableBottomSheet2<*>, Unit> {
    /**
     *   @function : invoke
     *   @desc : handle sender selection result
     *   @params : item ResponseMailSender?
     *   @params : dialog CheckableBottomSheet2<*>
     *   @return : Unit
     */
    override fun invoke(item: ResponseMailSender?, dialog: CheckableBottomSheet2<*>) {
        // The sheet is dismissed first, even when no sender was chosen.
        dialog.dismiss()
        // A null item leaves the current sender unchanged.
        if (item != null) {
            owner.setSenderAddress(item.title, item.no)
        }
    }
}
