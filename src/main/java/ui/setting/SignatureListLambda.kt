/*
 * Forwards each received signature list to the view model's mutableSignatures through postValue,
 * so it may be invoked off the main thread.
 */
package ui.setting

import kr.co.solvemex.office.ui.setting.SignatureViewModel
import kr.co.solvemex.office.network.model.mail.ResponseSignature as Signature

/** 서명 목록 수신 콜백 */
class SignatureListLambda(private val viewModel: SignatureViewModel) : (List<Signature>) -> Unit {
    override fun invoke(list: List<Signature>) {
        viewModel.mutableSignatures.postValue(list)
    }
}
