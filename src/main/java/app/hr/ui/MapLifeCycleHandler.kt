package app.hr.ui

import androidx.viewbinding.ViewBinding
import com.kakao.vectormap.MapLifeCycleCallback

/**
 * The callbacks are empty, so resume, destroy and map errors such as authentication failures cause
 * no reaction.
 */
class MapLifeCycleHandler(val fragment: BaseGpsFragment<*>) : MapLifeCycleCallback() {

    override fun onMapResumed() {
    }

    override fun onMapDestroy() {
        // 맵이 종료될 시점
    }

    override fun onMapError(error: Exception?) {
        // 인증 실패 및 맵 사용 중 에러 발생 시 호출
    }
}
