package kr.co.solvemex.office.network.model.file

import json.JsonName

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
    @JsonName("node_type") val nodeType: String?,
    val path: String,
    @JsonName("created_by_name") val createdByName: String,
    @JsonName("created_at") val createdAt: String,
    @JsonName("delete_by_name") val deletedByName: String?,
    @JsonName("deleted_at") val deletedAt: String?,
    @JsonName("file_info") val fileInfo: FileInfo?,
    @JsonName("virus_title") val virusTitle: String?,
    @JsonName("quarantined_at") val quarantinedAt: String?,
    @JsonName("download_link") val downloadLink: String?,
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
        @JsonName("mime_type") val mimeType: String?,
    )
}
