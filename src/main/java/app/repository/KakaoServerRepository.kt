/*
 * Holds a context and a Kakao place service, and declares no methods.
 */
package app.repository

import android.content.Context
import api.office.KakaoPlaceService

class KakaoServerRepository(val context: Context, val kakaoServerService: KakaoPlaceService) {

}
