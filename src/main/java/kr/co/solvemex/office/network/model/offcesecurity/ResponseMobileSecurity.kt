package kr.co.solvemex.office.network.model.offcesecurity

import j7.b_2

/**
 * Both fields are non-null Booleans, so each flag is always true or false.
 */
data class ResponseMobileSecurity(

    @b_2("allow_file_download")
    val fileDownload: Boolean, // 파일다운로드 허용 여부

    @b_2("allow_screen_capture")
    val screenCapture: Boolean // 스크린 캡처 허용 여부

)
