package kr.co.solvemex.office.network.model.file

/**
 * 파일 업로드를 위한 키 값
 * @property key 파일 업로드 시 사용할 키 값
 * @property url 파일 업로드 시 사용할 URL
 */
data class ResponseUploadKey(
    val key: String,
    val url: String,
)
