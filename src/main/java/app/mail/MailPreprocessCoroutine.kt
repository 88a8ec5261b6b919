/*
 * Prepares what the mail composer needs: a cert key, the sender list and mail settings. The
 * personal encrypt setting is fetched only when the logged-in user has mail encryption on, and is
 * otherwise stored as null. All requests start at once on the IO dispatcher. Results are then
 * awaited in a fixed order and stored on the view model, so the sender list is published last.
 */
package app.mail

import app.repository.PersonalEncryptSettingFetch
import app.repository.createCertKeyCoroutine
import app.repository.requestMailSetting
import app.repository.requestSenders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.mail.ResponseMailSetting
import kr.co.solvemex.office.network.model.mail.ResponsePersonalEncryptSetting
import kr.co.solvemex.office.ui.mail.MailWriteViewModel

suspend fun CoroutineScope.mailPreprocessCoroutine(model: MailWriteViewModel) {
    val certKeyDeferred : Deferred<String> = async {
        withContext(Dispatchers.IO) { createCertKeyCoroutine(model.repository2) }
    }
    val senderDeferred = async {
        withContext(Dispatchers.IO) { model.repository2.requestSenders() }
    }
    val mailSettingDeferred: Deferred<ResponseMailSetting?> = async {
        withContext(Dispatchers.IO) { requestMailSetting(model.repository2) }
    }
    val encryptSettingDeferred: Deferred<ResponsePersonalEncryptSetting?>? = when (OfficeApp.loginUserData.useMailEncrypt) {
        true -> {
            async {
                withContext(Dispatchers.IO) { PersonalEncryptSettingFetch(model.repository2).fetch() }
            }
        }
        false -> null
    }
    // The upload functions send lastKeyword as mail_serial, so they rely on this value being set.
    model.lastKeyword = certKeyDeferred.await()
    model.mailSetting = mailSettingDeferred.await()
    model.encryptSetting = encryptSettingDeferred?.await()
    model.senderList.value = senderDeferred.await()
}
