package kr.co.solvemex.office.network.model.file

import com.google.gson.annotations.SerializedName

/**
 * 휴지통 파일/폴더 정보 응답 모델
 * @property id 파일/폴더 ID
 * @property title 제목
 * @property nodeType 구분
 * @property path 폴더 경로
 * @property createdByName 생성자명
 * @property createdAt 생성일
 * @property deletedByName 삭제자명
 * @property deletedAt 삭제일
 * @property fileInfo 파일정보
 * @property virusTitle 바이러스 명
 * @property quarantinedAt 바이러스 발견 일자
 * @property downloadLink 다운로드 링크
 */
data class ResponseTrashFileOrDir(
    val id: String,
    val title: String,
    @SerializedName("node_type") val nodeType: String?,
    val path: String,
    @SerializedName("created_by_name") val createdByName: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("delete_by_name") val deletedByName: String?,
    @SerializedName("deleted_at") val deletedAt: String?,
    @SerializedName("file_info") val fileInfo: FileInfo?,
    @SerializedName("virus_title") val virusTitle: String?,
    @SerializedName("quarantined_at") val quarantinedAt: String?,
    @SerializedName("download_link") val downloadLink: String?,
) {
    /**
     * 파일 정보
     * @property ext 확장자
     * @property size 크기
     * @property mimeType 마임 타입
     */
    data class FileInfo(
        val ext: String?,
        val size: Long,
        @SerializedName("mime_type") val mimeType: String?,
    )
}
