package kr.co.solvemex.office.network.model.mail

import j7.b_2

/**
 * Only certKey, senderNo, recipients, subject, content and the forward/reply flags are required.
 * Save, receipt confirmation and separate-send have defaults, and isImportant, reserveDate and the
 * original-mail fields default to null when not set. isEncrypt, reserveDate, originalMailNo and
 * originalTempPartIds are var, so they can be set after construction. originalTempPartIds goes
 * with originalMailNo when copying that mail's attachments.
 */
data class RequestMail(

    /**
     * 본인 인증 처리 후 Server에서 발생한 인증 결과 키 값
     */
    @b_2("cert_key")
    val certKey: String,
    /**
     * 보내는 사용자 번호
     */
    @b_2("sender_no")
    val senderNo: Long,
    /**
     * 받는사람 메일 주소 리스트
     */
    val to: List<String>,
    /**
     * 참조 메일 주소 리스트
     */
    val cc: List<String>,
    /**
     * 숨은 참조 메일 주소 리스트
     */
    val bcc: List<String>,
    /**
     * 메일 제목
     */
    val subject: String,
    /**
     * 메일 내용
     */
    val content: String,
    /**
     * 포워드 메일여부
     */
    @b_2("is_forward")
    val isForward: Boolean,
    /**
     * 답장(회신) 메일여부
     */
    @b_2("is_reply")
    val isReply: Boolean,
    /**
     * 보낸 메일함에 저장 여부
     */
    @b_2("is_save")
    val isSave: Boolean = true,
    /**
     * 개별 발송 여부
     */
    @b_2("is_separate_send")
    val isSeparateSend: Boolean = false,
    /**
     * 암호화 여부
     */
    @b_2("is_encrypt")
    var isEncrypt: Boolean = false,
    /**
     * "수신확인" 메일 수신여부
     * true: 메일 발송시, 보낸 사용자에게 '메일 수신확인' 요청 메일을 발송
     * false: 메일 발송시, '메일 수신확인' 요청 메일을 발송하지 않음.
     */
    @b_2("is_receipt_confirm")
    val isReceiptConfirm: Boolean = true,
    /**
     * 중요메일 여부
     * 중요메일일 때만 true, 값이 없으면 기본으로 처리.
     */
    @b_2("is_important")
    val isImportant: Boolean? = null,
    /**
     * 예약 발송에 대한 시간 설정
     * 예약 발송 안 함 : null
     */
    @b_2("reserve_date")
    var reserveDate: String? = null,
    /**
     * 원본 메일의 메일 번호
     * * 원본 메일의 임시 첨부 파일을 복제하여 사용하는 경우에 지정.
     */
    @b_2("original_mail_no")
    var originalMailNo: Long? = null,
    /**
     * 원본 메일의 임시 첨부파일 ID 리스트
     */
    @b_2("original_temp_part_id_list")
    var originalTempPartIds: List<String>? = null

    )
