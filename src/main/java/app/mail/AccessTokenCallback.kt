/*
 * Wraps a token callback: a non-empty access token is saved through the view model's repository
 * first, then the token and its validity flag are passed on unchanged.
 */
package app.mail

import kr.co.solvemex.office.ui.mail.InputMailBoxPwdViewModel

class AccessTokenCallback(
    private val viewModel: InputMailBoxPwdViewModel,
    private val callback: (
        responseMessage: String,
        isValid: Boolean
    ) -> Unit,
) : (String, Boolean) -> Unit {
    override fun invoke(accessToken: String, isValid: Boolean) {
        if (accessToken.isNotEmpty()) {
            viewModel.repository.saveAccessToken(accessToken)
        }   //  end of if statement
        callback(accessToken, isValid)
    }   //  end of invoke
}
