package kr.co.solvemex.office.network.model.board

import json.JsonName

/**
 * 게시글 댓글 작성자 모델
 *
 * @property accountNumber 작성자 사용자 번호
 * @property name 작성자 이름
 * @property profileImage 작성자 프로필 이미지
 */
data class PostCommentCreator(
        @JsonName("account_no") val accountNumber: Long,
        val name: String,
        @JsonName("profile_image") val profileImage: String
)
