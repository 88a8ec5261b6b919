package kr.co.solvemex.office.network.model.kakao

import j7.b_2

/**
 * Paging metadata from the place search. Keep requesting pages while isEnd is false; pageableCount
 * can be below totalCount, so stop at pageableCount rather than totalCount.
 */
data class ResponseMetaForKakaoPlace(
    /**
     * 마지막 페이지 여부
     * 값이 false면 다음 페이지 요청 가능
     */
    @b_2("is_end")
    val isEnd: Boolean,
    /**
     * total_count 중 노출 가능 문서 수
     */
    @b_2("pageable_count")
    val pageableCount: Int,
    /**
     * 질의어에 따른 검색 문서 수
     */
    @b_2("total_count")
    val totalCount: Int
)
