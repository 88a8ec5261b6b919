/*
 * requestAccessToken sends the password and passes the result to AccessTokenCallback together with
 * this view model; verifyPassword works through MailBoxLookupAction on a load of the full box
 * list.
 */
package kr.co.solvemex.office.ui.mail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.board.model.MailBox
import app.mail.AccessTokenCallback
import app.mail.MailBoxLookupAction
import app.repository.MailRepository

/**
 * Unlocks a password-protected mailbox: the token the server gives for the password is kept in
 * the repository and read back here as mutableAccessToken.
 */
class InputMailBoxPwdViewModel(val repository: MailRepository) : ViewModel() {

    /**
     * The same LiveData object as the repository's, so a token stored there reaches this screen's
     * observers.
     */
    val mutableAccessToken: MutableLiveData<String>
        get() = repository.accessToken

    /**
     * The callback gets the token and false when the password is right, "" and false when it is
     * wrong (400), "" and true when the box refuses further tries (403).
     */
    fun requestAccessToken(mailBoxId: String, password: String, callback: (String, Boolean) -> Unit) {
        repository.requestMailBoxAccessToken(mailBoxId, password, AccessTokenCallback(this, callback))
    }

    /** Reloads the box (its lock state may have changed) and hands it to the callback. */
    fun verifyPassword(context: Context, mailBoxId: String, resultCallback: (MailBox) -> Unit) {
        // Loads the whole list; MailBoxLookupAction is given mailBoxId to pick that box out of it.
        repository.loadMailBoxList(MailBoxLookupAction(mailBoxId, context, resultCallback))
    }
}
