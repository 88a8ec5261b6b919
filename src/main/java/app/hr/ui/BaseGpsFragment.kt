/*
 * Shows a Kakao vector map with marker labels, an optional text balloon over a marker and one
 * selection circle, and moves the camera to given points or to the current location. A map call
 * made before kakaoMap is assigned is stored as a closure in pendingActions and does not run.
 * Subclasses supply the view through createMapView. onViewCreated starts it with lifecycle and
 * ready handlers, and the fragment's pause, resume and destroy are passed on to it. A tap or long
 * press looks up the address of the touched point through the view model's repository. Static
 * companion helpers let Java callers pick defaults with a bitmask.
 */
package app.hr.ui

import android.graphics.PointF
import app.repository.GeoAddressCallback
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.mail.select.BindingFragment
import app.support.LocationFetcher
import app.support.LocationResult
import app.permission.requestPermissionsWithRationale
import app.util3.showSnackbar
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.MapView
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelLayer
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.shape.DotPoints
import com.kakao.vectormap.shape.PolygonOptions
import com.kakao.vectormap.shape.PolygonStyles
import com.kakao.vectormap.shape.PolygonStylesSet
import kotlinx.coroutines.launch
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ViewMapLabelBinding
import kr.co.solvemex.office.ui.hr.BaseGpsViewModel
import java.util.LinkedList
import java.util.Queue

abstract class BaseGpsFragment<T : ViewBinding> : BindingFragment<T>() {
    /**
     * In addLabelWithDefaults only bit 32 is read, and it resets rank to 1; for example, defaults
     * = 32 with rank 7 adds the label at rank 1.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        /*
         * The map calls as the Java callers reach them: [defaults] has a bit set for each argument
         * that takes its default value instead of the one passed.
         */

        @JvmStatic
        fun addLabelWithDefaults(
            fragment: BaseGpsFragment<*>, resId: Int, latitude: Double, longitude: Double,
            labelId: String?, text: String?, rank: Long, defaults: Int, marker: Any?
        ) = fragment.addLabel(resId, latitude, longitude, labelId, text, if (defaults and 32 != 0) 1L else rank)

        /**
         * Bit 4 forces radius to null and bit 8 forces animate to true, and other bits are
         * ignored; for example, defaults = 12 gives selectLocation(lat, lng, null, true).
         */
        @JvmStatic
        @JvmName("selectLocationWithDefaults\$default")
        fun selectLocationWithDefaults(
            fragment: BaseGpsFragment<*>, latitude: Double, longitude: Double, radius: Float?,
            animate: Boolean, defaults: Int, marker: Any?
        ) = fragment.selectLocation(
            latitude, longitude, if (defaults and 4 != 0) null else radius, if (defaults and 8 != 0) true else animate
        )
    }

    /**
     * Scoped to this fragment; onTerrainLongClick reaches the address service through its
     * gpsRepository.
     */
    val gpsViewModel by viewModels<BaseGpsViewModel>()

    /* kakao map */
    lateinit var currentLocationProvider: LocationFetcher
    /**
     * Each closure captures its arguments and calls the same method again, which then finds the
     * map ready.
     */
    val pendingActions: Queue<() -> Unit> = LinkedList()
    lateinit var mapView: MapView
    lateinit var kakaoMap: KakaoMap
    lateinit var labelLayer: LabelLayer
    @JvmField var currentLabel: Label? = null
    /**
     * Called once in onViewCreated; the returned view becomes mapView and is started there.
     */
    abstract fun createMapView(): MapView

    open fun onMapReady() {}
    open fun onLabelTapped(location: LatLng, labelId: String?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // currentLocationProvider is lateinit, so it must be assigned before onViewCreated or
        // reading it throws UninitializedPropertyAccessException.
        if (!currentLocationProvider.hasLocationPermissions()) {
            currentLocationProvider.requestLocationPermissions()
        }
        mapView = createMapView()
        // Both handlers are given this fragment, so they can reach it for lifecycle and readiness
        // events.
        mapView.start(MapLifeCycleHandler(this), MapReadyHandler(this))
    }

    /**
     * moveCamera, addLabel, selectLocation and resizeSelectionCircle check this and defer
     * themselves while it is false.
     */
    private fun isMapReady() =
        ::kakaoMap.isInitialized

    fun moveCamera(latitude: Double, longitude: Double, animate: Boolean) {
        if (!isMapReady()) {
            pendingActions.add { moveCamera(latitude, longitude, animate) }
            return
        }
        // Inside run the receiver is kakaoMap, so these calls go to the map's own moveCamera
        // overloads, not back into this method.
        kakaoMap.run {
            if (animate) {
                moveCamera(
                    CameraUpdateFactory.newCenterPosition(LatLng.from(latitude, longitude)),
                    CameraAnimation.from(200)
                )
            } else {
                moveCamera(CameraUpdateFactory.newCenterPosition(LatLng.from(latitude, longitude)))
            }
        }
    }

    /**
     * Moves the camera to the current location, or requests the location permissions if they are missing.
     * @param animate whether the camera move is animated
     */
    fun moveToCurrentLocation(animate: Boolean = true) {
        // The coroutine belongs to the fragment's lifecycle and is cancelled with it.
        lifecycleScope.launch {
            if (!currentLocationProvider.hasLocationPermissions()) {
                // When permission is missing, the code only asks for it; the camera does not move,
                // so the call has to be made again after the permission is granted.
                currentLocationProvider.activity.requestPermissionsWithRationale(
                    currentLocationProvider.locationPermissions,
                    1018,
                    true,
                    null
                )
            } else {
                // This when is a statement, so any other result type does nothing; if the fragment
                // is detached, activity is null and no snackbar appears.
                when (val result = currentLocationProvider.result) {
                    is LocationResult.Success -> {
                        moveCamera(result.location.latitude, result.location.longitude, animate)
                    }
                    is LocationResult.Unavailable, is LocationResult.Mock -> {
                        activity?.showSnackbar(R.string.message_gps_disabled)
                    }
                }
            }
        }
    }

    fun moveOrCreateLabel(
        resId: Int,
        latitude: Double,
        longitude: Double,
        labelId: String,
        rank: Long,
    ) {
        // An existing label keeps its style and rank, so resId and rank matter only on creation;
        // there is no readiness check here, so labelLayer must already be set.
        val label = labelLayer.getLabel(labelId)
        if (label != null) {
            label.moveTo(LatLng.from(latitude, longitude))
        } else {
            addLabel(
                resId = resId,
                latitude = latitude,
                longitude = longitude,
                labelId = labelId,
                text = null,
                rank = rank,
            )
        }
    }

    private fun addLabel(
        resId: Int,
        latitude: Double,
        longitude: Double,
        labelId: String? = null,
        text: String? = null,
        rank: Long = 1L,
    ) {
        // Deferred with the same arguments, including text and rank.
        if (!isMapReady()) {
            pendingActions.add { addLabel(resId, latitude, longitude, labelId, text, rank) }
            return
        }
        val latLng = LatLng.from(latitude, longitude)
        // If labelManager or the options come back null, the method returns without adding any
        // label.
        val styles = (kakaoMap.labelManager ?: return).addLabelStyles(
            LabelStyles.from(LabelStyle.from(resId))
        )
        val option = LabelOptions.from(labelId, latLng)?.setStyles(styles) ?: return
        val label = labelLayer.addLabel(option)
        if (text == null) {
            label.changeRank(rank)
        } else {
            // Holds the pixel height of the last style icon that is a BitmapDrawable; other
            // drawables leave it unchanged. For example, a 64 px icon lifts the balloon 64 px, and
            // with no bitmap icon the offset stays 0.
            var labelOffset = 0
            label.getStyles().styles.forEach {
                val drawable = AppCompatResources.getDrawable(requireContext(), it.iconResId)
                if (drawable is BitmapDrawable) {
                    labelOffset = drawable.bitmap?.height ?: 0
                }
            }
            // The root is passed only for layout parameters; false keeps the view unattached.
            val balloonMarkerBinding = ViewMapLabelBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.root as ViewGroup,
                false
            )
            val textView = balloonMarkerBinding.root
            with(textView) {
                balloonMarkerBinding.text.text = text
                val styles = LabelStyles.from(
                    LabelStyle.from(
                        textView.run {
                            // UNSPECIFIED on both axes lets the view take the natural size of its
                            // text, and layout gives it those bounds so it can be drawn. A view
                            // that measures zero wide or high would make createBitmap throw.
                            measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            layout(0, 0, this.measuredWidth, this.measuredHeight)
                            val bitmap = Bitmap.createBitmap(
                                this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888
                            )
                            // The background and then the whole view are drawn onto the same
                            // bitmap.
                            this.background?.draw(Canvas(bitmap))
                            this.draw(Canvas(bitmap))
                            bitmap
                        }
                    )
                )
                // The balloon id comes from the marker's id, so each marker maps to one balloon
                // name; the balloon starts hidden.
                labelLayer.addLabel(
                    LabelOptions.from("balloon_label${label.labelId}", label.position)
                        .setStyles(styles)
                        .setVisible(false)
                ).run {
                    changePixelOffset(0f, -labelOffset.toFloat())
                    // Long.MAX_VALUE places the balloon above every other rank, and the shared
                    // transform makes it follow the marker when it moves.
                    changeRank(Long.MAX_VALUE)
                    label.addShareTransform(this)
                }
                label.changeRank(rank)
            }
        }
    }

    fun selectLocation(
        latitude: Double,
        longitude: Double,
        radius: Float? = null,
        animate: Boolean = true
    ) {
        if (!isMapReady()) {
            // The replayed call always passes animate as false, whatever the caller asked for.
            pendingActions.add { selectLocation(latitude, longitude, radius, false) }
            return
        }
        // The fixed id means the one selected marker is moved rather than duplicated.
        moveOrCreateLabel(
            resId = R.drawable.map_marker,
            latitude = latitude,
            longitude = longitude,
            labelId = "selected_label",
            rank = 1L,
        )
        // A null radius leaves any existing circle alone, and an existing circle is only
        // re-centred with its radius unchanged; resizeSelectionCircle changes the radius.
        if (radius != null) {
            val polygon = kakaoMap.shapeManager?.layer?.getPolygon("selected_polygon")
            if (polygon != null) {
                polygon.position = LatLng.from(latitude, longitude)
            } else {
                // Draws a blue circle with a fill at alpha 30 and an outline of width 1 at alpha
                // 90.
                kakaoMap.shapeManager?.layer?.addPolygon(
                    PolygonOptions.from("selected_polygon").setDotPoints(
                        DotPoints.fromCircle(
                            LatLng.from(
                                latitude,
                                longitude
                            ), radius
                        )
                    ).setStylesSet(
                        PolygonStylesSet.from(
                            PolygonStyles.from(
                                Color.argb(30, 41, 133, 220), 1f, Color.argb(90, 41, 133, 220)
                            )
                        )
                    )
                )
            }
        }
        // The camera moves last, after the marker and circle are in place.
        moveCamera(latitude, longitude, animate)
    }

    fun resizeSelectionCircle(radius: Float) {
        if (!isMapReady()) {
            pendingActions.add { resizeSelectionCircle(radius) }
            return
        }
        // Returns without effect if no selection circle exists yet.
        val polygon = kakaoMap.shapeManager?.layer?.getPolygon("selected_polygon") ?: return
        // The centre comes from the first point set's base position; the method stops if that is
        // null.
        val center = (polygon.dotPoints[0] as DotPoints).basePosition ?: return
        // A hidden circle is not resized.
        if (polygon.isShow) {
            polygon.changeDotPoints(
                PolygonOptions.from().setDotPoints(DotPoints.fromCircle(center, radius)).dotPoints
            )
        }
    }

    override fun onPause() {
        super.onPause()
        mapView.pause()
    }

    override fun onResume() {
        super.onResume()
        mapView.resume()
    }

    override fun onDestroy() {
        // The guard covers a fragment whose view was never created, so mapView was never assigned.
        if (::mapView.isInitialized) {
            mapView.finish()
        }
        super.onDestroy()
    }

    /** A long press on the map picks that spot, with its address from the map service. */
    fun onTerrainLongClick(map: KakaoMap, position: LatLng, screenPoint: PointF) {
        // Longitude is passed before latitude. The reply arrives asynchronously and goes to
        // PositionAddressCallback together with the touched position; map and screenPoint are not
        // used.
        gpsViewModel.gpsRepository.kakaoServerService.getCoordToAddress(position.longitude, position.latitude)
            .enqueue(GeoAddressCallback(PositionAddressCallback(this, position), requireContext()))
    }

    /** A tap on the map picks that spot, as a long press does. */
    val onScreenTapCallback = KakaoMap.OnMapClickListener { map, position, screenPoint, _ -> onTerrainLongClick(map, position, screenPoint) }

    /** Runs once a second while the map is shown; screens that show how old the position is refresh it here. */
    open fun updateDiffTimeIf() {}
}
