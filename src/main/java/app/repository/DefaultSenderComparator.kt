/*
 * Negating isDefault turns a default sender's key into false, and false sorts before true, so
 * default senders come first.
 */
package app.repository

import kr.co.solvemex.office.network.model.mail.ResponseMailSender

class DefaultSenderComparator() : Comparator<ResponseMailSender> {
    // 기본 발신자 우선
    override fun compare(
        sender1: ResponseMailSender,
        sender2: ResponseMailSender
    ) = compareValues(
        !sender1.isDefault,
        !sender2.isDefault
    )
}
