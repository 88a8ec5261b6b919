/*
 * Declares Retrofit calls of the personal mail server: mailboxes, mail lists and single mails,
 * bulk moves, deletes and read flags, attachments, spam addresses, cancelling sends and
 * reservations, and sending and saving mails. A mailbox read starts with listMailboxes, then
 * requestMailboxAccessToken for the chosen id. That token goes in the X-Mailbox-Token header of
 * getMails and getMail, and Retrofit leaves the header out when the value is null. Approval mails
 * live under approval/mails and forwarding mails under forward/mails, each family with its own
 * read, delete, star and attachment calls.
 */
package api.office

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex
import kr.co.solvemex.office.network.model.mail.RequestMail
import kr.co.solvemex.office.network.model.mail.RequestMailApproval
import kr.co.solvemex.office.network.model.mail.RequestMailBoxAccessToken
import kr.co.solvemex.office.network.model.mail.RequestMailDeleteBatch
import kr.co.solvemex.office.network.model.mail.RequestMailMove
import kr.co.solvemex.office.network.model.mail.RequestMailMoveBatch
import kr.co.solvemex.office.network.model.mail.RequestMailReadStatus
import kr.co.solvemex.office.network.model.mail.RequestMailReadStatusBatch
import kr.co.solvemex.office.network.model.mail.RequestMailStar
import kr.co.solvemex.office.network.model.mail.RequestSpam
import kr.co.solvemex.office.network.model.mail.RequestSpamBatch
import kr.co.solvemex.office.network.model.mail.RequestVerifyRecipients
import kr.co.solvemex.office.network.model.mail.ResponseApprovalRequester
import kr.co.solvemex.office.network.model.mail.ResponseCancelAllSend
import kr.co.solvemex.office.network.model.mail.ResponseForwardingMailBox
import kr.co.solvemex.office.network.model.mail.ResponseMail
import kr.co.solvemex.office.network.model.mail.ResponseMailApproval
import kr.co.solvemex.office.network.model.mail.ResponseMailAttachment
import kr.co.solvemex.office.network.model.mail.ResponseMailBox
import kr.co.solvemex.office.network.model.mail.ResponseMailBoxAccessToken
import kr.co.solvemex.office.network.model.mail.ResponseMailSender
import kr.co.solvemex.office.network.model.mail.ResponsePersonalEncryptSetting
import kr.co.solvemex.office.network.model.mail.ResponseReceiptConfirm
import kr.co.solvemex.office.network.model.mail.ResponseSendResult
import kr.co.solvemex.office.network.model.mail.ResponseSignature
import kr.co.solvemex.office.network.model.mail.ResponseSubAddress
import kr.co.solvemex.office.network.model.mail.ResponseVerifyRecipient

interface MailServerService {

    /**
     * 메일 및 메일박스 리스트 조회
     */
    @GET("mailboxes")
    fun listMailboxes(): Call<BaseResponse<List<ResponseMailBox>>>

    /**
     * 메일 리스트 조회
     */
    @GET("mails")
    fun getMails(@Header("X-Mailbox-Token") mailboxToken: String?, @QueryMap options: Map<String, String>): Call<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseMail>>>

    /**
     * 메일 박스 접속 토큰 생성
     */
    @POST("mailboxes/{id}/access-token")
    fun requestMailboxAccessToken(@Path("id") mailboxId: String, @Body requestMailBoxAccessToken: RequestMailBoxAccessToken): Call<BaseResponse<ResponseMailBoxAccessToken>>

    /**
     * 개별 메일 조회
     */
    @GET("mails/{no}")
    fun getMail(@Header("X-Mailbox-Token") mailboxToken: String?, @Path("no") no: String, @QueryMap withOptions: Map<String, String>): Call<BaseResponse<ResponseMail>>

    /**
     * 개별 메일이 속한 메일박스 조회
     */
    @GET("mails/{no}/mailbox")
    fun getMailMailbox(@Path("no") no: String): Call<BaseResponse<ResponseMailBox>>

    /**
     * 개별 메일 삭제
     *
     * @param no - 메일 NO (필수 값입니다.)
     */
    @DELETE("mails/{no}")
    fun deleteMail(@Path("no") no: String): Call<Void>

    /**
     * 메일 이동
     *
     * @param no - 메일 NO (필수 값입니다)
     */
    @POST("mails/{no}/move")
    fun moveMail(@Path("no") no: String, @Body requestMailMove: RequestMailMove): Call<Void>

    /**
     * 메일 일괄 이동
     */
    @POST("mails/move-bulk")
    fun moveMailBatch(@Body requestMailMoveBatch: RequestMailMoveBatch): Call<Void>

    /**
     * 개별 메일 중요 설정 업데이트
     */
    @PATCH("mails/{no}")
    fun updateMailStar(@Path("no") no: String, @Body requestMailStar: RequestMailStar): Call<Void>

    /**
     * 개별 메일 읽음 설정 업데이트
     */
    @PATCH("mails/{no}")
    fun updateMailReadStatus(@Path("no") no: String, @Body requestMailReadStatus: RequestMailReadStatus): Call<Void>

    /**
     * 메일 일괄 읽음/안읽음 설정
     */
    @PATCH("mails")
    fun setReadStatusBatch(@Body requestMailReadStatusBatch: RequestMailReadStatusBatch): Call<Void>

    /**
     * 메일 일괄 삭제
     */
    @POST("mails/delete-bulk")
    fun deleteMailBatch(@Body requestMailDeleteBatch: RequestMailDeleteBatch): Call<Void>

    /**
     * 메일 정보 삭제
     */
    @DELETE("mailboxes/{id}/mails")
    fun deleteMailBox(@Path("id") mailboxId: String): Call<Void>

    /**
     * 첨부파일 다운로드 - 메일별 첨부파일 다운로드 - 다중 첨부파일 일 경우 압축본 한방에 다운로드
     */
    @GET("mails/{no}/attachments")
    fun downloadAttachmentsZip(@Path("no") no: String): Call<ResponseBody>

    /**
     * 수신확인 목록 조회
     */
    @GET("mails/{no}/receipt-confirms")
    fun getReceiptConfirms(@Path("no") no: String, @Query("page[offset]") offset: Int, @Query("page[limit]") limit: Int): Call<BaseResponseWithMeta<ResponseMetaForSolvemex, ResponseReceiptConfirm>>

    /**
     *첨부 파일 다운로드 - 첨부파일 다운로드
     */
    @GET("mails/{no}/attachments/{id}")
    fun downloadAttachment(@Path("no") no: String, @Path("id") attachmentId: String): Call<ResponseBody>

    /**
     *첨부 파일 삭제
     * -발송 되지 않은 첨부 파일 삭제
     */
    @DELETE("mails/temp-attachments/{id}")
    fun deleteAttachment(@Path("id") attachmentId: String): Call<Void>

    /**
     * 첨부 파일 업로드 - 발송되지 않은 첨부파일 업로드
     */
    @Multipart
    @POST("mails/temp-attachments")
    fun uploadFile(
            @Part attachment: MultipartBody.Part,
            @Part meta: MultipartBody.Part): Call<BaseResponse<ResponseMailAttachment>>

    /**
     * 첨부 파일 업로드 - 발송되지 않은 첨부 파일 업로드
     */
    @Multipart
    @POST("mails/upload-temp-cid")
    fun uploadImage(@Part contentLength: MultipartBody.Part,
                      @Part data: MultipartBody.Part): Call<BaseResponse<String>>

    /**
     * 발신인 리스트 조회
     */
    @GET("senders")
    fun getSenders(): Call<BaseResponse<List<ResponseMailSender>>>

    /**
     * 개별 메일 스팸 설정 추가
     */
    @POST("mails/classifications/spam-address")
    fun addSpamAddress(@Body requestSpam: RequestSpam): Call<Void>

    /**
     * 개별 메일 스팸 설정 제거
     */
    @POST("mails/classifications/spam-address/delete")
    fun deleteSpamAddress(@Body requestSpam: RequestSpam): Call<Void>

    /**
     * 일괄 메일 스팸설정추가
     */
    @POST("mails/classifications/spam-address-bulk")
    fun requestSpamBatch(@Body requestSpamBatch: RequestSpamBatch): Call<Void>

    /**
     * 개별 메일 스팸 설정 일괄 제거
     */
    @POST("mails/classifications/spam-address/delete-bulk")
    fun deleteSpamBatch(@Body requestSpamBatch: RequestSpamBatch): Call<Void>

    /**
     * 개별 메일 발송 내역 취소
     */
    @POST("mails/{no}/receipt-confirms/{receiptConfirmNo}/cancel-send")
    fun cancelReceipt(@Path("no") no: String, @Path("receiptConfirmNo") receiptConfirmNo: Long): Call<Void>

    /**
     * 개별 메일 예약 발송 취소
     */
    @POST("mails/{no}/cancel-reserve")
    fun cancelReserve(@Path("no") no: String): Call<Void>

    /**
     * 개별 메일 발송 취소(전체) - 일반 발송 취소 - 예약 발송은 예약 발송 취소 사용
     */
    @POST("mails/{no}/cancel-send")
    fun callCancelAllSend(@Path("no") no: String): Call<BaseResponse<ResponseCancelAllSend>>

    /**
     * 개별 메일 결재 정보 조회
     *
     * @param no - 메일 NO (필수 값입니다.)
     */
    @GET("mails/{no}/approval")
    fun getMailApproval(@Path("no") no: String): Call<BaseResponse<ResponseMailApproval>>

    /**
     * 개별 메일에 해당하는 결재 정보 취소 - 결재 문서 회수
     *
     * @param no - 메일 NO (필수 값입니다.)
     */
    @POST("mails/{no}/approval/cancel")
    fun cancelApproval(@Path("no") no: String): Call<Void>

    /**
     * 결재 메일 리스트 조회
     */
    @GET("approval/mails")
    fun getMailsByStatus(@QueryMap options: Map<String, String>): Call<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseMail>>>

    /**
     * 개별 결재 메일 정보 수신
     */
    @GET("approval/mails/{no}")
    fun getApproval(@Path("no") no: String): Call<BaseResponse<ResponseMail>>

    /**
     * 개별 결재 메일 삭제
     */
    @DELETE("approval/mails/{no}")
    fun deleteEncryptedMail(@Path("no") no: String): Call<Void>

    /**
     * 결재 메일 일괄 삭제
     */
    @POST("approval/mails/delete-bulk")
    fun deleteTrashMailBatch(@Body requestMailDeleteBatch: RequestMailDeleteBatch): Call<Void>

    /**
     * 개별 결재 메일 중요 설정 업데이트
     */
    @PATCH("approval/mails/{no}")
    fun updateApprovalStar(@Path("no") no: String, @Body requestMailStar: RequestMailStar): Call<Void>

    /**
     * 개별 결재 메일 읽음 설정 업데이트
     */
    @PATCH("approval/mails/{no}")
    fun updateApprovalReadStatus(@Path("no") no: String, @Body requestMailReadStatus: RequestMailReadStatus): Call<Void>

    /**
     * 결재 메일 일괄 읽음/안읽음 설정
     */
    @PATCH("approval/mails")
    fun setActionableReadStatusBatch(@Body requestMailReadStatusBatch: RequestMailReadStatusBatch): Call<Void>

    /**
     * 결재 메일 첨부파일 다운로드
     */
    @GET("approval/mails/{no}/attachments")
    fun downloadEncryptedAttachmentsZip(@Path("no") no: String): Call<ResponseBody>

    /**
     * 결재 메일 첨부파일 다운로드
     */
    @GET("approval/mails/{no}/attachments/{id}")
    fun downloadEncryptedAttachment(@Path("no") no: String, @Path("id") attachmentId: String): Call<ResponseBody>

    /**
     * 결재 메일 승인
     *
     * @param no - 메일 NO (필수 값입니다)
     */
    @POST("approval/mails/{no}/accept")
    fun acceptApproval(@Path("no") no: String, @Body requestMailApproval: RequestMailApproval): Call<Void>

    /**
     * 결재 메일 일괄 승인
     */
    @POST("approval/mails/accept-bulk")
    fun acceptApprovalMails(@Body requestMailApproval: RequestMailApproval): Call<Void>

    /**
     * 결재 중 참조자 및 결재선의 목록 불러오기
     */
    @GET("approval/requesters")
    fun requestMailList(): Call<BaseResponse<List<ResponseApprovalRequester>>>

    /**
     * 결재 메일 반려
     *
     * @param no - 메일 NO (필수 값입니다)
     */
    @POST("approval/mails/{no}/reject")
    fun rejectApproval(@Path("no") no: String, @Body requestMailApproval: RequestMailApproval): Call<Void>

    /**
     * 결재 메일 일괄 반려
     */
    @POST("approval/mails/reject-bulk")
    fun rejectMailBatch(@Body requestMailApproval: RequestMailApproval): Call<Void>

    /**
     * 내부 수신자 정보 리스트 조회
     */
    @POST("mails/verify-internal-recipients")
    fun verifyRecipient(@Body requestVerifyRecipients: RequestVerifyRecipients): Call<BaseResponse<List<ResponseVerifyRecipient>>>

    /**
     * 메일 전송(발신)
     */
    @POST("mails/send")
    fun requestSendMail(@Body requestMail: RequestMail): Call<BaseResponse<ResponseSendResult>>

    /**
     * 임시 저장, 예약 저장
     */
    @POST("mails")
    fun requestTempMail(@Body requestMail: RequestMail): Call<Void>

    /**
     * 인코딩 인증 키 생성
     */
    @POST("mails/cert-key")
    fun certKey(): Call<BaseResponse<String>>

    /**
     * 서명정의 리스트(목록) 불러오기
     */
    @GET("signatures")
    fun listSignatures(): Call<BaseResponse<List<ResponseSignature>>>

    /**
     * 사용자 보조 메일주소 리스트(목록) 불러오기
     */
    @GET("me/addresses")
    fun getSubAddrMailBox(): Call<BaseResponse<List<ResponseSubAddress>>>

    /**
     * 수신 메일목록 조회(개인 수신 전달메일 설정시)
     */
    @GET("forward/mails")
    fun getForwardingMails(@QueryMap options: Map<String, String>): Call<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseMail>>>

    /**
     * 개별 메일 정보
     */
    @GET("forward/mails/{no}")
    fun getForwardMail(@Path("no") no: String): Call<BaseResponse<ResponseMail>>

    /**
     * 개별 메일 삭제
     */
    @DELETE("forward/mails/{no}")
    fun deleteSharedMail(@Path("no") no: String): Call<Void>

    /**
     * 메일 일괄 삭제
     */
    @POST("forward/mails/delete-bulk")
    fun deleteSpecialBoxMailBatch(@Body requestMailDeleteBatch: RequestMailDeleteBatch): Call<Void>

    /**
     * 개별 메일 중요 설정 업데이트
     */
    @PATCH("forward/mails/{no}")
    fun updateForwardMailStar(@Path("no") no: String, @Body requestMailStar: RequestMailStar): Call<Void>

    /**
     * 개별 메일 읽음 설정 업데이트
     */
    @PATCH("forward/mails/{no}")
    fun updateForwardMailReadStatus(@Path("no") no: String, @Body requestMailReadStatus: RequestMailReadStatus): Call<Void>

    /**
     * 메일 일괄 읽음/안읽음 설정
     */
    @PATCH("forward/mails")
    fun setMessageReadStatusBatch(@Body requestMailReadStatusBatch: RequestMailReadStatusBatch): Call<Void>

    /**
     * 개인 수신 전달메일 설정 목록
     */
    @GET("forward/mailboxes")
    fun getSentMailBox(): Call<BaseResponse<List<ResponseForwardingMailBox>>>

    /**
     * 첨부 파일 다운로드 - 메일별 첨부파일 다운로드
     * 다중 첨부파일일 경우 - 압축본 한방에 다운로드
     * 단일 첨부파일일 경우 바로 데이터 노출
     */
    @GET("forward/mails/{no}/attachments")
    fun downloadSharedAttachmentsZip(@Path("no") no: String): Call<ResponseBody>

    /**
     *첨부 파일 다운로드 - 첨부파일 다운로드
     */
    @GET("forward/mails/{no}/attachments/{id}")
    fun downloadSharedAttachment(@Path("no") no: String, @Path("id") attachmentId: String): Call<ResponseBody>

    /**
     * 개인 메일 설정 조회
     */
    @GET("encrypt-settings")
    fun getPersonalEncryptSetting(): Call<BaseResponse<ResponsePersonalEncryptSetting>>

    /**
     * inline part 다운 로드
     */
    @GET("mails/{no}/attachments/{partId}/inline")
    fun getTextInline(@Path("no") no: String, @Path("partId") partId: String): Call<ResponseBody>
}
