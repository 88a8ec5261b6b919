package kr.co.solvemex.office.network.model.offcesecurity

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null Booleans, so each flag is always true or false.
 */
data class ResponseMobileSecurity(

    @SerializedName("allow_file_download")
    val fileDownload: Boolean, // 파일다운로드 허용 여부

    @SerializedName("allow_screen_capture")
    val screenCapture: Boolean // 스크린 캡처 허용 여부

)
