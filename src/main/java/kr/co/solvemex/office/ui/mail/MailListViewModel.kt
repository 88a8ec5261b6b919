package kr.co.solvemex.office.ui.mail

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex
import kr.co.solvemex.office.network.model.count.ResponseMailBoxCount
import kr.co.solvemex.office.network.model.mail.ResponseForwardingMailBox
import kr.co.solvemex.office.network.model.mail.ResponseMail
import kr.co.solvemex.office.network.model.mail.ResponseSubAddress
import kr.co.solvemex.office.ui.basemail.BaseMailListViewModel
import app.support.NonNullLiveData
import app.board.model.MailBox
import app.board.model.MailItem
import app.mail.ApprovalMailAcceptBatchCoroutine
import app.mail.MailListAssignAction
import app.mail.MailListMapHandler
import app.mail.MailReadStatusBatchJob
import app.mail.rejectApprovalBatchJob
import app.repository.CountServerHolder
import app.repository.MailBoxCountCallback
import app.repository.MailListCallback
import app.repository.MailRepository
import app.repository.SubAddressCallback
import app.repository.VoidCallback
import office.types.MailBoxCode
import kr.co.solvemex.office.R

class MailListViewModel(
    app: Application,
    val mailRepository: MailRepository,
    private val countRepository: CountServerHolder
) : BaseMailListViewModel(app) {

    // 현재 페이지
    private var pageIndex = 0

    // 현재 오프셋
    private var pageOffset = 0

    // 데이터 로딩 중 여부
    var isLoading = false

    val mutableMailCount = NonNullLiveData(0)

    val mailCount: NonNullLiveData<Int> = mutableMailCount

    // The X-Mailbox-Token of the password-protected box that is open, "" for the others.
    val mutableAccessToken = NonNullLiveData("")

    val accessToken: NonNullLiveData<String> = mutableAccessToken

    // Fires when the list should be loaded again from the server.
    val refreshEvent = MutableLiveData<Boolean>()

    // 메일의 총 건수
    val totalCount = NonNullLiveData(0)

    // 메일 박스별 카운트 목록
    var mailBoxCounts: HashMap<String, ResponseMailBoxCount>? = null

    // 서브 주소 목록
    var subAddresses: List<ResponseSubAddress>? = null

    // 자동 전달 메일 박스 목록
    var forwardingMailBoxes: List<ResponseForwardingMailBox>? = null

    override fun applySearch(mailBox: MailBox, searchMethod: String, searchKeyword: String, addToTail: Boolean) {
        super.applySearch(mailBox, searchMethod, searchKeyword, addToTail)

        // addToTail 이면 처음부터 현재 목록 크기만큼 다시 조회
        val offset = if (addToTail) 0 else pageOffset
        val limit = 20.takeUnless { addToTail } ?: mutableMails.value?.size ?: 20

        val mailBoxCode = mutableAccessToken.value

        val handleResultSuccess: (BaseResponseWithMeta<*, *>) -> Unit = { result ->
            val pagingInfo = (result.meta as ResponseMetaForSolvemex?)?.page
                // a late answer for a box left meanwhile is dropped, so it cannot replace the new box's list
                .takeIf { currentMailBoxId == mailBox.id }
            if (pagingInfo != null) {
                val list = result.data as List<ResponseMail>?
                if (list != null) {
                    val mailList = ArrayList<MailItem>()
                    val mailItems = list.map {
                        MailItem(getApplication<Application>(), it, currentMailBoxId ?: "", mailBox.isConfirmMailBox())
                    }
                    mailList.addAll(mailItems)

                    // 새로 요청된 페이지
                    pageOffset = pagingInfo.offset

                    // 처음 요청이라면 데이터 교체
                    if (pagingInfo.offset == 0) {
                        totalCount.postValue(pagingInfo.total)
                        mutableMails.postValue(mailList)
                    }
                    // 데이터 추가 요청
                    else {
                        mutableMails.value?.let { mails ->
                            val newData = ArrayList<MailItem>(mails)
                            newData.addAll(mailList)
                            mutableMails.postValue(newData)
                        }
                    }
                }
            }
        }

        val params = HashMap<String, String>()
        params["page[offset]"] = offset.toString()
        params["page[limit]"] = limit.toString()
        params["sort[received_date]"] = "desc"

        // 주소 번호로 받은 메일함 필터링
        if (mailBox.type == R.layout.item_side_menu_sub_header) {
            params["filter[address_no][eq]"] = mailBox.id
            params["filter[mailbox_id][eq]"] = MailBoxCode.RECEIVE.code
        } else if (mailBox.isConfirmMailBox()) {
            params["filter[status][eq]"] = mailBox.id
        } else if (mailBox.isSendLog()) {
            mailBox.forwardOfficeUserNo?.let {
                params["filter[forwarder_office_user_no][eq]"] = it.toLong().toString()
            }
        } else if (mailBox.isMailList()) {
            params["filter[has_receipt_confirm][eq]"] = "true"
            params["filter[mailbox_id][eq]"] = MailBoxCode.SEND.code
            params["with"] = "receipt_confirm,encrypted,mail_send_option"
        } else {
            params["filter[mailbox_id][eq]"] = mailBox.id
        }
        if (mailBox.isSent()) {
            params["with"] = "approval_mail,encrypted,encrypt_info,mail_send_option"
        } else if (mailBox.isWillSend()) {
            params["with"] = "approval_mail,encrypted,encrypt_info,reserve_info,mail_send_option"
        }
        if (searchMethod.isNotEmpty() && searchKeyword.isNotEmpty()) {
            params[searchMethod] = searchKeyword
        }

        val call = if (mailBox.isConfirmMailBox()) {
            mailRepository.mailServerService.getMailsByStatus(params)
        } else if (mailBox.isSendLog()) {
            mailRepository.mailServerService.getForwardingMails(params)
        } else {
            mailRepository.mailServerService.getMails(mailBoxCode, params)
        }

        call.enqueue(MailListCallback(handleResultSuccess, mailRepository.context))
    }

    /**
     * 선택된 메일 일괄 삭제
     *
     * @param mails - 삭제 요청된 메일 목록
     */
    fun requestMailDeleteBatch(mails: List<MailItem>, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val batches = splitIntoBatches(mails)

            val results = batches.map { item ->
                async {
                    mailRepository.requestMailDelete(item)
                }.await()
            }

            withContext(Dispatchers.Main) {
                // 실패가 하나도 없다면 성공 콜백
                if (!results.contains(false)) {
                    callback.invoke()
                }
            }
        }
    }

    // 메일 목록 초기화
    override fun clearMails() {
        super.clearMails()
        totalCount.value = 0
        pageOffset = 0
        pageIndex = 0
    }

    override fun moveMailsToBox(mailIds: List<String>, mailBoxId: String, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val batches = splitIntoBatches(mailIds)

            val results = batches.map { item ->
                async {
                    mailRepository.requestMailMove(mailBoxId, item)
                }.await()
            }

            withContext(Dispatchers.Main) {
                // 실패가 하나도 없다면 성공 콜백
                if (!results.contains(false)) {
                    callback.invoke()
                }
            }
        }
    }

    /**
     * 메일 플래그 갱신
     *
     * @param callback - 플래그 변경 콜백
     */
    override fun updateMailFlag(item: MailItem, isFlagged: Boolean, callback: (Boolean) -> Unit) {
        mailRepository.setMailStar(item, isFlagged, callback)
    }

    // 중간에 데이터 추가 (서버에서 부분적으로 데이터를 조회하기 때문에)
    override fun setSortOrder(visibleItemCount: Int) {
        if (totalCount.value <= visibleItemCount) return

        // 다음 페이지 조회
        ++pageIndex
        pageOffset = pageIndex * 20

        // 다시 조회 (이어 붙이기)
        refreshSearch()
    }

    // 메일 박스별 미확인 건수 얻기
    fun getUnreadCount(mailBoxCode: String): Int {
        val unreadCount = when {
            mailBoxCode == MailBoxCode.SEND.code -> 0
            mailBoxCode == MailBoxCode.TEMP.code -> 0
            mailBoxCode == MailBoxCode.WILL_SEND.code -> 0
            mailBoxCode == MailBoxCode.TRASH.code -> 0
            mailBoxCode == "s0" -> {
                var unreadReceive = mailBoxCounts?.get(MailBoxCode.RECEIVE.code)?.unread ?: 0

                var receiveDiff = 0

                // 서브주소함(s0, s1, s2...) 미읽은 건수들 합산
                mailBoxCounts?.filter {                         // mailBoxId: s0, s1, s2 ...
                    it.key.startsWith("s")
                }?.values?.forEach { data ->
                    receiveDiff += data.unread
                }

                // 받은 메일함 건수에서 서브주소함 건수 제외
                unreadReceive - receiveDiff
            }
            else -> mailBoxCounts?.get(mailBoxCode)?.unread ?: 0
        }

        return unreadCount
    }

    // 1000건 단위로 나누기
    fun <T> splitIntoBatches(items: List<T>): List<List<T>> {
        return items.windowed(1000, 1000, true)
    }

    // 메일함별 건수 -> 결재 요청자 -> 전달 메일함 -> 메일함 목록 순으로 조회하여 메일함 트리 구성
    fun getMailBoxCount(context: Context) {
        countRepository.countServerService.getMailboxCounts(HashMap())
            .enqueue(MailBoxCountCallback(MailListMapHandler(this, context), context))
    }

    fun getSubAddrMailBox() {
        mailRepository.mailServerService.getSubAddrMailBox()
            .enqueue(SubAddressCallback(MailListAssignAction(this), mailRepository.context))
    }

    fun setMailReadStatus(mail: MailItem, isRead: Boolean, callback: () -> Unit) {
        mailRepository.setMailReadStatus(mail, isRead, callback)
    }

    // 선택된 메일들의 읽음 상태를 일괄 변경; 콜백은 변경된 읽음 상태를 받는다
    fun setReadStatus(mailIds: List<String>, isRead: Boolean, callback: (Boolean) -> Unit) {
        val mailBox = currentMailBox() ?: return
        viewModelScope.launch(Dispatchers.IO) {
            MailReadStatusBatchJob(this@MailListViewModel, mailIds, mailBox, isRead, callback)
        }
    }

    fun applyReadStatus(mailIds: List<String>, isRead: Boolean) {
        updateMailFlags(mailIds, isRead)
    }

    fun acceptApprovalMails(mailIds: List<String>, memo: String, callback: () -> Unit) {
        viewModelScope.launch {
            ApprovalMailAcceptBatchCoroutine(this, this@MailListViewModel, mailIds, memo, callback).run()
        }
    }

    fun rejectApprovalMails(mailIds: List<String>, memo: String, callback: () -> Unit) {
        viewModelScope.launch {
            rejectApprovalBatchJob(this@MailListViewModel, mailIds, memo, callback)
        }
    }

    // 휴지통/스팸함 비우기
    fun deleteMailBox(mailBoxId: String, callback: () -> Unit) {
        mailRepository.mailServerService.deleteMailBox(mailBoxId)
            .enqueue(VoidCallback(callback, mailRepository.context))
    }

    // 이동을 되돌림: 메일을 원래 메일함으로 다시 이동
    fun undoMail(mail: MailItem, mailBoxId: String, callback: () -> Unit) {
        mailRepository.moveMail(mail.id, mailBoxId, callback)
    }
}
