/*
 * Pairs a payload of any type T with metadata that may be null.
 */
package kr.co.solvemex.office.network.model.kakao

data class KakaoBaseResponseWithMeta<T>(
    val documents: T,
    val meta: ResponseMetaForKakaoPlace?
)
