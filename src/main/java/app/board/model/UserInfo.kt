package app.board.model

import kr.co.solvemex.office.OfficeApp

/**
 * officeType is a plain constructor parameter, not a property, so its value is not kept on the
 * object.
 */
class UserInfo(
    var userNo: String = "",
    var id: String = "",
    var isDefault: Boolean = false,
    var userName: String = "",
    var userId: String = "",
    var officeNo: String = "",
    officeType: String = "",
    var isLocked: Boolean = false,
    var officeName: String = "",
    var isActive: Boolean = false,
    var isNotifying: Boolean = true,
    var isMuted: Boolean = false,
    var isPinned: Boolean = false,
    var isVisible: Boolean = false,
    var isGuest: Boolean = false,
    var isEnabled: Boolean = true,
    var isVerified: Boolean = true,
    // 모바일 보안 설정의 파일 다운로드 허용 여부
    var fileDownload: Boolean = true,
    // 사용자 정보 번호 (연락처, 태그의 소유자 번호)
    var userInfoNo: String = "",
    // 공유 연락처를 관리할 수 있는 관리자 여부
    var isManager: Boolean = false,
) {
    /** HR services in use, set from their usage checks when the HR area opens. */
    var isWorkEnabled: Boolean = false
    var isPayEnabled: Boolean = false
    var isCertificateEnabled: Boolean = false
    var isPayslipActionEnabled: Boolean = false
    /** The document list's "only mine" switch, kept for the session. */
    var searchOnlyMine: Boolean = false
    @JvmField
    var isAdmin: Boolean = false
    /** The file list's notice, shown until the user closes it for the session. */
    @JvmField
    var fileNoticeVisible: Boolean = true
    /** Whether the member administers the office's cloud (drive) service: it sees the drive's usage notices. */
    var isCloudAdmin: Boolean = false
    /** Whether the drive offers copying in its selection mode. */
    var isCopyEnabled: Boolean = true
    /** Whether personal mail encryption is on for the member: the composer then loads its encrypt setting. */
    var useMailEncrypt: Boolean = false

    /**
     * 사서함 주소
     */
    fun mailAddress(): String {
        // The address is built from the host stored in prefs when called, so it changes if that
        // host changes.
        return "$userId@${OfficeApp.prefs.host}"
    }
}
