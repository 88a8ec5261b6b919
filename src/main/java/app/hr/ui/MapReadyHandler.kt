/*
 * Once the map is ready, connects it to the GPS fragment. It stores the map, adds a rank-ordered
 * label layer and registers the long-click, label and tap listeners. It then marks the current
 * location, starts a once-per-second refresh, runs the queued actions and finally notifies the
 * fragment.
 */
package app.hr.ui

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.callbacks.MapLabelCallback
import app.support.LocationResult
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.label.LabelLayerOptions
import com.kakao.vectormap.label.OrderingType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.solvemex.office.R

class MapReadyHandler(private val fragment: BaseGpsFragment<*>) : KakaoMapReadyCallback() {
    override fun onMapReady(kakaoMap: KakaoMap) {
            // 카카오맵 보여주기
            fragment.kakaoMap = kakaoMap
            fragment.mapView.setFinishManually(true)
            // If no label layer is created, the method returns before any listener, queued action
            // or fragment.onMapReady runs.
            kakaoMap.labelManager?.addLayer(
                LabelLayerOptions
                .from()
                .setOrderingType(OrderingType.Rank)
            )?.apply {
                fragment.labelLayer = this
            } ?: return

            kakaoMap.setOnTerrainLongClickListener(fragment::onTerrainLongClick)
            // A tapped label centres the map on it and shows its balloon (MapLabelCallback's label click).
            kakaoMap.setOnLabelClickListener(MapLabelCallback(fragment, 0))
            kakaoMap.setOnMapClickListener(fragment.onScreenTapCallback)

            // 사용자 최속 위치 label 표시
            fragment.currentLocationProvider.result.let {
                if( it is LocationResult.Success){
                    fragment.moveOrCreateLabel(R.drawable.me, it.location.latitude, it.location.longitude, "current_label", 100L)
                }
            }

            // The loop runs until the fragment's lifecycle scope is cancelled.
            fragment.lifecycleScope.launch {
                while( true ) {
                    delay(1000)
                    fragment.updateDiffTimeIf()
                }
            }

            // Queued actions run in the queue's poll order until it is empty, all before
            // fragment.onMapReady.
            while(fragment.pendingActions.isNotEmpty()){
                fragment.pendingActions.poll()?.invoke()
            }

            fragment.onMapReady()
        }
}
